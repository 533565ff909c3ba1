package com.priroren.stock.activity.pager;

import com.priroren.stock.mytab.activity.NewUserSettingActivity;

/**
 * The user's settings page under the name the screen router opens it by; the page itself is
 * {@link NewUserSettingActivity}, which reads the user id from the request.
 */
public class UserSettingActivity extends NewUserSettingActivity {
}
