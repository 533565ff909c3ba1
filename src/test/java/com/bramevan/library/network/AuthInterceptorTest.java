/*
 * Robolectric test of the headers AuthInterceptor adds. A real OkHttpClient runs the interceptor,
 * then a second interceptor that records the request it receives and answers a canned 200, so the
 * added headers can be read back with no network. The cases check that fixed headers pass through,
 * and that userToken is added only when the header map is non-empty and the token supplier gives a
 * non-empty string.
 */
package com.bramevan.library.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The header interceptor: fixed headers, and the user token only with them and only when known. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthInterceptorTest {

    private static Request send(AuthInterceptor interceptor) throws Exception {
        AtomicReference<Request> seen = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    seen.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();
        // execute runs synchronously, so seen is already set when it returns; close releases the
        // empty body.
        client.newCall(new Request.Builder().url("http://127.0.0.1:1/quote").build()).execute().close();
        return seen.get();
    }

    @Test
    public void tokenRidesWithTheHeadersOnlyWhenThereIsOne() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("appVersion", "5.1");
        Request signedIn = send(new AuthInterceptor(headers, () -> "tok-1"));
        assertEquals("5.1", signedIn.header("appVersion"));
        assertEquals("tok-1", signedIn.header("userToken"));

        // An empty token and an empty header map must each leave userToken out.
        assertNull(send(new AuthInterceptor(headers, () -> "")).header("userToken"));
        assertNull(send(new AuthInterceptor(Collections.emptyMap(), () -> "tok-1")).header("userToken"));
    }
}
