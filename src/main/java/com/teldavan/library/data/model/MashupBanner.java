package com.teldavan.library.data.model;

/**
 * Banners of the day-trade page.
 */
public class MashupBanner {

    public static class Banner {
        /** Image url shown on the page. */
        private String displayContent;

        public String getDisplayContent() {
            return displayContent;
        }
    }
}
