package com.priroren.stock.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

/** The receiver that the application registers at its start tells the observers of each change. */
@RunWith(RobolectricTestRunner.class)
public class NetChangeReceiverTest {

    @After
    public void stopKoin() {
        // A process starts the application once; Robolectric starts it for every test.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void observersLearnWhetherTheDeviceIsOnWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // MyApplicationLike registers the receiver from a start-up thread.
        boolean registered = false;
        for (int i = 0; i < 200 && !registered; i++) {
            Thread.sleep(50);
            for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
                registered |= w.getBroadcastReceiver() instanceof NetChangeReceiver
                        && w.getIntentFilter().hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
            }
        }
        assertTrue(registered);

        List<Object> seen = new ArrayList<>();
        NetworkMonitor.getInstance().addObserver((o, arg) -> seen.add(arg));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Each notification carries whether the device is on wifi. (Earlier applications of this
        // JVM may have registered the process-wide receiver too, so one change can arrive twice.)
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(seen.isEmpty());
        assertFalse(seen.contains(Boolean.FALSE));

        seen.clear();
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(seen.isEmpty());
        assertFalse(seen.contains(Boolean.TRUE));
    }
}
