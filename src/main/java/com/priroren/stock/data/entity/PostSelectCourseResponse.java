package com.priroren.stock.data.entity;

import java.util.List;

import com.priroren.stock.chatroom.model.entity.Course2;

/**
 * PostSelectCourseResponse as the server sends it; the fields are named as in its JSON.
 */
public class PostSelectCourseResponse {
    private List<Course2> datas;
    private int result;

    public List<Course2> getDatas() {
        return datas;
    }

    public int getResult() {
        return result;
    }

}
