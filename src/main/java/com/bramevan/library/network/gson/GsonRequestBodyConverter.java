/*
 * Turns a request object into a form-encoded body: Gson writes it as UTF-8 JSON into an okio
 * buffer, the JSON is logged, then sent as a param field holding its encrypted form and a sign
 * field holding its signature.
 */
package com.bramevan.library.network.gson;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;
import com.bramevan.library.utils.EncryptUtils;
import com.bramevan.library.utils.LogUtils;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * @description: 接口请求数据Converter
 *
 */
public class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE
            = MediaType.parse("application/x-www-form-urlencoded; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(@NonNull T value) throws IOException {
        //设置编码
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);

        adapter.write(jsonWriter, value);
        // Flushing pushes buffered characters through the writer into the buffer; without it the
        // read below could miss output.
        jsonWriter.flush();

        String buff = buffer.readByteString().utf8();

        //加密
        LogUtils.log(buff);
        // Both fields derive from the same plain JSON, e.g. {"id":1} becomes
        // param=<encrypted>&sign=<signature>.
        String requestBody = "param=" + EncryptUtils.encrypt(buff) + "&" + "sign=" + EncryptUtils.sign(buff);

        return RequestBody.create(MEDIA_TYPE, requestBody);
    }
}
