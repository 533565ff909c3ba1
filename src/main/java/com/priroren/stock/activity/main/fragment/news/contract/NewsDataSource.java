/*
 * Request contract for news: one call fetches the latest news and one fetches older pages, each
 * given a parameter map.
 */
package com.priroren.stock.activity.main.fragment.news.contract;

import java.util.Map;

public interface NewsDataSource {
    void loadLatestNews(Map<String, Object> map);
    void loadOlderNews(Map<String, Object> map);
}
