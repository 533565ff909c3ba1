package com.priroren.stock.ui.component;

import android.app.Application;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stock page's big-news banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StockBigNewViewTest {

    /** A notice row of five entries (its link flag and url, no id) shows 查看; a tap on it must not crash. */
    @Test
    public void tappingTheLinkOfAFiveEntryNoticeDoesNotCrash() {
        StockBigNewView view = new StockBigNewView(RuntimeEnvironment.getApplication());
        view.openNotice(null, Arrays.asList("停牌公告", "2026-12-18 08:30", "公司股票停牌一日", "1", "https://news.example/notice/1"));
    }
}
