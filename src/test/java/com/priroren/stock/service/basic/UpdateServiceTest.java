/*
 * Robolectric tests that serve a file from a local HTTP server, set the update service's static
 * download address, start the service, and poll its notification until the ticker no longer shows
 * the start text. One test checks that the saved file matches the served bytes and that the ticker
 * reports completion. The other checks that a 404 ends in a failure ticker. The static field and
 * the server are reset after each test.
 */
package com.priroren.stock.service.basic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import com.priroren.stock.util.MapUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.koin.core.context.DefaultContextExtKt;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/** The update service downloads the new version from the address the about page hands it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateServiceTest {

    /**
     * Set by serve and stopped after each test.
     */
    private HttpServer server;

    @Before
    public void mountStorage() {
        // Runs before each test so the service sees external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopServer() {
        // A process starts the application once; Robolectric starts it for every test.
        DefaultContextExtKt.stopKoin();
        // Null if the test failed before serve ran.
        if (server != null) {
            server.stop(0);
        }
        // downloadUrl is static, so clearing it keeps one test's address from reaching the next.
        UpdateService.downloadUrl = null;
    }

    private String serve(int status, byte[] body) throws Exception {
        // Port 0 lets the system pick a free port, and the address read back below gives the real
        // one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            // A length of -1 means no body, and the 404 case takes that path with its empty array.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The URL carries the port that was actually chosen.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
    }

    private Notification runService(String url) throws Exception {
        // Set before startCommand, so the address is in place when the service starts.
        UpdateService.downloadUrl = url;
        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(UpdateService.class).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The download runs on its own thread and reports through the main looper.
        for (int i = 0; i < 100; i++) {
            // Up to 100 rounds of 50 ms, about five seconds, before giving up.
            Thread.sleep(50);
            // Runs what the download thread posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            Notification n = shadowOf(manager).getNotification(12345678);
            // The first ticker ends with 新版本升级, so any other ending means the download has
            // finished or failed.
            if (n != null && n.tickerText != null && !n.tickerText.toString().endsWith("新版本升级")) {
                return n;
            }
        }
        // After the wait, returns whatever notification is there, which may still be the start one
        // or null.
        return shadowOf(manager).getNotification(12345678);
    }

    @Test
    public void downloadsTheNewVersionAndOffersToInstallIt() throws Exception {
        // 5000 bytes whose values follow the index, so a misplaced or missing byte shows in the
        // comparison.
        byte[] apk = new byte[5000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) i;
        }
        Notification done = runService(serve(200, apk));

        File file = MapUtil.getApkFile(RuntimeEnvironment.getApplication());
        assertTrue(file.exists());
        // Compares the saved content byte by byte with the served array.
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertTrue(done.tickerText.toString().endsWith("新版本下载完成"));
    }

    @Test
    public void aMissingFileEndsInFailure() throws Exception {
        // Serves an empty body with status 404.
        Notification failed = runService(serve(404, new byte[0]));

        assertTrue(failed.tickerText.toString().endsWith("下载失败"));
    }
}
