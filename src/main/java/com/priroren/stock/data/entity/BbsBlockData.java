/*
 * Describes one forum block: its logo, name, status, hide flag, id, introduction and post counts.
 * Only forumStatus is an int, so it reads 0 when unset; the counts and the hide flag are Strings.
 * Most fields have both a getter and a setter.
 */
package com.priroren.stock.data.entity;

/**
 * BbsBlockData as the server sends it; the fields are named as in its JSON.
 */
public class BbsBlockData {
    private String forumLogo;
    private String forumName;
    /**
     * int, so an unset status cannot be told apart from 0.
     */
    private int forumStatus;
    /**
     * Has a setter but no getter.
     */
    private String hide;
    private String id;
    private String introduction;
    /**
     * mainCount and replyCount are text, so a caller has to parse them before doing arithmetic.
     */
    private String mainCount;
    private String replyCount;

    public String getForumLogo() {
        return forumLogo;
    }

    public void setForumLogo(String forumLogo) {
        this.forumLogo = forumLogo;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public int getForumStatus() {
        return forumStatus;
    }

    public void setForumStatus(int forumStatus) {
        this.forumStatus = forumStatus;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setMainCount(String mainCount) {
        this.mainCount = mainCount;
    }

    public void setReplyCount(String replyCount) {
        this.replyCount = replyCount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMainCount() {
        return mainCount;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getId() {
        return id;
    }
}
