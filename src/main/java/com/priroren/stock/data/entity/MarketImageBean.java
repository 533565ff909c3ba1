/*
 * Holds six public image-related strings and defines value equality over five of them.
 */
package com.priroren.stock.data.entity;

/**
 * <p>Description:列表图片实体bean<p>
 */

public class MarketImageBean {
    /**
     * 大图
     */
    public String bigPic;
    /**
     * 小图
     */
    public String littlePic;

    /**
     * 图片文本说明
     */
    public String imgtext;

    /**
     * 类型
     */
    public String imgtype;

    /**
     * 图片网络地址
     */
    public String imgurl;
    /**
     * text2 takes no part in equals or hashCode, so two beans that differ only in text2 compare
     * equal and hash alike.
     */
    public String text2;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MarketImageBean bean = (MarketImageBean) o;

        // Each field is compared null-safely: two nulls match, but a null and a non-null value do
        // not.
        if (bigPic != null ? !bigPic.equals(bean.bigPic) : bean.bigPic != null) return false;
        if (littlePic != null ? !littlePic.equals(bean.littlePic) : bean.littlePic != null)
            return false;
        if (imgtext != null ? !imgtext.equals(bean.imgtext) : bean.imgtext != null) return false;
        if (imgtype != null ? !imgtype.equals(bean.imgtype) : bean.imgtype != null) return false;
        return imgurl != null ? imgurl.equals(bean.imgurl) : bean.imgurl == null;

    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals checks, in the same order, using the usual 31
        // multiplier and 0 for null, so equal beans always get equal hashes.
        int result = bigPic != null ? bigPic.hashCode() : 0;
        result = 31 * result + (littlePic != null ? littlePic.hashCode() : 0);
        result = 31 * result + (imgtext != null ? imgtext.hashCode() : 0);
        result = 31 * result + (imgtype != null ? imgtype.hashCode() : 0);
        result = 31 * result + (imgurl != null ? imgurl.hashCode() : 0);
        return result;
    }
}
