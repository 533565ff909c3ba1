/*
 * Keeps, per caller-chosen key, a list of requests that are resent on a fixed timer, and sends
 * each request on its own thread, reporting the outcome back to an activity. request() sends the
 * first copy immediately, drops cached requests that clash with it and, when the context asks for
 * refresh, stores a (sometimes rebuilt) copy through addToCache, which then starts the timer. Each
 * tick of the single Timer resends every request cached under the key the timer was started with,
 * until stopRefresh, destroy or certain failed sends cancel it. Requests clash when the static
 * requestGroups table puts them in the same nonzero group. Cache changes and the tick's walk over
 * a list share one lock, and results reach the UI through a Handler that refreshes the stored
 * activity's list, scroll or recycler view.
 */
package com.priroren.stock.service.basic;

import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.activity.basic.SystemBasicRecyclerActivity;
import com.priroren.stock.activity.basic.SystemBasicScrollActivity;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.RequestResolverImpl;
import com.priroren.stock.exception.ApplicationException;
import com.priroren.stock.exception.ApplicationTimeOutException;
import com.priroren.stock.exception.error.ErrorUrl;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.request.BaseRequest2;
import com.priroren.stock.request.builder.RequestBuilder;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Used as a process-wide singleton through getInstance; handler results and timer-driven resends
 * go to whichever activity was last passed to setActivity.
 */
public class RefreshCache
{
    /**
     * Created lazily on the first getInstance call and kept after destroy, which only empties its
     * state.
     */
    private static RefreshCache instance;
    
    /**
     * Maps a key to the requests resent on every tick for that key; null until the first
     * addToCache and again after destroy.
     */
    private HashMap<String, ArrayList<BaseRequest2>> cache;
    
    /**
     * Request ID to exclusion group, filled by the static block at the end; SparseIntArray.get
     * returns 0 for unlisted IDs, and 0 is treated as belonging to no group.
     */
    private static final SparseIntArray requestGroups = new SparseIntArray();
    
    /**
     * At most one timer is live: startRefresh creates one only while refreshing is false, and a
     * cancelled Timer can't be rescheduled, hence a new one on each start.
     */
    private Timer refreshTimer;
    
    private RefreshTask refreshTask;
    
    /**
     * Resolved lazily in getRequestFactory.
     */
    private RequestBuilder requestFactory;
    
    /**
     * True from startRefresh until stopRefresh or destroy; the tick checks it, and
     * removeConflictingRequests does nothing while it is false.
     */
    private boolean refreshing;
    
    /**
     * Target of handler messages and of timer-driven resends; first sends in request() report to
     * their own from activity instead.
     */
    private SystemBasicActivity activity;
    
    /**
     * Sends one request off the calling thread and routes the outcome to the activity that sent it
     * (a timer-driven resend: the current one); refresh marks a timer-driven resend rather than the
     * first send.
     */
    class RequestThread extends Thread
    {
        /**
         * Passed to stopRefresh on failure, where it only appears in the log line.
         */
        String key;
        
        BaseRequest2 request;
        
        boolean refresh = false;
        
        SystemBasicActivity activity;
        
        public RequestThread(String key, BaseRequest2 request, boolean refresh, SystemBasicActivity activity)
        {
            super();
            this.key = key;
            this.request = request;
            this.refresh = refresh;
            this.activity = activity;
        }
        
        /**
         * A timeout stops the refresh only when the network is reported available, so while
         * offline the timer keeps running and later ticks retry; the ApplicationException branch
         * stops it unconditionally.
         */
        @Override
        public void run()
        {
            try
            {
                ApiUrlRouter.sendRequest(this.request);
            }
            catch (ApplicationTimeOutException ate)
            {
                if (! AppEnvironment.isNetworkUnavailable(activity))
                {
                    stopRefresh(key);
                }
                // Type 1 marks a timeout; sendResultMessage uses it to choose between the retry
                // toast, nothing, or an offline error.
                sendResultMessage(refresh, request, 1);
                activity.closeDialog(0);
                activity.requestErrorCallBack(request.getRequestID(),
                        ate.getErrUrl(), ate);
                return;
            }
            catch (ApplicationException ae)
            {
                stopRefresh(key);
                // Type 2 marks the ApplicationException case; sendResultMessage then queues only
                // the UI refresh and a no-op message.
                sendResultMessage(refresh, request, 2);
                activity.closeDialog(0);
                activity.requestErrorCallBack(request.getRequestID(),
                        ae.getErrUrl(), ae);
                return;
            }
            catch (Exception e)
            {
                // This branch neither stops the refresh nor posts handler messages; the error URL
                // is read only when the exception implements ErrorUrl, else an empty string is
                // passed.
                String errUrl = "";
                if (e instanceof ErrorUrl)
                {
                    errUrl = ((ErrorUrl) e).getErrUrl();
                }
                activity.closeDialog(0);
                activity.requestErrorCallBack(request.getRequestID(), errUrl, e);
            }
            // Reached after a successful send and also after the generic-exception branch, which
            // has no return; refresh tells the activity whether this was a timer-driven resend.
            activity.onReceive(request.getRequestID(), request, refresh);
        }
    }
    
    /**
     * Guards changes to cache and the tick's walk over a key's list; the null, empty and
     * containsKey checks in clearCache and removeRequests run before taking it.
     */
    private final Object lock = new Object();
    
    // 用来更新UI的Handler
    private final Handler handler = new Handler()
    {
        // Runs on the looper of the thread that created the singleton, since Handler() is given no
        // looper; what 0 does nothing, and arg1 carries the request ID for what 2 and 3.
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                    break;
                case 1:
                    try
                    {
                        // The activity can finish between posting and handling, so UI work on a
                        // closed screen is skipped.
                        if (activity == null || activity.isFinishing())
                        {
                            return;
                        }
                        if (activity instanceof SystemBasicListActivity)
                        {
                            ((SystemBasicListActivity) activity).setList();
                        }
                        else if (activity instanceof SystemBasicScrollActivity)
                        {
                            ((SystemBasicScrollActivity) activity).refreshComplete();
                        }
                        else if (activity instanceof SystemBasicRecyclerActivity)
                        {
                            ((SystemBasicRecyclerActivity) activity).refreshComplete();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    int requestId = msg.arg1;
                    activity.showUpdateToast(false, requestId);
                    activity.setReStartRequestBoo(false);
                    break;
                case 3:
                    int requestId1 = msg.arg1;
                    activity.showError(requestId1);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    
    /**
     * Bound to the key passed to startRefresh; keys cached while a timer already runs are not
     * resent by this task.
     */
    private class RefreshTask extends TimerTask
    {
        private String key;
        
        public RefreshTask(String key)
        {
            this.key = key;
        }
        
        @Override
        public void run()
        {
            try
            {
                // A tick may begin around a stopRefresh call, so the flag check makes it send
                // nothing.
                if (! refreshing)
                {
                    return;
                }
                if (cache != null && ! cache.isEmpty())
                {
                    synchronized (lock)
                    {
                        // Threads are only started under the lock; each send then runs without it,
                        // reporting to the shared activity field.
                        ArrayList<BaseRequest2> list = cache.get(this.key);
                        if (list != null && list.size() > 0)
                        {
                            for (int i = 0; i < list.size(); i++)
                            {
                                // Each cached request gets its own thread per tick, so with a 5 s
                                // period and three cached requests, three threads start every 5 s.
                                new RequestThread(this.key, list.get(i), true, activity).start();
                            }
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Replaces any cached request with the same ID and evicts those in the new request's group,
     * then appends the new one and starts the timer for key. For example, with 5 cached and 146
     * arriving, both in group 1, 5 is removed and the list becomes [146]; if 32 (group 2) arrives
     * instead, 5 stays.
     */
    private void addToCache(String key, BaseRequest2 request)
    {
        synchronized (lock)
        {
            if (cache == null)
            {
                cache = new HashMap<String, ArrayList<BaseRequest2>>();
            }
            // An empty map leaves nothing to compare against, so the request starts a fresh list.
            if (cache.isEmpty())
            {
                ArrayList<BaseRequest2> list = new ArrayList<BaseRequest2>();
                list.add(request);
                cache.put(key, list);
                AppLogger.infoWithTag("刷新缓存为空", "add 0x"
                        + Integer.toHexString(request.getRequestID()) + " to "
                        + key);
            }
            else
            {
                ArrayList<BaseRequest2> list = cache.get(key);
                if (list != null)
                {
                    for (int i = 0; i < list.size(); i++)
                    {
                        BaseRequest2 div = list.get(i);
                        if (div.getRequestID() == request.getRequestID())
                        {
                            list.remove(i);
                            AppLogger.infoWithTag("删除刷新缓存中旧请求", Integer.toHexString(request.getRequestID()) + " to " + key);
                        }
                        else
                        //删除排斥的请求
                        {
                            // A request outside any group (value 0) only replaces entries with its
                            // own ID.
                            if (requestGroups.get(request.getRequestID()) == 0)
                            {
                                continue;
                            }
                            if (requestGroups.get(request.getRequestID()) == requestGroups.get(div.getRequestID()))
                            {
                                list.remove(i);
                                AppLogger.infoWithTag("删除刷新缓存中排斥请求", div.getRequestID() + " to " + key);
                            }
                        }
                    }
                }
                else
                {
                    list = new ArrayList<BaseRequest2>();
                }
                // The new request goes last, so on a tick it is resent after the entries that
                // remained.
                list.add(request);
                cache.put(key, list);
                AppLogger.infoWithTag("刷新缓存有数据","add 0x" + Integer.toHexString(request.getRequestID()) + " to " + key);
            }
        }
        // Called after releasing the lock; it does nothing if a timer is already running, even one
        // for another key.
        startRefresh(key);
    }
    
    /**
     * Not synchronized; the first caller creates the instance and, with it, the handler.
     */
    public static RefreshCache getInstance()
    {
        if (instance == null)
        {
            instance = new RefreshCache();
        }
        return instance;
    }
    
    /**
     * Reads the period in seconds from StockMarketUtil and falls back to 5 when it is zero or
     * negative; key is ignored. A period of 3 gives 3000 ms, and 0 gives 5000 ms.
     */
    private long getRefreshInterval(String key)
    {
        int period = StockMarketUtil.mobilePeriodTime;
        if (period <= 0)
        {
            period = 5;
        }
        return period * 1000;
    }
    
    /**
     * Runs before the new request is cached and only while a timer is running. It stops at the
     * first cached request that has a group and removes it only if
     * ForeignTradeManager.isSupportedMarketCode accepts the pair; unlike addToCache, it never
     * compares the two group numbers itself.
     */
    private void removeConflictingRequests(String key, int requestId)
    {
        if (refreshing)
        {
            synchronized (lock)
            {
                if (cache == null || cache.isEmpty())
                {
                    return;
                }
                if (! cache.containsKey(key))
                {
                    return;
                }
                // A new request outside any group evicts nothing.
                boolean needFilter = requestGroups.get(requestId) != 0;
                if (needFilter)
                {
                    ArrayList<BaseRequest2> list = cache.get(key);
                    int size = list.size();
                    for (int i = 0; i < size; i++)
                    {
                        BaseRequest2 div = list.get(i);
                        if (requestGroups.get(div.getRequestID()) == 0)
                        {
                            continue;
                        }
                        boolean isSupported = ForeignTradeManager.isSupportedMarketCode(requestId, div.getRequestID());
                        
                        if (isSupported)
                        {
                            list.remove(i);
                        }
                        // When the examined entry is 5 or 146, the first cached 105 is dropped
                        // too, whether or not the supported check removed that entry.
                        if (div.getRequestID() == 5 || div.getRequestID() == 146)
                        {
                            removeRequestById(list, 105);
                        }
                        AppLogger.infoWithTag("删除刷新缓存中的排斥请求", Integer.toHexString(requestId) + " to " + key);
                        // Only the first grouped entry is examined, so the loop ends right after
                        // any removal and the shifted indices are never read.
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Removes only the first match; later duplicates stay.
     */
    private void removeRequestById(ArrayList<BaseRequest2> list, int requestId)
    {
        int i = 0;
        while (i < list.size())
        {
            BaseRequest2 request = list.get(i);
            if (request.getRequestID() == requestId)
            {
                list.remove(i);
                break;
            }
            i++;
        }
    }
    
    /**
     * Queues a UI refresh first, then at most one follow-up: what 2 for a timeout while the
     * activity wants a restart, what 3 for a timeout while offline, and otherwise what 0. It uses
     * the shared activity field, not the thread's own.
     */
    private void sendResultMessage(boolean refresh, BaseRequest2 request, int type)
    {
        if (activity == null || activity.isFinishing())
        {
            return;
        }
        try
        { // 刷新数据
            Message result = new Message();
            result.what = 1;
            handler.sendMessage(result);
            
            if (type == 1 && activity.isReStartRequestBoo())
            {// 刷新请求
                Message result1 = new Message();
                result1.what = 2;
                result1.arg1 = request.getRequestID();
                handler.sendMessage(result1);
            }
            else if ((type == 1 && ! AppEnvironment.isNetworkUnavailable(activity)) || type == 2)
            {
                Message result1 = new Message();
                result1.what = 0;
                handler.sendMessage(result1);
            }
            else if (((type == 1) || type == 2) && AppEnvironment.isNetworkUnavailable(activity))
            {
                Message result1 = new Message();
                result1.what = 3;
                result1.arg1 = request.getRequestID();
                handler.sendMessage(result1);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    public SystemBasicActivity getActivity()
    {
        return activity;
    }
    
    /**
     * An exception from RequestResolverImpl.getInstance is swallowed, leaving the field null so
     * the next call tries again.
     */
    public RequestBuilder getRequestFactory()
    {
        if (requestFactory == null)
        {
            try
            {
                requestFactory = RequestResolverImpl.getInstance();
            }
            catch (Exception e)
            {}
        }
        return requestFactory;
    }
    
    /**
     * Drops the key's requests but leaves the timer running; later ticks find no list and send
     * nothing until stopRefresh or destroy.
     */
    public void clearCache(String key)
    {
        if (cache == null)
        {
            return;
        }
        if (cache.isEmpty())
        {
            return;
        }
        if (! cache.containsKey(key))
        {
            return;
        }
        synchronized (lock)
        {
            cache.remove(key);
            AppLogger.infoWithTag("取消缓存", "Clear " + key + " refreshCache");
        }
    }
    
    /**
     * Sends the request at once on its own thread, reporting to from, then prunes conflicting
     * cached requests. If the context asks for refresh, IDs 32, 5, 6, 7, 420 and 105 are rebuilt
     * from the changed context before caching, so the cached copy can differ from the one just
     * sent.
     */
    public void request(String key, ActivityRequestContext context, SystemBasicActivity from)
    {
        BaseRequest2 request = getRequestFactory().build(context);
        if (request != null)
        {
            // Set before the thread starts, so the first send carries them.
            request.setFragmentRequest(context.isFragmentRequest());
            request.setTag(context.getTag());
            new RequestThread(key, request, false, from).start();
            // Runs before addToCache, so eviction compares the new ID against the old list.
            removeConflictingRequests(key, request.getRequestID());
            if (context.isNeedRefresh())
            {
                if (request.getRequestID() == 32)
                {
                    context.setType(1);
                    request = getRequestFactory().build(context);
                }
                else if (request.getRequestID() == 5
                        || request.getRequestID() == 6
                        || request.getRequestID() == 7)
                {
                    // setBoo receives true here, because this branch is reached only when
                    // isNeedRefresh is true.
                    context.setBoo(context.isNeedRefresh());
                    request = getRequestFactory().build(context);
                }
                else if (request.getRequestID() == 420)
                {
                    context.setType(1);
                    context.setBoo(context.isNeedRefresh());
                    request = getRequestFactory().build(context);
                }
                else if (request.getRequestID() == 105)
                {
                    context.setType(1);
                    context.setBoo(context.isNeedRefresh());
                    request = getRequestFactory().build(context);
                }
                // Other IDs are cached as sent; addToCache then starts the timer if none is
                // running.
                addToCache(key, request);
            }
        }
    }
    
    public void setActivity(SystemBasicActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * The same interval serves as first delay and period, so the first resend comes one full
     * interval after start. Nothing happens while a timer already runs or when key has no cached
     * list.
     */
    public void startRefresh(String key)
    {
        try
        {
            if (! refreshing)
            {
                if (cache == null || cache.isEmpty())
                {
                    return;
                }
                if (! cache.containsKey(key))
                {
                    return;
                }
                
                this.refreshTimer = new Timer();
                this.refreshTask = new RefreshTask(key);
                this.refreshTimer.schedule(this.refreshTask, getRefreshInterval(key), getRefreshInterval(key));
                refreshing = true;
                AppLogger.infoWithTag("开始刷新", "start refresh " + key);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * Cancels both timer and task; key is only logged. The cache is kept, so a later startRefresh
     * for a cached key resumes resending.
     */
    public void stopRefresh(String key)
    {
        if (refreshing)
        {
            if (this.refreshTimer != null)
            {
                this.refreshTimer.cancel();
            }
            if (this.refreshTask != null)
            {
                this.refreshTask.cancel();
            }
            refreshing = false;
            AppLogger.infoWithTag("停止刷新", "stop refresh " + key);
        }
    }
    
    /**
     * Removes every cached entry matching any given ID through the list iterator, which allows
     * removal during the walk. It returns early when key isn't cached and leaves the timer
     * untouched.
     */
    public void removeRequests(String key, int... reqIds)
    {
        if (cache == null)
        {
            return;
        }
        if (cache.isEmpty())
        {
            return;
        }
        synchronized (lock)
        {
            for (int requestId : reqIds)
            {
                if (! cache.containsKey(key))
                {
                    return;
                }
                ListIterator<BaseRequest2> it = cache.get(key).listIterator();
                
                while (it.hasNext())
                {
                    BaseRequest2 request = it.next();
                    if (request.getRequestID() == requestId)
                    {
                        it.remove();
                    }
                }
            }
        }
    }
    
    /**
     * Resets everything except activity and requestFactory; the singleton stays, and the next
     * addToCache recreates the map.
     */
    public void destroy()
    {
        if (refreshTimer != null)
        {
            refreshTimer.cancel();
            refreshTimer = null;
        }
        if (refreshTask != null)
        {
            refreshTask.cancel();
            refreshTask = null;
        }
        if (cache != null)
        {
            cache.clear();
            cache = null;
        }
        refreshing = false;
        AppLogger.debugWithTag("Destroy Timer", "......................");
    }
    
    // 同组的请求互相排斥
    static
    {
        // Groups run from 1 to 5; any ID missing here reads as 0 and belongs to no group.
        requestGroups.put(5, 1);
        requestGroups.put(146, 1);
        requestGroups.put(7, 1);
        requestGroups.put(6, 1);
        requestGroups.put(102, 1);
        requestGroups.put(576, 1);
        requestGroups.put(577, 1);
        requestGroups.put(9, 1);
        requestGroups.put(10, 1);
        requestGroups.put(11, 1);
        requestGroups.put(453, 1);
        requestGroups.put(454, 1);
        requestGroups.put(455, 1);
        requestGroups.put(456, 1);
        requestGroups.put(457, 1);
        requestGroups.put(12, 1);
        requestGroups.put(13, 1);
        requestGroups.put(14, 1);
        requestGroups.put(511, 1);
        
        requestGroups.put(32, 2);
        requestGroups.put(47, 2);
        requestGroups.put(1, 2);
        requestGroups.put(152, 2);
        requestGroups.put(154, 2);
        requestGroups.put(420, 2);
        requestGroups.put(198, 2);

        requestGroups.put(226, 3);
        requestGroups.put(227, 3);
        requestGroups.put(234, 3);
        requestGroups.put(252, 3);
        requestGroups.put(253, 3);
        requestGroups.put(719, 3);
        
        requestGroups.put(185, 4);
        requestGroups.put(224, 4);
        requestGroups.put(400, 4);
        requestGroups.put(533, 4);
        requestGroups.put(725, 4);
        requestGroups.put(105, 4);
        requestGroups.put(722, 4);
        requestGroups.put(747, 4);
        
        requestGroups.put(787, 5);
        requestGroups.put(788, 5);
        requestGroups.put(789, 5);
        requestGroups.put(790, 5);
        requestGroups.put(791, 5);
        requestGroups.put(792, 5);
        requestGroups.put(793, 5);
        requestGroups.put(794, 5);
        requestGroups.put(795, 5);
        requestGroups.put(796, 5);
        requestGroups.put(783, 5);
    }
}
