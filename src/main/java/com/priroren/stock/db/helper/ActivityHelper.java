/*
 * Keeps one process-wide instance that owns the six cache managers, each built with the
 * application context. init creates that instance on the first call; later calls, whatever context
 * they pass, change nothing. Group, event and response-cache calls pass straight through to the
 * matching manager, and the response cache is routed by request id. The static accessors read
 * instance directly, so one of init, setUp, attachActivity, addActivity or getInstance(Context)
 * must run first, or they throw NullPointerException. EventCache and RequestCache are small
 * wrappers, created on each request, over that same instance.
 */
package com.priroren.stock.db.helper;

import android.app.Activity;
import android.content.Context;

import com.priroren.stock.activity.main.fragment.optional_group.bean.OptionalBean;
import com.priroren.stock.db.GroupItemManager;
import com.priroren.stock.db.MarketDayTradeFragmentCacheManager;
import com.priroren.stock.db.MyStockEventCacheManager;
import com.priroren.stock.db.QuoteActivityCacheManager;
import com.priroren.stock.db.TradeTabActivityCacheManager;
import com.priroren.stock.db.TradeTabOpenActivityCacheManager;
import com.priroren.stock.db.base.BaseCacheManager;
import com.priroren.stock.greendao.entity.MyStockEventCache;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The cache managers in one place, set up once with {@link #init(Context)}: the watch-list
 * groups, the stock events, and the cached responses of the screens (the trade tab keeps its
 * requests 704, 758 and 759 in its own tables, the day-trade tab its request 846; the rest go to
 * the quote cache).
 */
public class ActivityHelper extends BaseCacheManager<Object> {

    private static ActivityHelper instance;
    /**
     * Weak references, so the list does not keep finished screens alive. Entries whose activity
     * has been collected are pruned on each addActivity.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    private final GroupItemManager groupItemManager;
    private final MyStockEventCacheManager eventCacheManager;
    private final QuoteActivityCacheManager quoteCacheManager;
    private final TradeTabActivityCacheManager tradeTabCacheManager;
    private final TradeTabOpenActivityCacheManager tradeTabOpenCacheManager;
    private final MarketDayTradeFragmentCacheManager dayTradeCacheManager;

    /**
     * Protected so the same-named subclasses in other packages can call it. Instances are still
     * made only by init.
     */
    protected ActivityHelper(Context context) {
        super(context);
        Context app = context.getApplicationContext();
        groupItemManager = new GroupItemManager(app);
        eventCacheManager = new MyStockEventCacheManager(app);
        quoteCacheManager = new QuoteActivityCacheManager(app);
        tradeTabCacheManager = new TradeTabActivityCacheManager(app);
        tradeTabOpenCacheManager = new TradeTabOpenActivityCacheManager(app);
        dayTradeCacheManager = new MarketDayTradeFragmentCacheManager(app);
    }

    /**
     * synchronized makes the null check and the creation one step, so two threads calling at once
     * get a single instance. The context of the first call is the one used.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ActivityHelper(context);
        }
    }

    public static void setUp(Context context) {
        init(context);
    }

    public static void attachActivity(Activity activity) {
        init(activity);
    }

    /** Keeps the screen among the open ones of the login flow. */
    public static void addActivity(Activity activity) {
        init(activity);
        // Removing through the iterator lets cleared references be dropped during the walk without
        // a ConcurrentModificationException.
        for (Iterator<WeakReference<Activity>> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        activities.add(new WeakReference<>(activity));
    }

    /**
     * Returns null until init has run once.
     */
    public static ActivityHelper getInstance() {
        return instance;
    }

    public static ActivityHelper getInstance(Context context) {
        init(context);
        return instance;
    }

    /**
     * Throws NullPointerException if called before init. getGroupItemManager below returns the
     * same manager.
     */
    public static GroupItemManager getGroupCache() {
        return instance.groupItemManager;
    }

    public static GroupItemManager getGroupItemManager() {
        return instance.groupItemManager;
    }

    /**
     * Each call creates a new wrapper, but every wrapper shares the one event manager.
     */
    public static EventCache getEventCache() {
        return new EventCache(instance.eventCacheManager);
    }

    public static RequestCache getRequestCache() {
        return new RequestCache(instance);
    }

    // ---- groups

    public void saveGroup(int groupId, int index, String groupName, int count, boolean isVisible, boolean isSystemGroup, List<OptionalBean> optionalBeans) {
        groupItemManager.saveGroupItem(groupId, index, groupName, count, isVisible, isSystemGroup, optionalBeans);
    }

    /**
     * Same call as saveGroup. Whether an existing group is replaced depends on saveGroupItem.
     */
    public void updateGroup(int groupId, int index, String groupName, int count, boolean isVisible, boolean isSystemGroup, List<OptionalBean> optionalBeans) {
        groupItemManager.saveGroupItem(groupId, index, groupName, count, isVisible, isSystemGroup, optionalBeans);
    }

    // ---- stock events

    public void saveEventCache(MyStockEventCache cache) {
        eventCacheManager.saveEvent(cache);
    }

    public void insertEventCache(MyStockEventCache cache) {
        eventCacheManager.saveEvent(cache);
    }

    public List<MyStockEventCache> queryEventCache(String innerCode, String eventId) {
        return eventCacheManager.getEvents(innerCode, eventId);
    }

    // ---- cached responses

    @SuppressWarnings("unchecked")
    public <C> C getCache(int requestId, String activityName) {
        // Routing example: 704 goes to the trade-tab-open cache, 758 or 759 to the trade-tab
        // cache, 846 to the day-trade cache, and any other id, such as 100, to the quote cache.
        // saveCache must keep the same mapping, or a saved response would be looked for in a
        // different table.
        switch (requestId) {
            case 704:
                return (C) tradeTabOpenCacheManager.getCache(requestId, activityName);
            case 758:
            case 759:
                return (C) tradeTabCacheManager.getCache(requestId, activityName);
            case 846:
                return (C) dayTradeCacheManager.getCache(requestId, activityName);
            default:
                return (C) quoteCacheManager.getCache(requestId, activityName);
        }
    }

    public void saveCache(int requestId, String activityName, String data) {
        switch (requestId) {
            case 704:
                tradeTabOpenCacheManager.saveCache(requestId, activityName, data);
                break;
            case 758:
            case 759:
                tradeTabCacheManager.saveCache(requestId, activityName, data);
                break;
            case 846:
                dayTradeCacheManager.saveCache(requestId, activityName, data);
                break;
            default:
                quoteCacheManager.saveCache(requestId, activityName, data);
                break;
        }
    }

    /**
     * Alias of saveCache, with the same routing.
     */
    public void putCache(int requestId, String activityName, String data) {
        saveCache(requestId, activityName, data);
    }

    /** The stock events, as the watch lists use them. */
    public static class EventCache {
        private final MyStockEventCacheManager manager;

        EventCache(MyStockEventCacheManager manager) {
            this.manager = manager;
        }

        public void insert(MyStockEventCache cache) {
            manager.saveEvent(cache);
        }

        public List<MyStockEventCache> query(String innerCode, String eventId) {
            return manager.getEvents(innerCode, eventId);
        }
    }

    /** The cached responses of the screens. */
    public static class RequestCache {
        private final ActivityHelper helper;

        RequestCache(ActivityHelper helper) {
            this.helper = helper;
        }

        public void save(int requestId, String activityName, String data) {
            helper.saveCache(requestId, activityName, data);
        }

        /**
         * Goes through getCache, so the same request-id routing and unchecked cast apply.
         */
        public <C> C load(int requestId, String activityName) {
            return helper.getCache(requestId, activityName);
        }
    }
}
