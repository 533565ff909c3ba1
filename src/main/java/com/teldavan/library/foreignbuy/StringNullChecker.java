/*
 * Serves as an RxJava map step for String responses, used on the US K-line call. A non-null string
 * passes through as the same reference. A null one throws a RuntimeException carrying the Gson
 * JSON of an ErrorResponse with code 1008.
 */
package com.teldavan.library.foreignbuy;

import com.google.gson.Gson;
import com.bramevan.library.network.exception.ErrorResponse;

import io.reactivex.functions.Function;

public final class StringNullChecker implements Function {
   public static final StringNullChecker INSTANCE = new StringNullChecker();

   private StringNullChecker() {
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
