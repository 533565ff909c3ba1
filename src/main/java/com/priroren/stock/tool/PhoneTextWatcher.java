/*
 * Watches a phone-number EditText. Once the text is exactly 11 characters and passes
 * StringUtil.isPhoneNumber, it starts a MobileUpdateTask on a new thread pool to report the number
 * for the watched course.
 */
package com.priroren.stock.tool;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.priroren.stock.data.entity.CourseDetailResponse;
import com.priroren.stock.data.manager.CourseManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

final class PhoneTextWatcher implements TextWatcher {
    /**
     * Both fields are read by MobileUpdateTask on its worker thread.
     */
    final CourseDetailResponse courseDetail;
    final EditText phoneEdit;
    PhoneTextWatcher(CourseDetailResponse courseDetail, EditText phoneEdit) {
        this.courseDetail = courseDetail;
        this.phoneEdit = phoneEdit;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Any other length does nothing; the 11-character text is written to
        // CourseManager.lastCourseId before the phone check, valid or not.
        if (s.toString().length() == 11) {
            CourseManager.lastCourseId = s.toString();
            // 手机号正确,则更新
            if (StringUtil.isPhoneNumber(s.toString())) {
                ExecutorService executor = Executors.newCachedThreadPool();
                executor.execute(new MobileUpdateTask(this));
            }
        }
    }
}
