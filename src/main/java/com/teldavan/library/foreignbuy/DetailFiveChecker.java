/*
 * Serves as an RxJava map step for DetailFiveData responses. A non-null value passes through as
 * the same reference. A null value throws a RuntimeException whose message is the Gson JSON of an
 * ErrorResponse with code 1008.
 */
package com.teldavan.library.foreignbuy;

import com.google.gson.Gson;
import com.teldavan.library.data.model.DetailFiveData;
import com.bramevan.library.network.exception.ErrorResponse;

import io.reactivex.functions.Function;

public final class DetailFiveChecker implements Function {
   public static final DetailFiveChecker INSTANCE = new DetailFiveChecker();

   private DetailFiveChecker() {
   }

   @Override
   public final Object apply(Object it) throws Exception {
      // The cast throws ClassCastException for any non-null input that is not a DetailFiveData.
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
