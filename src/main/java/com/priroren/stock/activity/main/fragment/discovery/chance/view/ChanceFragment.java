/*
 * Shows a scrolling feed built from three groups of rows held in one list, items: an ad row at the
 * top, a module row after it, and feed rows after those. The presenter delivers each group through
 * showAds, showModules and showMessages. Each of these callbacks removes its own group from items,
 * rebuilds it, reinserts it relative to the groups above it, and hands items to the adapter. Pull
 * to refresh and load more both call presenter.onStart, and isLoadingMore decides whether
 * showMessages keeps the earlier feed rows. Taps open a web page or one of several screens, chosen
 * by the row's item type.
 */
package com.priroren.stock.activity.main.fragment.discovery.chance.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.main.fragment.chance.adapter.ChanceMultiTypeAdapter;
import com.priroren.stock.activity.main.fragment.chance.contract.ChanceLoadListener;
import com.priroren.stock.activity.main.fragment.chance.contract.ChanceView;
import com.priroren.stock.activity.main.fragment.chance.presenter.ChancePresenter;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceChoiceBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceConceptBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceModuleBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceMsgBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceNewStockBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceNewsBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.bean.ChanceSubjectBean;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.ADList;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.ModuleList;
import com.priroren.stock.activity.main.fragment.discovery.chance.constant.MultiList;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.DiscoveryADSEntity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.famous.teacher.activity.DailySelectionActivity;
import com.priroren.stock.famous.teacher.activity.DiscoveryHotConceptActivity;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.ipo.newstock.activity.NewStockCenterActivity;
import com.priroren.stock.mvs.service.Skin;
import com.priroren.stock.mvs.service.SkinSwitcher;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.AppLogger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class ChanceFragment extends BaseLazyLoadFragment implements ChanceView,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_chance)
    RecyclerView rvChance;
    /**
     * Its skin LiveData is observed from onFirstVisible to redraw the rows.
     */
    private SkinSwitcher skinService = ServiceLocator.getService(SkinSwitcher.class);
    /**
     * Built with this fragment as its view. syncLoadState casts it back, so it has to stay a
     * ChancePresenter.
     */
    private ChanceLoadListener presenter = new ChancePresenter(this);
    /**
     * The list the adapter displays. The same object goes to the adapter constructor and to every
     * setNewData call, so changes here reach the screen only through those calls.
     */
    private List<MultiItemEntity> items = new ArrayList<>();
    /**
     * adList and moduleList each hold at most one list object, the current ad row or module row.
     * They are used to find that row in items and to remove it.
     */
    private List<ADList> adList = new ArrayList<>();
    private List<ModuleList> moduleList = new ArrayList<>();
    /**
     * Rows built by showMessages, in display order. Each call removes them from items as one block
     * and reinserts them as one block.
     */
    private List<MultiItemEntity> feedItems = new ArrayList<>();
    /**
     * Each of these four holds at most one MultiList, the current section row of its type, so a
     * newer section replaces the old row in feedItems instead of adding a second one.
     */
    private List<MultiList> choiceLists = new ArrayList<>();
    private List<MultiList> newStockLists = new ArrayList<>();
    private List<MultiList> conceptLists = new ArrayList<>();
    private List<MultiList> subjectLists = new ArrayList<>();
    private ChanceMultiTypeAdapter adapter;
    /**
     * True only from onLoadMore until the next refresh. While it is true, showMessages appends new
     * rows to feedItems rather than replacing them.
     */
    private boolean isLoadingMore = false;
    /**
     * Required by ChanceView; this fragment does no work for it.
     */
    @Override
    public void updateViewData(int type, String code, String result) {

    }

    /**
     * Stops both the refresh and the load-more animation, whichever is running. The null check
     * covers calls made while the bound views are absent, for example after unbind clears them.
     */
    private void finishRefresh(){
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Ignores the skin value and only asks the adapter to rebind every row. The adapter is null
     * until onFirstVisible.
     */
    private void onSkinChanged(Skin skin){
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the position in items of the last element of the given group, or -1 when items or
     * the group is empty, the element is not in items, or the lookup throws. For example, with one
     * ad row at items[0], the result is 0, so rows placed after the ads start at 1. indexOf
     * compares with equals, which for these ArrayList subclasses means comparing their contents.
     */
    private int findLastIndex(List<? extends MultiItemEntity> list){
        try {
            if (items.size() > 0 && list.size() > 0) {
                return items.indexOf(list.get(list.size() - 1));
            }
        }catch (Exception e){
            return -1;
        }
        return -1;
    }

    /**
     * Creates the fragment with an empty arguments bundle and lazy inflation turned on; use this
     * instead of the constructor so both are set.
     */
    public static ChanceFragment newInstance() {

        Bundle args = new Bundle();

        ChanceFragment fragment = new ChanceFragment();
        fragment.setArguments(args);
        fragment.setInflateLazy(true);
        return fragment;
    }

    /**
     * Passes isLoadingMore to the presenter's setRefreshing. The cast throws ClassCastException if
     * presenter is ever a different ChanceLoadListener.
     */
    private void syncLoadState(){
        ((ChancePresenter)presenter).setRefreshing(isLoadingMore);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chance_new;
    }

    /**
     * Only rows reporting item type 36 react to a whole-row tap, by opening their H5 link. The
     * cast assumes that every such row is a ChanceNewsBean.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (items.get(position).getItemType() == 36){
            ChanceNewsBean dataBean = (ChanceNewsBean) items.get(position);
            ScreenRouter.openWebUrl(dataBean.getH5Url());
        }
    }

    /**
     * Reacts only to clicks on the child view with id rv_stock_list. Types 38, 40 and 34 open
     * their own activities, type 41 opens the configured hot subject URL, and any other type does
     * nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.rv_stock_list){
            return;
        }
        // Stops a click that arrives while the adapter has no data, since get(position) would
        // throw.
        if (StringUtil.isListEmpty(adapter.getData())){
            return;
        }
        MultiItemEntity entity = (MultiItemEntity) adapter.getData().get(position);
       switch (entity.getItemType()){
           case 38:
               NewStockCenterActivity.startActivity(baseActivity);
               break;
           case 40:
               DiscoveryHotConceptActivity.startActivity(baseActivity);
               break;
           case 34:
               DailySelectionActivity.startActivity(baseActivity);
               break;
           case 41:
               // Needs both the config object and a non-empty URL; if either is missing, the tap
               // is ignored.
               if (MyApplicationLike.getInstance().accountH5ConfigData != null &&
                       !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getNewsHotSubjectUrl())){
                   ScreenRouter.openWebUrl(MyApplicationLike.getInstance().accountH5ConfigData.getNewsHotSubjectUrl());
               }
               break;
       }
    }

    /**
     * One-time setup: seed items with any ad and module rows already held, wire the refresh
     * listeners and the adapter, then request data. The adapter must exist before requestData,
     * because the show callbacks call adapter.setNewData without a null check.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        // Ads go before modules, matching the order that showAds and showModules build.
        items.addAll(adList);
        items.addAll(moduleList);
        refreshLayout.setRefreshHeader(getRefreshHeader());
        refreshLayout.setRefreshFooter(getRefreshFooter());
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        adapter = new ChanceMultiTypeAdapter(baseActivity,items);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        rvChance.setLayoutManager(new LinearLayoutManager(baseActivity));
        rvChance.setAdapter(adapter);
        // Starts in replace mode, so the first showMessages call clears feedItems.
        isLoadingMore = false;
        requestData();
        // Observing with the view lifecycle owner ties the observer to the view, so it is removed
        // when the view is destroyed.
        skinService.getSkinViewModel().getSkinLiveData().observe(getViewLifecycleOwner(), skin -> onSkinChanged(skin));
    }

    /**
     * Calls presenter.onStart on every resume, including the first.
     */
    @Override
    public void onFragmentResume(boolean isFirst) {
        super.onFragmentResume(isFirst);
        presenter.onStart();
    }

    /**
     * On a failed request only the spinner stops; items and the displayed rows stay as they were.
     */
    @Override
    public void showError2(int requestCode, int type) {
        finishRefresh();
    }

    @Override
    public void showMessages(ChanceMsgBean.DataBeanX messages) {
        finishRefresh();
        // Both indexes are read before the feed block is removed. Ads and modules sit ahead of the
        // feed, so removing it does not shift them.
        final int lastAdIndex = findLastIndex(adList);
        final int lastModuleIndex = findLastIndex(moduleList);
        // getList() is used without a null check. An empty list still removes and reinserts the
        // block, and on refresh it leaves the block empty.
        int size = messages.getList().size();
        items.removeAll(feedItems);
        // On load more the old rows stay and the new ones are appended after them, so the whole
        // block is reinserted together.
        if (!isLoadingMore){
            feedItems.clear();
        }
        for (int i = 0; i < size; i++){
            ChanceMsgBean.DataBeanX.ListBean bean = messages.getList().get(i);
            // Entries with any other type code are skipped and produce no row.
            switch (bean.getItemType()){
                // Each ad entry becomes its own one-element ADList row, unlike showAds, which
                // inserts the list it receives as a single row.
                case 24:
                    DiscoveryADSEntity.ItemlistBean adBean = JSON.parseObject(bean.getData(), DiscoveryADSEntity.ItemlistBean.class);
                    ADList newAdList = new ADList();
                    newAdList.add(adBean);
                    feedItems.add(newAdList);
                    break;
                case 36:
                    ChanceNewsBean dataBean = JSON.parseObject(bean.getData(), ChanceNewsBean.class);
                    feedItems.add(dataBean);
                    break;
                // Types 38, 34, 40 and 41 keep at most one row each: the previous row of that type
                // is removed, and the new one, if not empty, is appended at the end of the block.
                // For example, when a second page also carries a 34 section, the old choice row is
                // dropped and the new one appears at the bottom.
                case 38:
                    List<ChanceNewStockBean> newStockBeans = JSON.parseArray(bean.getData(), ChanceNewStockBean.class);
                    MultiList newStockList = new MultiList(38);
                    newStockList.addAll(newStockBeans);
                    feedItems.removeAll(newStockLists);
                    newStockLists.clear();
                    if (newStockList.size() > 0){
                        newStockLists.add(newStockList);
                    }
                    feedItems.addAll(newStockLists);
                    break;
                case 34:
                    List<ChanceChoiceBean> dataList = JSON.parseArray(bean.getData(), ChanceChoiceBean.class);
                    MultiList choiceList = new MultiList(34);
                    choiceList.addAll(dataList);
                    feedItems.removeAll(choiceLists);
                    choiceLists.clear();
                    if (choiceList.size() > 0){
                        choiceLists.add(choiceList);
                    }
                    feedItems.addAll(choiceLists);
                    break;
                case 40:
                    List<ChanceConceptBean> dataBeans = JSON.parseArray(bean.getData(), ChanceConceptBean.class);
                    MultiList conceptList = new MultiList(40);
                    conceptList.addAll(dataBeans);
                    feedItems.removeAll(conceptLists);
                    conceptLists.clear();
                    if (conceptList.size() > 0){
                        conceptLists.add(conceptList);
                    }
                    feedItems.addAll(conceptLists);
                    break;
                case 41:
                    List<ChanceSubjectBean> subjectBeans = JSON.parseArray(bean.getData(), ChanceSubjectBean.class);
                    MultiList subjectList = new MultiList<ChanceSubjectBean>(41);
                    subjectList.addAll(subjectBeans);
                    feedItems.removeAll(subjectLists);
                    subjectLists.clear();
                    if (subjectList.size() > 0){
                        subjectLists.add(subjectList);
                    }
                    feedItems.addAll(subjectLists);
                    break;
            }
        }
        // feed items go after the modules, else after the ads, else at the end
        if (lastModuleIndex != -1){
            items.addAll(lastModuleIndex + 1,feedItems);
        }else if (lastAdIndex != -1){
            items.addAll(lastAdIndex + 1,feedItems);
        }else{
            items.addAll(feedItems);
        }
        adapter.setNewData(items);
        AppLogger.error("dataList size: " + items.size() + " isLoadMore: " + isLoadingMore);
    }

    /**
     * Replaces the ad row. The old row is removed, and the new list, if non-null and non-empty,
     * becomes a single row at position 0; otherwise no ad row remains.
     */
    @Override
    public void showAds(ADList<DiscoveryADSEntity.ItemlistBean> ads) {
        finishRefresh();
        items.removeAll(adList);
        adList.clear();
        if (ads != null && ads.size() > 0){
            adList.add(ads);
        }
        items.addAll(0,adList);
        adapter.setNewData(items);
    }

    /**
     * Replaces the module row, placing it right after the ad row, or at the top when there is no
     * ad row. The ad index is read before the old module row is removed, which is safe because
     * modules follow ads.
     */
    @Override
    public void showModules(ModuleList<ChanceModuleBean.DataBean.ModuleBean> modules) {
        finishRefresh();
        int lastAdIndex = findLastIndex(adList);
        items.removeAll(moduleList);
        // moduleList keeps a single slot: set replaces it, and add fills it the first time. There
        // is no empty check here, so the row is inserted whatever modules holds.
        if (moduleList.size() > 0){
            moduleList.set(0,modules);
        }else{
            moduleList.add(modules);
        }
        items.addAll(lastAdIndex != -1 ? (lastAdIndex + 1) : 0,moduleList);
        adapter.setNewData(items);
    }

    /**
     * Switches to replace mode and tells the presenter, then requests data again before calling
     * onStart.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isLoadingMore = false;
        syncLoadState();
        requestData();
        presenter.onStart();
    }

    /**
     * Switches to append mode and tells the presenter before onStart. requestData is not called on
     * this path.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isLoadingMore = true;
        syncLoadState();
        presenter.onStart();
    }

    /**
     * Issues the presenter's loadMore and loadData calls with the arguments as given. It is called
     * from onFirstVisible and from onRefresh.
     */
    @Override
    public void requestData() {
        presenter.loadMore(97);
        presenter.loadData(1);
    }
}
