/*
 * Gson target for a room's VIP introduction. Three title strings, goldShares, secret and package,
 * head the three article lists. All three list item types share the ArticleEntity fields, and only
 * gold entries add vipType.
 */
package com.priroren.stock.chatroom.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The HK/US VIP introduction of a room (request 491): the section titles, the four header items
 * and the gold-share, inside-report and package lists.
 */
public class HKUSVIPResponse {
    private String goldShares;
    private String secret;
    /**
     * package is a Java keyword, so the field is named packageX and SerializedName maps the JSON
     * key "package" onto it.
     */
    @SerializedName("package")
    private String packageX;
    /**
     * Nothing here enforces four header items; the list holds whatever count the server sends, or
     * null if the key is absent.
     */
    private List<HeaddataEntity> headdata;
    private List<GolddataEntity> golddata;
    private List<SecretdataEntity> secretdata;
    private List<PackagedataEntity> packagedata;

    public String getGoldShares() {
        return goldShares;
    }

    public String getSecret() {
        return secret;
    }

    public String getPackageX() {
        return packageX;
    }

    public List<HeaddataEntity> getHeaddata() {
        return headdata;
    }

    public List<GolddataEntity> getGolddata() {
        return golddata;
    }

    public List<SecretdataEntity> getSecretdata() {
        return secretdata;
    }

    public List<PackagedataEntity> getPackagedata() {
        return packagedata;
    }

    public static class HeaddataEntity {
        private String title;
        private String itemLogo;

        public String getTitle() {
            return title;
        }

        public String getItemLogo() {
            return itemLogo;
        }
    }

    /** An article entry of one of the three lists: its title, its summary and its picture. */
    public static class ArticleEntity {
        private String title;
        private String articleShort;
        private String itemUrl;

        public String getTitle() {
            return title;
        }

        public String getArticleShort() {
            return articleShort;
        }

        public String getItemUrl() {
            return itemUrl;
        }
    }

    /**
     * Gson also fills fields inherited from ArticleEntity, so a gold entry gets title,
     * articleShort and itemUrl plus its own vipType.
     */
    public static class GolddataEntity extends ArticleEntity {
        private String vipType;

        public String getVipType() {
            return vipType;
        }
    }

    /**
     * The empty subclasses keep the list element types distinct while sharing every field.
     */
    public static class SecretdataEntity extends ArticleEntity {
    }

    public static class PackagedataEntity extends ArticleEntity {
    }
}
