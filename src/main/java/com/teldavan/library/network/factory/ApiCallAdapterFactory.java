package com.teldavan.library.network.factory;

import com.google.gson.reflect.TypeToken;
import com.teldavan.library.network.cache.CacheCall;
import com.teldavan.library.network.call.ApiCall;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Adapts service methods that return ApiCall&lt;T&gt; or CacheCall&lt;T&gt;; other return types are
 * left to the next factory. The call they hold answers an enqueue on Retrofit's callback executor
 * (the main thread on Android), where its callers change their views.
 */
public class ApiCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        final Class<?> rawType = getRawType(returnType);
        if (rawType != ApiCall.class && rawType != CacheCall.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException(rawType.getSimpleName() + " must be parameterized");
        }
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Call<Object>> delivered = (CallAdapter<Object, Call<Object>>) retrofit.nextCallAdapter(
                this, TypeToken.getParameterized(Call.class, responseType).getType(), annotations);
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                Call<Object> onCallbackThread = delivered.adapt(call);
                return rawType == ApiCall.class ? new ApiCall<>(onCallbackThread) : new CacheCall<>(onCallbackThread);
            }
        };
    }
}
