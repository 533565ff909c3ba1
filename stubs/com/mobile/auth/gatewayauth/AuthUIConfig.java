// Stand-in for the Alibaba number-authentication (one-tap sign-in) SDK: com.mobile.auth.gatewayauth.AuthUIConfig,
// the look of the auth page, kept as named settings.
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    /**
     * Each builder call only stores its value here, keyed by the setter's name without "set" and
     * with a lower-case first letter; the two-argument setters keep their pair as one array in
     * argument order. get gives null for a setting never made, where the SDK's class has its own
     * getter for each setting.
     */
    private final Map<String, Object> settings = new HashMap<>();

    public Object get(String name) {
        return settings.get(name);
    }

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setPageBackgroundPath(String value) {
            config.settings.put("pageBackgroundPath", value);
            return this;
        }

        public Builder setStatusBarColor(int value) {
            config.settings.put("statusBarColor", value);
            return this;
        }

        public Builder setStatusBarUIFlag(int value) {
            config.settings.put("statusBarUIFlag", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            config.settings.put("lightColor", value);
            return this;
        }

        public Builder setNavColor(int value) {
            config.settings.put("navColor", value);
            return this;
        }

        public Builder setNavText(String value) {
            config.settings.put("navText", value);
            return this;
        }

        public Builder setNavReturnImgHeight(int value) {
            config.settings.put("navReturnImgHeight", value);
            return this;
        }

        public Builder setNavReturnImgWidth(int value) {
            config.settings.put("navReturnImgWidth", value);
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            config.settings.put("navReturnImgPath", value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            config.settings.put("navHidden", value);
            return this;
        }

        public Builder setWebNavColor(int value) {
            config.settings.put("webNavColor", value);
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            config.settings.put("webNavTextColor", value);
            return this;
        }

        public Builder setPrivacyMargin(int value) {
            config.settings.put("privacyMargin", value);
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            config.settings.put("privacyBefore", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            config.settings.put("vendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            config.settings.put("vendorPrivacySuffix", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            config.settings.put("privacyTextSize", value);
            return this;
        }

        public Builder setPrivacyOffsetY(int value) {
            config.settings.put("privacyOffsetY", value);
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            config.settings.put("checkboxHidden", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            config.settings.put("switchAccHidden", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            config.settings.put("logBtnText", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            config.settings.put("logBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            config.settings.put("logBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            config.settings.put("logBtnHeight", value);
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            config.settings.put("logBtnWidth", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            config.settings.put("logBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            config.settings.put("logBtnBackgroundPath", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            config.settings.put("numberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            config.settings.put("numberSize", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            config.settings.put("numFieldOffsetY", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            config.settings.put("sloganTextSize", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            config.settings.put("sloganTextColor", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            config.settings.put("sloganOffsetY", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            config.settings.put("logoHidden", value);
            return this;
        }

        public Builder setLogoImgPath(String value) {
            config.settings.put("logoImgPath", value);
            return this;
        }

        public Builder setLogoWidth(int value) {
            config.settings.put("logoWidth", value);
            return this;
        }

        public Builder setLogoHeight(int value) {
            config.settings.put("logoHeight", value);
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            config.settings.put("logoOffsetY", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            config.settings.put("screenOrientation", value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.settings.put("appPrivacyOne", new String[]{name, url});
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            config.settings.put("appPrivacyColor", new int[]{baseColor, protocolColor});
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
