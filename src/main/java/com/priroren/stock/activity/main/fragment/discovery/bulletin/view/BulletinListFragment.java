/*
 * Shows one tab's bulletin list. On first visibility it maps its bulletin_type argument to an API
 * type, sets up the RecyclerView with date and important-item decorations, and registers for
 * refresh, load-more and click events. Each resume and each pull-to-refresh calls requestData, and
 * load-more calls onLoadMore. Results arrive through showNewsList, showErrorView or showEmpty.
 * isLoadingMore, set by the last request, decides whether a result replaces or extends newsList,
 * after which importantFlags and dateLabels are rebuilt by position.
 */
package com.priroren.stock.activity.main.fragment.discovery.bulletin.view;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.discovery.bulletin.bean.BulletinListBean;
import com.priroren.stock.activity.main.fragment.bulletin.adapter.BulletinListAdapter;
import com.priroren.stock.activity.main.fragment.news.contract.NewsListView;
import com.priroren.stock.activity.main.fragment.news.contract.NewsLoadCallback;
import com.priroren.stock.activity.main.fragment.news.presenter.NewsPresenter;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.mvs.service.PrivacyAgreementService;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.PdfDownloadDialog;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.ui.component.decoration.NewsDateDecoration;
import com.priroren.stock.ui.component.decoration.NewsImportantDecoration;
import com.priroren.stock.ui.component.dialog.share.LargeImageShareDialog;
import com.priroren.stock.util.MapUtil;
import com.priroren.stock.util.PermissionManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BulletinListFragment extends BaseLazyLoadFragment implements NewsListView,
        OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener,
        com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener, com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_bulletin)
    RecyclerView rvBulletin;

    /**
     * The fragment passes itself, and as a NewsListView it takes results in showNewsList,
     * showErrorView and showEmpty.
     */
    private NewsLoadCallback presenter = new NewsPresenter(this);
    /**
     * 每个标签页对应的请求类型
     */
    private static final int[] TYPE_MAP = new int[]{0, 3, 1, 2, 7, 4, 6};
    /**
     * Maps each position to its important flag. The same instance goes to the decoration in
     * onFirstVisible and is only cleared and refilled after that, never reassigned.
     */
    private Map<Integer, Boolean> importantFlags = new ArrayMap<>();
    private BulletinListAdapter adapter;
    private NewsDateDecoration dateDecoration;
    private NewsImportantDecoration importantDecoration;

    /**
     * bulletinType is the tab index from the arguments, and apiType is TYPE_MAP[bulletinType].
     * Both stay 0 when the fragment has no arguments.
     */
    private int bulletinType;
    private int apiType;

    /**
     * True after onLoadMore and false after requestData. Responses use it to choose between append
     * and replace, and to pick which indicator to finish.
     */
    private boolean isLoadingMore = false;
    /**
     * Set from the clicked item. The permission callback reads this field when it fires, so it
     * uses whichever URL was stored last.
     */
    private String pdfUrl;
    /**
     * Chooses between going straight to downloadPdfFile and asking for storage permission first.
     * downloadPdfFile also checks it before opening the file.
     */
    private boolean storagePermitted;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bulletin_list;
    }

    /**
     * Replaced by the incoming list object on a refresh and extended in place on load-more.
     */
    private List<BulletinListBean.DataBean.NewsListBean> newsList = new ArrayList<>();
    /**
     * Insertion-ordered map from a position to the header text for the first item of each day.
     * Like importantFlags, it is handed to a decoration once and only refilled after that.
     */
    private LinkedHashMap<Integer, String> dateLabels = new LinkedHashMap<>();

    public static BulletinListFragment newInstance(int bulletinType) {
        Bundle args = new Bundle();
        args.putInt("bulletin_type", bulletinType);
        BulletinListFragment fragment = new BulletinListFragment();
        fragment.setArguments(args);
        fragment.setInflateLazy(true);
        return fragment;
    }

    @Override
    public void updateViewData(int requestID, String data, String extData) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        if (getArguments() != null) {
            bulletinType = getArguments().getInt("bulletin_type");
            // For example, tab 1 gives apiType TYPE_MAP[1] = 3 and tab 4 gives 7.
            apiType = TYPE_MAP[bulletinType];
        }

        setTipView(refreshLayout);

        adapter = new BulletinListAdapter(newsList);
        // Only bulletinType 5 turns on the PDF link in items.
        adapter.setShowPdf(bulletinType == 5);
        dateDecoration = new NewsDateDecoration(baseActivity, dateLabels);
        importantDecoration = new NewsImportantDecoration(importantFlags);
        rvBulletin.setLayoutManager(new LinearLayoutManager(baseActivity));
        rvBulletin.setAdapter(adapter);
        rvBulletin.addItemDecoration(dateDecoration);
        rvBulletin.addItemDecoration(importantDecoration);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter.q(rvBulletin);
        adapter.I0(R.layout.layout_empty_view, rvBulletin);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onFragmentResume(boolean isFirstResume) {
        super.onFragmentResume(isFirstResume);
        // Requests data on every resume, not only the first, so returning to the tab fetches the
        // list again.
        requestData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestData();
    }

    @Override
    public void requestData() {
        isLoadingMore = false;
        // The loading tip appears only when nothing is listed yet. If items are already listed,
        // they stay visible during the request.
        if (newsList == null || newsList.size() == 0) {
            if (getTipsHelper() != null) {
                getTipsHelper().showLoading(true, true);
            }
        }
        // Re-enabled here because showEmpty switches load-more off.
        refreshLayout.setEnableLoadMore(true);
        // Type 6 uses the untyped presenter calls, and every other type passes its apiType.
        if (bulletinType == 6) {
            presenter.refreshNews();
        } else {
            presenter.refreshNewsByType(apiType);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadingMore = true;
        if (bulletinType == 6) {
            presenter.loadMoreNews();
        } else {
            presenter.loadMoreNewsByType(apiType);
        }
    }

    @Override
    public void showNewsList(List<BulletinListBean.DataBean.NewsListBean> list) {
        try {
            if (getTipsHelper() != null) {
                getTipsHelper().hideLoading();
            }

            // Appended with no duplicate check.
            if (isLoadingMore) {
                newsList.addAll(list);
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            } else {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // -1 stands for "no first item": get(0) on an empty or null list throws, and the
                // catch leaves -1. Equal IDs end the method after finishRefresh without touching
                // the list or the maps. For example, an old first ID of 42 and a new one of 42
                // skip the update, and so do two empty lists, since both give -1.
                int firstId = -1;
                int secondFirstId = -1;
                try {
                    secondFirstId = newsList.get(0).getNewsID();
                } catch (Exception e) {
                }
                try {
                    firstId = list.get(0).getNewsID();
                } catch (Exception e) {
                }
                if (secondFirstId == firstId) {
                    return;
                }
                // Takes the incoming list object itself, so the adapter's earlier reference is no
                // longer newsList. The new list is handed to the adapter below.
                newsList = list;
            }

            // Rebuilt from scratch for both append and replace, keyed by position in newsList.
            importantFlags.clear();
            dateLabels.clear();
            int size = newsList.size();
            if (size > 0) {
                importantFlags.put(0, newsList.get(0).isImportant());
                // lastDate holds the day of the last header, so a label is written only where the
                // day changes. With three items where the first two share a day and the third
                // falls on the next, labels land at 0 and 2, while importantFlags gets keys 0, 1
                // and 2.
                String lastDate = CalendarDateUtil.toDateOnly(newsList.get(0).getPublishTime());
                dateLabels.put(0, formatPublishTime(newsList.get(0).getPublishTime()));
                for (int i = 1; i < size; i++) {
                    BulletinListBean.DataBean.NewsListBean newsListBean = newsList.get(i);
                    importantFlags.put(i, newsListBean.isImportant());

                    String currentDate = CalendarDateUtil.toDateOnly(newsListBean.getPublishTime());
                    if (!TextUtils.equals(currentDate, lastDate)) {
                        dateLabels.put(i, formatPublishTime(newsListBean.getPublishTime()));
                        lastDate = currentDate;
                    }
                }
                // Reached only when size > 0: an empty replacement clears the maps but is not
                // passed to the adapter.
                if (adapter != null) {
                    adapter.R0(newsList);
                }

            }
        } catch (Exception e) {
            // Any exception above, such as addAll on a null list, is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorView(int code) {
        // The code argument is not read. The method only finishes the indicator that matches
        // isLoadingMore.
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }

        if (refreshLayout != null) {
            if (isLoadingMore)
                refreshLayout.finishLoadMore();
            else
                refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showEmpty() {
        if (getTipsHelper() != null) {
            getTipsHelper().hideLoading();
        }
        refreshLayout.finishLoadMore();
        // Load-more stays off until the next requestData switches it back on.
        refreshLayout.setEnableLoadMore(false);
        adapter.s0(true);
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_item_bulletin_pdf:
                // Stored in the field first, because tryDownloadPdf and its permission callback
                // read it from there.
                pdfUrl = newsList.get(position).getPdfUrl();
                tryDownloadPdf();
                break;
            case R.id.ll_title_container:
                // showNewsDetail is handed to the privacy-agreement service as a callback rather
                // than called directly. position is captured at click time.
                PrivacyAgreementService.Companion.getInstance().onAgreedPrivacyAgreement(() -> showNewsDetail(position));
                break;
            default:
                break;
        }
    }

    private void tryDownloadPdf() {
        if (storagePermitted) {
            downloadPdfFile();
        } else {
            // When StringUtil.isEmpty reports true for pdfUrl, no permission is requested.
            if (StringUtil.isEmpty(pdfUrl)) return;
            PermissionManager.getInstance().requestStoragePermissions(baseActivity, new PermissionManager.PermissionCallback() {
                @Override
                public void onGranted() {
                    // On grant, the dialog is built from pdfUrl as it reads at this moment, and a
                    // success toast is attached to its finish listener.
                    PdfDownloadDialog dialog = new PdfDownloadDialog(baseActivity, pdfUrl, "");
                    dialog.setMessage("文件下载中，请稍等");
                    dialog.setOnFinishListener(() -> ToastTool.showToast("下载成功"));
                    dialog.show();
                }

                @Override
                public void onDenied() {
                    ToastTool.showToast("请在设置中打开相关权限");
                }
            });
        }
    }

    private void downloadPdfFile() {
        // Builds external storage/com.priroren.stock/pdf/name, creates the folders and an empty
        // file if none exists, then opens the file when storagePermitted is set. A null pdfUrl
        // makes the StringBuffer constructor throw NullPointerException, which ends in the outer
        // catch and its toast.
        try {
            //获取SD卡的路径
            String filePath = Environment.getExternalStorageDirectory().toString() + "/com.priroren.stock/";
            String fileName = "pdf";
            File directory = new File(filePath, fileName);
            //创建目录
            directory.mkdirs();
            //pdf文件名称
            StringBuffer stringBuffer = new StringBuffer(pdfUrl);
            // Takes the text after the last slash. With no slash, lastIndexOf gives -1, the start
            // becomes 0, and the whole URL is used as the name.
            String pdfFileName = stringBuffer.substring(stringBuffer.lastIndexOf("/") + 1, stringBuffer.length()).toString();
            //创建文件
            File pdfFile = new File(directory, pdfFileName);

            // createNewFile leaves an existing file untouched and returns false. An IOException is
            // printed and the method goes on to the open step.
            try {
                pdfFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //打开下载的PDF
            if (storagePermitted) {
                MapUtil.openPdfFile(baseActivity, pdfFile.getPath());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastTool.showToast("网络错误请重试");
        }
    }

    /**
     * Builds a day header: 今天 or 昨天 for today or yesterday, otherwise the date part, followed by
     * the weekday name parsed with the pattern yyyy-MM-dd HH:mm:ss.
     */
    private String formatPublishTime(String publishTime) {
        String datePrefix;
        if (CalendarDateUtil.isTodayString(publishTime)) {
            datePrefix = "今天 ";
        } else if (CalendarDateUtil.isYesterday(publishTime)) {
            datePrefix = "昨天 ";
        } else {
            datePrefix = String.format("%s ", CalendarDateUtil.toDateOnly(publishTime));
        }
        return String.format("%s %s", datePrefix,
                CalendarDateUtil.getWeekdayName(publishTime, "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        // If the adapter gives back no title view for this position, the click does nothing and
        // the flag stays as it was.
        TextView tvItemBulletinListTitle = (TextView) this.adapter.e0(position, R.id.tv_item_bulletin_list_title);
        if (tvItemBulletinListTitle == null)
            return;
        BulletinListBean.DataBean.NewsListBean newsListBean = this.adapter.getItem(position);
        if (newsListBean != null) {
            // The flag lives on the bean, not on the view, so the expanded state stays with the
            // item.
            if (!newsListBean.isOpenItem()) {
                tvItemBulletinListTitle.setMaxLines(Integer.MAX_VALUE);
            } else {
                tvItemBulletinListTitle.setMaxLines(3);
            }
            newsListBean.setOpenItem(!newsListBean.isOpenItem());
        }
    }

    private void showNewsDetail(int position) {
        LargeImageShareDialog shareDialog = new LargeImageShareDialog(baseActivity);
        // Indexes newsList as it stands when the privacy callback runs, using the position
        // captured at click time.
        shareDialog.setNewsBean(newsList.get(position));
        shareDialog.show();
    }
}
