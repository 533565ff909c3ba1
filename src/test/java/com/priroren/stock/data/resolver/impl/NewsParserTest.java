/*
 * Feeds news replies to NewsParser.parseNewsList and parseNewsListSafe and checks the resulting
 * NewsData items. When both aid and nid are present the id comes from aid, and when both curl and
 * url are present the link comes from url. Only the list array is read and timedata is ignored. An
 * IPO reply nests its own JSON as a string under data, holding newsList.
 */
package com.priroren.stock.data.resolver.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.priroren.stock.data.entity.NewsData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The news list replies: which list is read, which id and link win, and when the reply is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsParserTest {

    @Test
    public void listItemsPreferAidAndUrlAndOnlyTheFirstListIsRead() {
        List<NewsData> news = NewsParser.parseNewsList("{\"list\":[{\"aid\":\"a1\",\"nid\":\"n1\",\"curl\":\"c\","
                + "\"url\":\"u\",\"title\":\"T\",\"date\":\"2024-01-02\"}],\"timedata\":[{\"id\":\"x\"},{\"id\":\"y\"}]}");
        assertEquals(1, news.size());
        assertEquals("a1", news.get(0).getNewsId());
        assertEquals("u", news.get(0).getCurl());
        assertEquals("T", news.get(0).getNewsTitle());
        // A reply with neither array gives an empty list, not null.
        assertTrue(NewsParser.parseNewsList("{\"other\":1}").isEmpty());
    }

    @Test
    public void ipoNewsNeedsTitleAndTimeExceptInTheSafeParser() {
        String ipo = "{\"data\":\"{\\\"newsList\\\":[{\\\"newsID\\\":7,\\\"h5Url\\\":\\\"h\\\","
                + "\\\"publishTime\\\":\\\"p\\\",\\\"formatPublicTime\\\":\\\"f\\\"}]}\"}";
        // The IPO item has no title, so the strict parser returns null. The safe parser fills the
        // title with "" and takes the time from formatPublicTime, not publishTime.
        assertNull(NewsParser.parseNewsList(ipo));
        List<NewsData> safe = NewsParser.parseNewsListSafe(ipo);
        assertEquals("7", safe.get(0).getNewsId());
        assertEquals("", safe.get(0).getNewsTitle());
        assertEquals("f", safe.get(0).getNewsTime());
        // A list item with an id and date but no title also makes the strict parser return null
        // for the whole reply.
        assertNull(NewsParser.parseNewsList("{\"list\":[{\"aid\":\"a1\",\"date\":\"d\"}]}"));
    }
}
