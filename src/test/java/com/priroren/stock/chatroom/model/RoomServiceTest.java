/*
 * Registers a courses observer on a RoomService backed by a single-thread executor, asks for
 * courses, and polls until the observer has been told.
 */
package com.priroren.stock.chatroom.model;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.priroren.stock.chatroom.common.task.TaskExecutor;
import com.priroren.stock.chatroom.model.entity.Course2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A live room's course list: getCourses tells the observers registered for it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomServiceTest {

    @Test
    public void getCoursesTellsTheRegisteredObserver() throws Exception {
        RoomService service = new RoomService(new TaskExecutor(Executors.newSingleThreadExecutor()));
        List<List<Course2>> told = new ArrayList<>();
        service.registerCoursesObserver(told::add, true);
        service.getCourses(false, "1");
        // Polls for up to 30 seconds. Idling the paused Robolectric main looper between sleeps
        // lets anything posted to it run, since nothing else drives it here.
        long end = System.currentTimeMillis() + 30000;
        while (told.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One getCourses call is expected to notify the observer exactly once.
        assertEquals(1, told.size());
    }
}
