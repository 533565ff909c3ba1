/*
 * Serves as an RxJava map step with the same null check as DetailFiveChecker.
 * QuoteDetailStockPresenter applies it to the HK dish-by-step response in fetchHkDishData. A null
 * value becomes a RuntimeException carrying the Gson JSON of a code-1008 ErrorResponse.
 */
package com.teldavan.library.foreignbuy;

import com.google.gson.Gson;
import com.teldavan.library.data.model.DetailFiveData;
import com.bramevan.library.network.exception.ErrorResponse;

import io.reactivex.functions.Function;

public final class DetailFiveCheckerAlt implements Function {
   public static final DetailFiveCheckerAlt INSTANCE = new DetailFiveCheckerAlt();

   private DetailFiveCheckerAlt() {
   }

   @Override
   public final Object apply(Object it) throws Exception {
      DetailFiveData result = (DetailFiveData)it;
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
