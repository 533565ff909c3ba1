// Stand-in for the Umeng push SDK message (com.umeng.message.entity.UMessage).
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {
    /** The custom payload, a JSON text. */
    public String custom;
    public Map<String, String> extra;
}
