package com.priroren.stock.request;

import com.priroren.stock.tool.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One request of the old id-routed protocol: ApiUrlRouter picks the url from the request id,
 * HttpSender sends getRequestData() as query or form body and stores the answer in tempData,
 * which the subclass turns into its result in getData().
 */
public abstract class BaseRequest2 {

    /** Picks the server route in ApiUrlRouter and tags the answer for the screen. */
    protected int requestID;

    /** The raw answer of the last send. */
    protected byte[] tempData;

    private String tag;

    private boolean fragmentRequest;

    private String requestUrl;

    public int getRequestID() {
        return requestID;
    }

    /** The answer, decoded from tempData. */
    public abstract Object getData() throws Exception;

    /** The parameters, as "name=value&..." text. */
    public abstract String getRequestData();

    /** "GET" sends a GET; anything else a POST. */
    public abstract String getRequestMethod();

    /** Bytes at the start of the answer that come before its text. */
    public abstract int headerSize();

    public void setTempData(byte[] tempData) {
        this.tempData = tempData;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isFragmentRequest() {
        return fragmentRequest;
    }

    public void setFragmentRequest(boolean fragmentRequest) {
        this.fragmentRequest = fragmentRequest;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    /** A parameter value, url-encoded; null is sent empty. */
    protected String getString(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /** The answer's text after its headerSize() leading bytes. */
    protected String requestSplit() throws Exception {
        if (tempData == null) {
            return null;
        }
        int skip = Math.min(Math.max(headerSize(), 0), tempData.length);
        byte[] body = new byte[tempData.length - skip];
        System.arraycopy(tempData, skip, body, 0, body.length);
        return StringUtil.bytesToUtf8(body);
    }
}
