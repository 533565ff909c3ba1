/*
 * Binds the mixed rows of a list: the constructor maps each integer item type to a layout, and
 * convert casts every MultiItemEntity to the bean class for its type before filling the view. Rows
 * that hold nested lists (daily tasks, the menu list and the menu entry grid) get a fresh child
 * adapter on each bind. Item taps in those nested lists are forwarded, by their position within
 * the nested list, to listener interfaces set through the public setters, and an unset listener
 * turns its taps into no-ops. The ad banner type is handed to a ChanceCardHelper built from the
 * activity passed to the constructor.
 */
package com.priroren.stock.mytab.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.main.fragment.chance.holder.ChanceCardHelper;
import com.priroren.stock.activity.main.fragment.mytab.bean.UserStateBean;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ADLinkData;
import com.priroren.stock.data.entity.MyTabIconEntity;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.mytab.bean.ActivityCenterBean;
import com.priroren.stock.mytab.bean.DailyTaskBean;
import com.priroren.stock.mytab.bean.MenuEntryBean;
import com.priroren.stock.mytab.bean.MenuListBean;
import com.priroren.stock.mytab.bean.MyTabBean;
import com.priroren.stock.ui.component.banner.Banner;
import com.priroren.stock.ui.component.banner.loader.ImageLoader;
import com.priroren.stock.util.DayNightIcons;
import com.priroren.stock.util.SpanTextUtils;
import com.priroren.stock.util.StockUtils;
import com.bramevan.library.widget.glide.ImageLoader2;
import com.bramevan.library.widget.glide.ImagePlaceholder;

import java.util.List;

public class MyTabAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Each listener stays null until its setter runs; the handle methods and the entry-grid click
     * check for null before forwarding.
     */
    private TaskClickListener taskClickListener;
    private BannerClickListener bannerClickListener;
    private MenuClickListener menuClickListener;
    private MenuEntryClickListener menuEntryClickListener;
    /**
     * Created once per adapter from the constructor's activity and reused for every type-24 bind.
     */
    private ChanceCardHelper chanceCardHelper;

    /**
     * The item type of each entity must be one of these numbers, and the entity must be the class
     * that convert casts to for that type, or binding fails with a ClassCastException.
     */
    public MyTabAdapter(SystemBasicActivity mActivity, List<MultiItemEntity> data) {
        super(data);
        addItemType(102, R.layout.mytab_task_item);
        addItemType(103, R.layout.mytab_banner_item);
        addItemType(104, R.layout.mytab_menulist_item);
        addItemType(105, R.layout.mytab_icon_item);
        addItemType(106, R.layout.mytab_menu_entry_item);
        addItemType(107, R.layout.fragment_mytab_user_state);
        addItemType(24, R.layout.item_chance_financing_ad);
        chanceCardHelper = new ChanceCardHelper(mActivity);
    }

    /**
     * position is the index inside the nested TodayTaskAdapter, not inside this adapter; the
     * adapter and view arguments are dropped.
     */
    private void handleTaskClick(BaseQuickAdapter adapter, View view, int position) {
        if (taskClickListener != null) {
            taskClickListener.onTaskClick(position);
        }
    }

    private void handleBannerClick(int position) {
        if (bannerClickListener != null) {
            bannerClickListener.onBannerClick(position);
        }
    }

    private void handleMenuClick(BaseQuickAdapter adapter, View view, int position) {
        if (menuClickListener != null) {
            menuClickListener.onMenuClick(position);
        }
    }

    /**
     * 根据登录状态生成统计文本项
     * 已登录显示数值，未登录显示占位符"--"
     *
     * @param value 数值
     * @param label 标签
     * @return 格式化后的字符串
     */
    private SpannableStringBuilder buildStatText(String value, String label) {
        // The value line and the label get separate sizes and colors, and the day/night color is
        // read on every call, so a mode change shows on the next bind. Logged in with value 120
        // and label 积分, this gives 120 in bold 20sp above 积分 in 12sp; logged out it gives -- above
        // 积分.
        String displayValue = UserSession.isLoggedIn() ? value : "--";
        return SpanTextUtils.newBuilder(String.format("%s\n", displayValue))
                .setFontSize(com.scwang.smartrefresh.layout.util.DensityUtil.sp2px(20.0F))
                .setForegroundColor(StockUtils.getColorById(
                        MyApplicationLike.isDayMode() ? R.color.color_323232 : R.color.color_CBCDD2))
                .setBold()
                .append(label)
                .setFontSize(com.scwang.smartrefresh.layout.util.DensityUtil.sp2px(12.0F))
                .setForegroundColor(StockUtils.getColorById(
                        MyApplicationLike.isDayMode() ? R.color.color_949494 : R.color.color_585B61))
                .create();
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity mData) {

        // Holders are recycled, so every case sets all the view state it depends on instead of
        // relying on a previous bind.
        switch (mData.getItemType()) {
            case 102:
                DailyTaskBean dailyTaskBean = (DailyTaskBean) mData;
                List<MyTabBean.TodayTaskBean> taskBeans = dailyTaskBean.getTaskBeans();
                RecyclerView mRecyclerView = holder.getView(R.id.recycler_task);

                mRecyclerView.setFocusable(false);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mRecyclerView.setLayoutManager(mLayoutManager);
                TodayTaskAdapter adapter = new TodayTaskAdapter(taskBeans);
                mRecyclerView.setAdapter(adapter);

                // Taps on tv_task_num reach the item-child click listener of this adapter, not
                // taskClickListener.
                holder.addOnClickListener(R.id.tv_task_num);
                // Reset to visible on every bind because a recycled holder may still carry GONE
                // from a row that had a description.
                mRecyclerView.setVisibility(View.VISIBLE);

                // An empty description keeps the task list showing; any other text hides the list
                // and puts the description in tv_task_desc instead.
                if (dailyTaskBean.getTaskDesc().equals("")) {
                    holder.i(R.id.con_daily_task, false);

                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    holder.i(R.id.con_daily_task, true);
                    holder.setText(R.id.tv_task_desc, dailyTaskBean.getTaskDesc());
                }

                // A new TodayTaskAdapter is built on each bind, so the click forwarding must be
                // attached again here.
                adapter.setOnItemClickListener((adapter1, view, position) ->
                        this.handleTaskClick(adapter1, view, position));
                Log.d("currentTime", "initData: 6" + System.currentTimeMillis());
                break;
            case 103:
                ActivityCenterBean bannerBean = (ActivityCenterBean) mData;
                List<ADLinkData> beans = bannerBean.getBeans();
                Banner banner = holder.getView(R.id.banner);
                // With a null list the banner keeps its previous images, but its click listener is
                // still replaced below.
                if (null != beans) {
                    banner.setImages(beans)
                            .setIndicatorGravity(7)
                            .setImageLoader(new com.priroren.stock.ui.component.banner.loader.ImageLoader() {
                                @Override
                                public void displayImage(Context context, Object path, ImageView
                                        imageView) {
                                    ADLinkData newsBean = (ADLinkData) path;
                                    // Items that are null or have empty display content get
                                    // nothing loaded, so the ImageView keeps whatever it showed
                                    // last.
                                    if (newsBean != null && !TextUtils.isEmpty(newsBean.getDisplayContent())) {
                                        ImageLoader2.load(new ImageLoader2.ImageLoaderBuilder()
                                                .context(mContext)
                                                .url(((ADLinkData) path).getDisplayContent())
                                                .imageView(imageView)
                                                .placeholder(ImagePlaceholder.ERRORHOLER)
                                                .placeholderResId(MyApplicationLike.isDayMode() ? R.drawable.bg_mytab_placeholder_f6f7f9 : R.drawable.bg_mytab_placeholder_f6f7f9_night)
                                                .build());
                                    }
                                }
                            })
                            .start();
                }
                // Banner positions go to bannerClickListener, which setActivityClickListener
                // assigns.
                banner.setOnBannerListener(position -> this.handleBannerClick(position));
                break;
            case 104:
                RecyclerView menuRecyclerView = holder.getView(R.id.rev_item);
                MenuListBean menuListBean = (MenuListBean) mData;
                List<MyTabBean.ItemlistBean> listBeans = menuListBean.getItemListBeans();
                ItemListAdapter menuAdapter = new ItemListAdapter(listBeans);
                menuRecyclerView.setAdapter(menuAdapter);
                menuRecyclerView.setFocusable(false);

                // Each bind attaches a new vertical LinearLayoutManager, along with a new
                // ItemListAdapter.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

                menuRecyclerView.setLayoutManager(layoutManager);
                menuAdapter.setOnItemClickListener((adapter1, view, position) ->
                        this.handleMenuClick(adapter1, view, position));
                break;
            case 105:
                MyTabIconEntity entity = (MyTabIconEntity) mData;
                com.bumptech.glide.Glide.with(mContext).applyDefaultRequestOptions(DayNightIcons.getNightModeIconOptionsM()).load(entity.getLogourl()).into((ImageView) holder.getView(R.id.iv_comment_me));
                break;
            case 106:
                RecyclerView entryRecyclerView = holder.getView(R.id.recycler_view_menu_entry);
                // Four columns: ten entries lay out as rows of 4, 4 and 2.
                GridLayoutManager entryGridLayoutManager = new GridLayoutManager(mContext, 4);
                entryRecyclerView.setLayoutManager(entryGridLayoutManager);
                List<MenuEntryBean.DataBean> entryBeans = ((MenuEntryBean) mData).getData();
                MenuEntryAdapter entryAdapter = new MenuEntryAdapter(entryBeans);
                entryRecyclerView.setAdapter(entryAdapter);

                entryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // This grid forwards its taps inline rather than through a handle method,
                        // with the same null check.
                        if (menuEntryClickListener != null) {
                            menuEntryClickListener.onMenuEntryClick(position);
                        }
                    }
                });
                break;
            case 107: {
                UserStateBean stateBean = (UserStateBean)mData;
                // Each getter has its own try, so one failing read still lets the others show; a
                // failed read keeps --, and buildStatText turns every value into -- while logged
                // out.
                String userIntegral = "--";
                try {
                    userIntegral = stateBean.getUserIntegral();
                } catch(Exception e) {}
                String attentionCount = "--";
                try {
                    attentionCount = stateBean.getFollowCount();
                } catch(Exception e) {}
                String cardCount = "--";
                try {
                    cardCount = stateBean.getGiftCount();
                } catch(Exception e) {}
                holder.setText(R.id.mytab_user_state_item_points_desc, this.buildStatText(userIntegral, "积分"));
                holder.setText(R.id.mytab_user_state_item_attention_desc, this.buildStatText(attentionCount, "关注"));
                holder.setText(R.id.mytab_user_state_item_card_desc, this.buildStatText(cardCount, "卡券"));
                // These stat taps, like tv_task_num, go to the item-child click listener set on
                // this adapter.
                holder.addOnClickListener(R.id.mytab_user_state_item_points_desc);
                holder.addOnClickListener(R.id.mytab_user_state_item_attention_desc);
                holder.addOnClickListener(R.id.mytab_user_state_item_card_desc);
                break;
            }
            // 广告 Banner 卡片
            case 24: {
                // The ad card is bound by ChanceCardHelper, which receives the entity without a
                // cast.
                Banner cooperationBanner = holder.getView(R.id.card_ad_banner);
                chanceCardHelper.bindBannerAd(mData, cooperationBanner);
                break;
            }
            // Any other item type binds nothing.
            default: {

            }
        }

    }


    /**
     * Sets the listener that receives banner positions from type-103 rows.
     */
    public void setActivityClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    public void setTaskClickListener(TaskClickListener taskClickListener) {
        this.taskClickListener = taskClickListener;
    }

    public void setMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    public interface TaskClickListener {
        void onTaskClick(int position);
    }

    public interface BannerClickListener {
        void onBannerClick(int position);
    }

    public interface MenuClickListener {
        void onMenuClick(int position);
    }

    public interface MenuEntryClickListener {
        void onMenuEntryClick(int position);
    }

    /**
     * Taps in the type-106 entry grid arrive here with their position within the grid.
     */
    public void setOnMenuEntryClickListener(MenuEntryClickListener listener) {
        this.menuEntryClickListener = listener;
    }
}
