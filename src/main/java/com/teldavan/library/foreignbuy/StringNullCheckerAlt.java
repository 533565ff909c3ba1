/*
 * Serves as an RxJava map step with the same null check as StringNullChecker.
 * QuoteDetailStockPresenter applies it to the HK stock-share response in fetchDeviceStatus. A null
 * string becomes a RuntimeException whose message is the Gson JSON of a code-1008 ErrorResponse.
 */
package com.teldavan.library.foreignbuy;

import com.google.gson.Gson;
import com.bramevan.library.network.exception.ErrorResponse;

import io.reactivex.functions.Function;

public final class StringNullCheckerAlt implements Function {
   public static final StringNullCheckerAlt INSTANCE = new StringNullCheckerAlt();

   private StringNullCheckerAlt() {
   }

   @Override
   public final Object apply(Object it) throws Exception {
      String result = (String)it;
      ErrorResponse error = new ErrorResponse();
      // 结果为空时以错误码 1008 抛出
      if (result == null) {
         error.setCode(1008);
         error.setMessage("暂无数据");
         throw new RuntimeException((new Gson()).toJson(error));
      } else {
         return it;
      }
   }
}
