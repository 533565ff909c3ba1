package com.priroren.stock.data.entity;

import java.util.List;

/**
 * CourseVideoMoreResponse, as the responses and the screens that show it hold it (field names as in the JSON).
 */
public class CourseVideoMoreResponse {
    private List<Object> coursevideoData;

    public List<Object> getCoursevideoData() {
        return coursevideoData;
    }

}
