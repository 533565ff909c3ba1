package com.priroren.stock.chatroom.model.entity;

import java.util.List;

/**
 * A course of a live room's course list: name, notice, button text, relation (0 not related to
 * the user) and coloured tags.
 */
public class Course {
    private String courseName;
    private String notice;
    private String buttonText;
    private int relation;
    private List<TagListEntity> tagList;

    public String getCourseName() {
        return courseName;
    }

    public String getNotice() {
        return notice;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getRelation() {
        return relation;
    }

    public List<TagListEntity> getTagList() {
        return tagList;
    }

    /** A coloured label; matchText is the part of text shown in color. */
    public static class TagListEntity {
        private String text;
        private String matchText;
        private String color;

        public String getText() {
            return text;
        }

        public String getMatchText() {
            return matchText;
        }

        public String getColor() {
            return color;
        }
    }
}
