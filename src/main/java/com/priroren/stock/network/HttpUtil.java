/*
 * Performs blocking OkHttp GET and POST calls that return the raw response body as bytes. Both
 * send the same four headers, read from AppEnvironment and UserSession, and pass through execute2,
 * which uses 20-second timeouts. A non-success status becomes an IOException. A successful body is
 * logged as UTF-8 between marker lines before it is returned.
 */
package com.priroren.stock.network;

import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.AppLogger;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtil {
    /**
     * One shared client with ServerAddress.INTERCEPTOR; execute2 derives per-call clients from it,
     * so they inherit the interceptor.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ServerAddress.INTERCEPTOR).build();

    /**
     * newBuilder copies the shared client's settings and interceptor into a new client whose
     * connect, read and write timeouts are each 20 seconds, then runs the call synchronously on
     * the calling thread.
     */
    public static Response execute2(Request request) throws IOException {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        OkHttpClient client2 = builder.build();
        return client2.newCall(request).execute();
    }
    public static byte[] getBytes(String url, int doWhat) throws IOException {

        // The int doWhat is stored as the request tag (boxed to Integer), where the interceptor or
        // other code can read it back.
        Request request = new Request.Builder()
                .tag(doWhat)
                .url(url)
                .addHeader("packtype", AppEnvironment.marketCode)
                .addHeader("s", AppEnvironment.channelCode)
                .addHeader("version", AppEnvironment.versionName)
                .addHeader("userToken", UserSession.getUserTokenOrDeviceToken())
                .build();

        Response response = execute2(request);

        // Any status outside 200–299 closes the response and throws, so callers only ever receive
        // the bytes of a successful response.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }else{
            // bytes() reads the entire body into memory and closes it, so nothing is left to close
            // on this path.
            byte[] body = response.body().bytes();
            AppLogger.debugWithTag("", "********START**********");
            try{
                // Conversion and logging sit inside their own try so that a failure there is
                // printed and the bytes are still returned.
                AppLogger.debugWithTag("body", body == null?"null": StringUtil.bytesToUtf8(body));
            }catch (Exception e){
                e.printStackTrace();
            }
            AppLogger.debugWithTag("", "********END*************");

            return body;
        }

    }

    public static byte[] postBytes(String url, RequestBody requestBody, int doWhat) throws IOException {

        // Same headers and tag as getBytes, with requestBody sent as the POST payload.
        Request request = new Request.Builder()
                .tag(doWhat)
                .url(url)
                .addHeader("packtype", AppEnvironment.marketCode)
                .addHeader("s", AppEnvironment.channelCode)
                .addHeader("version", AppEnvironment.versionName)
                .addHeader("userToken", UserSession.getUserTokenOrDeviceToken())
                .post(requestBody)
                .build();

        Response response = execute2(request);

        // A failed status is handled just as in getBytes: the response is closed, then an
        // IOException is thrown.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }else{
            byte[] body = response.body().bytes();
            AppLogger.debugWithTag("", "********START POST**********");
            try{
                AppLogger.debugWithTag("body", body == null?"null": StringUtil.bytesToUtf8(body));
            }catch (Exception e){
                e.printStackTrace();
            }
            AppLogger.debugWithTag("", "********END  POST*************");
            return body;
        }

    }
}
