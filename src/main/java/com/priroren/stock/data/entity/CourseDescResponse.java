package com.priroren.stock.data.entity;

import java.util.List;

/**
 * CourseDescResponse as the server sends it; the fields are named as in its JSON.
 */
public class CourseDescResponse {
    private List<CourseDetailResponse.CourseDesc> courseintroData;
    private List<Object> descImgData;

    public List<CourseDetailResponse.CourseDesc> getCourseintroData() {
        return courseintroData;
    }

    public List<Object> getDescImgData() {
        return descImgData;
    }

}
