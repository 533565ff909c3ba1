package com.priroren.stock.data.entity;

import com.priroren.stock.chatroom.model.entity.VideoEntity;

import java.util.List;

/**
 * CourseVideoMoreResponse as the server sends it; the fields are named as in its JSON.
 */
public class CourseVideoMoreResponse {
    private List<VideoEntity> coursevideoData;

    public List<VideoEntity> getCoursevideoData() {
        return coursevideoData;
    }

}
