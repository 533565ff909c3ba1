/*
 * Reports the phone number typed into a PhoneTextWatcher's EditText to the server for that
 * watcher's course, with action logmobile under request code 445. When the reply's result is 1,
 * the number is also stored in the course detail. The task reads the watcher's courseDetail and
 * phoneEdit fields, so both must be set before it runs.
 */
package com.priroren.stock.tool;

import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.request.KeyValueRequest;
import com.priroren.stock.network.ApiUrlRouter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class MobileUpdateTask implements Runnable {
    final PhoneTextWatcher watcher;
    MobileUpdateTask(PhoneTextWatcher watcher) {
        this.watcher = watcher;
    }
    @Override
    public void run() {
        List<KeyValueData> params = new ArrayList<>();
        params.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
        params.add(new KeyValueData("action", "logmobile"));
        params.add(new KeyValueData("courseid", watcher.courseDetail.getCourseid()));
        String mobile = watcher.phoneEdit.getText().toString();
        params.add(new KeyValueData("clmobile", mobile));
        KeyValueRequest request = new KeyValueRequest(445, params);
        try {
            ApiUrlRouter.sendRequest(request);
            // getData is read as soon as sendRequest returns; it is cast to String and parsed as a
            // JSON object.
            String result = (String) request.getData();
            JSONObject object = new JSONObject(result);
            // A missing or non-numeric result gives -1, so only an explicit 1 updates clmobile.
            if (object.optInt("result", -1) == 1) {
                watcher.courseDetail.setClmobile(mobile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
