/*
 * Groups three drawable resource ids for a trade share image (top, text and background), which
 * only the constructor sets. It also has a public mShareText that the constructor leaves null.
 */
package com.priroren.stock.quotes.model;

import androidx.annotation.DrawableRes;

public class ShareTradeImageEntity {

        public ShareTradeImageEntity(int topImageResourceId, int textImageResourceId, int bgImageResourceId){
            this.topImageResourceId = topImageResourceId;
            this.textImageResourceId = textImageResourceId;
            this.bgImageResourceId = bgImageResourceId;
        }

        @DrawableRes
        public int topImageResourceId;
        @DrawableRes
        public  int textImageResourceId;
        @DrawableRes
        public  int bgImageResourceId;
        public  String mShareText;
    }
