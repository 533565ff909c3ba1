/*
 * Turns a response body into an object by decrypting the whole body text, logging the plain result
 * and parsing it as JSON with the given Gson adapter.
 */
package com.bramevan.library.network.gson;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.bramevan.library.utils.EncryptUtils;
import com.bramevan.library.utils.LogUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * @description: json响应数据工厂
 *
 */
public class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    /**
     * 解密
     *
     * @param value 响应体
     */
    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        // string() reads the entire body into memory and closes it; the body must be encrypted
        // text that decrypt accepts.
        String response = EncryptUtils.decrypt(value.string());
        LogUtils.log(response);
        return adapter.fromJson(response);
    }
}
