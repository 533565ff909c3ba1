package com.priroren.stock.data.entity;

import java.util.List;

/**
 * CourseDescResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class CourseDescResponse {
    private List<CourseDetailResponse.CourseDesc> courseintroData;
    private List<Object> descImgData;
    public List<Object> imageViewsByUrl;

    public List<CourseDetailResponse.CourseDesc> getCourseintroData() {
        return courseintroData;
    }

    public List<Object> getDescImgData() {
        return descImgData;
    }

}
