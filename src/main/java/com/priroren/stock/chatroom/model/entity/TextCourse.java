package com.priroren.stock.chatroom.model.entity;

import java.util.List;

/**
 * The user's text lives: those of the bought courses and the public ones; hascouse is 1 when the
 * user has a course.
 */
public class TextCourse {
    private int hascouse;
    private List<TextRmdLiveData.DataEntity> coursegraphic;
    private List<TextRmdLiveData.DataEntity> publicgraphic;

    public int getHascouse() {
        return hascouse;
    }

    public List<TextRmdLiveData.DataEntity> getCoursegraphic() {
        return coursegraphic;
    }

    public List<TextRmdLiveData.DataEntity> getPublicgraphic() {
        return publicgraphic;
    }
}
