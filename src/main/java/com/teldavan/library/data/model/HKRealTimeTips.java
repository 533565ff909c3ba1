package com.teldavan.library.data.model;

/**
 * The Hong Kong real-time quote notice that the host shows once: a title and its content.
 */
public class HKRealTimeTips {

    private String content;
    private String title;

    public HKRealTimeTips(String content, String title) {
        this.content = content;
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
