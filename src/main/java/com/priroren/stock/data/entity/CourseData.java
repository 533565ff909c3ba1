/*
 * A plain bean of five string fields and one int, each exposed through a getter/setter pair with
 * no checks or derived values.
 */
package com.priroren.stock.data.entity;

public class CourseData {
    private String CourseId;
    private String CourseName;
    private String Discount;
    private String Inshort;
    /**
     * Primitive int, so it is never null and reads 0 until setIsTeacher assigns it.
     */
    private int IsTeacher;
    private String OperationText;

    public String getCourseId() {
        return CourseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public String getDiscount() {
        return Discount;
    }

    public String getInshort() {
        return Inshort;
    }

    public int getIsTeacher() {
        return IsTeacher;
    }

    public String getOperationText() {
        return OperationText;
    }

    /**
     * The capitalised field names keep the lowercase parameters from shadowing them, so assignment
     * works without this.
     */
    public void setCourseId(String courseId) {
        CourseId = courseId;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public void setInshort(String inshort) {
        Inshort = inshort;
    }

    public void setIsTeacher(int isTeacher) {
        IsTeacher = isTeacher;
    }

    public void setOperationText(String operationText) {
        OperationText = operationText;
    }
}
