/*
 * Pages back through a special column's articles by time. Each call sends request 834 on an io
 * thread, parses the JSON into LiveViewPointBean and hands the result to the view on the main
 * thread. The begin timestamp of the last page shown is kept as a cursor and sent as the end
 * timestamp of the next appended page. setSpecialColumnId must come before refresh, because the id
 * is read when the request is built.
 */
package com.priroren.stock.live.fragment.presenter;

import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.util.GsonHelper;
import com.priroren.stock.live.fragment.contract.ViewPointListView;
import com.priroren.stock.live.fragment.contract.ViewPointView;
import com.priroren.stock.live.fragment.viewpoint.bean.LiveViewPointBean;
import com.priroren.stock.network.ApiUrlRouter;
import com.priroren.stock.request.KeyValueRequest;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the articles of the room's special column (request 834, the news list by column), a page
 * of 20 at a time, newest first; the next page ends where the last one began.
 */
public class ViewPointPresenter implements ViewPointView {

    private static final int PAGE_SIZE = 20;

    private final ViewPointListView view;
    private int specialColumnId;
    /**
     * Cursor for appended pages. It stays 0 until a non-empty page arrives, so an append before
     * then asks for the same page as a fresh load.
     */
    private long nextEndTimestamp;

    public ViewPointPresenter(ViewPointListView view) {
        this.view = view;
    }

    @Override
    public void setSpecialColumnId(int specialColumnId) {
        this.specialColumnId = specialColumnId;
    }

    @Override
    public void refresh(int pageIndex, final boolean append) {
        // Read once here, before the work moves to the io thread, so the request uses the cursor
        // as it was at call time.
        final long endTimestamp = append ? nextEndTimestamp : 0;
        Observable.fromCallable(() -> {
                    List<KeyValueData> keyValue = new ArrayList<>();
                    keyValue.add(new KeyValueData("usertoken", UserSession.getUserTokenOrDeviceToken()));
                    keyValue.add(new KeyValueData("specialColumnID", specialColumnId));
                    keyValue.add(new KeyValueData("count", PAGE_SIZE));
                    keyValue.add(new KeyValueData("beginTimestamp", 0));
                    keyValue.add(new KeyValueData("endTimestamp", String.valueOf(endTimestamp)));
                    KeyValueRequest request = new KeyValueRequest(834, keyValue);
                    ApiUrlRouter.sendRequest(request);
                    String body = (String) request.getData();
                    LiveViewPointBean bean = GsonHelper.getInstance().fromJson(body, LiveViewPointBean.class);
                    // A reply that does not parse to a bean becomes an error, so the view shows
                    // the load error rather than the empty state.
                    if (bean == null) {
                        throw new IllegalStateException("empty response");
                    }
                    return bean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    LiveViewPointBean.DataBean data = bean.getData();
                    if (data == null || data.getNewsList() == null || data.getNewsList().isEmpty()) {
                        view.showEmpty();
                        return;
                    }
                    // Only a non-empty page moves the cursor; for example, a page whose begin
                    // timestamp is 1000 makes the next append send endTimestamp 1000.
                    nextEndTimestamp = data.getBeginTimestamp();
                    view.showNews(data.getNewsList());
                }, throwable -> view.showError10());
    }
}
