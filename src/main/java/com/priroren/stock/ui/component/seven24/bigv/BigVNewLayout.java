/*
 * Shows a horizontally paged carousel of live-room entries, with a row of page dots, a banner that
 * opens a web page, and subscribe buttons on each entry. bindData copies the entity's entries and
 * picks a shown list: only entries with roomStatus 1 if there are any, otherwise all of them. That
 * list goes to the adapter, and one dot is built per entry. Item and button clicks store the
 * adapter index in clickedPosition, which the later dialog and subscription callbacks read, so a
 * click must come before the callback it triggers. Tapping an entry opens its live room when its
 * auth info allows it, and otherwise shows a permission dialog.
 */
package com.priroren.stock.ui.component.seven24.bigv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Constraints;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.BigVNewEntity;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.live.view.LiveActivity;
import com.priroren.stock.tool.ActivityStackManager;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.dialog.CopyWeChatDialog;
import com.priroren.stock.ui.component.live.listener.ResultListener;
import com.priroren.stock.ui.component.live.follow.dialog.FollowDialog;
import com.priroren.stock.ui.component.live.follow.subscribe.listener.SubscribeCallback;
import com.priroren.stock.ui.component.seven24.bigv.adapter.BigVAdapter;
import com.priroren.stock.ui.component.seven24.bigv.contract.IPermissionPresenter;
import com.priroren.stock.ui.component.seven24.bigv.contract.PermissionView;
import com.priroren.stock.ui.component.seven24.bigv.listener.PageScrollListener;
import com.priroren.stock.ui.component.seven24.bigv.presenter.PermissionPresenter;
import com.priroren.stock.ui.component.seven24.subscribe.SubscribeButton;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout is its own listener for banner clicks, adapter item and child clicks, follow-dialog
 * results and subscription callbacks, so every interaction is routed back through this one
 * instance and its shared fields.
 */
public class BigVNewLayout extends ConstraintLayout implements View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener, ResultListener, BaseQuickAdapter.OnItemClickListener, SubscribeCallback, PermissionView
{
    private RecyclerView recyclerView;
    private BigVAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Context context;

    private ConstraintLayout bannerLayout;
    private LinearLayout indicatorLayout;

    /**
     * Follow dialog through which subscribe and unsubscribe requests are sent. It is created only
     * when the context is an Activity, and stays null otherwise.
     */
    private FollowDialog presenter;
    /**
     * Dialog shown when an entry cannot be entered. Like the follow dialog, it exists only with an
     * Activity context.
     */
    private CopyWeChatDialog dialog;
    /**
     * After a child click, at most one of these is non-null: the one for the button that was
     * clicked last. onResult2 updates that button.
     */
    private SubscribeButton secondSubscribeButton, firstSubscribeButton;

    //小圆点
    private final int selectedDotRes = R.drawable.dot_selected;
    private final int unselectedDotRes = R.drawable.dot_unselected;
    /**
     * The dot size is converted from dp to pixels once, when the view is built, and every dot
     * reuses it.
     */
    private final int dotWidth = DensityUtil.dp2px(5f);
    private final int dotHeight = DensityUtil.dp2px(2f);

    private IPermissionPresenter bigVPresenter = new PermissionPresenter(this);


    /**
     * A single params object that updateIndicators mutates and reassigns on each rebuild.
     * Constraints set for one mode stay on it until they are cleared.
     */
    private ConstraintLayout.LayoutParams indicatorLayoutParams = new Constraints.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    /**
     * Starts as an empty entity, so the getData() checks in the click and subscribe paths work
     * before any bindData call.
     */
    private BigVNewEntity entity = new BigVNewEntity();

    /**
     * Replaced with a fresh copy of the entity's entries on every bindData that has data.
     */
    private List<BigVNewEntity.DataBean> allItems = new ArrayList<>();

    /**
     * The same list instance the adapter is constructed with. collectLiveItems empties and refills
     * it in place, and never replaces it.
     */
    private List<BigVNewEntity.DataBean> liveItems = new ArrayList<>();

    private List<BigVNewEntity.DataBean> pendingItems = new ArrayList<>();

    private List<BigVNewEntity.DataBean> otherItems = new ArrayList<>();

    /**
     * One dot per shown entry, in page order. The dot at index i is the indicator for page i.
     */
    private List<ImageView> dotViews = new ArrayList<>();

    /**
     * Makes the horizontal list settle on exactly one item per fling, which is what gives the
     * page-by-page behaviour the dots track.
     */
    private PagerSnapHelper snapHelper = new PagerSnapHelper();

    //记录当前页面
    private int currentPage = 0;

    //实时记录点击位置
    private int clickedPosition = 0;

    //是否只展示直播
    private boolean showLiveOnly = false;

    //是否有权限
    private boolean authorized = false;
    private String pendingText = "";
    /**
     * Counts only the bindData calls that received non-null data, because the null case returns
     * before the increment.
     */
    private int refreshCount = 0;

    public BigVNewLayout(@NonNull Context context) {
        this(context, null);
    }

    public BigVNewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Chains into the three-argument constructor, so init runs exactly once whichever
        // constructor is used.
        this(context, attrs, -1);
    }

    public BigVNewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init runs after super so that inflation attaches the child views to this already-built
        // layout.
        init(context);
    }

    //更新指示器
    private void updateIndicators()
    {
        // Both the list and the container are emptied first, so repeated binds do not pile up
        // dots.
        dotViews.clear();
        indicatorLayout.removeAllViews();

        // The dots follow the list the adapter was given in bindData: live entries in live-only
        // mode, all entries otherwise.
        if (showLiveOnly)
        {
            if (liveItems != null && liveItems.size() > 0)
            {
                for (int position = 0; position < liveItems.size(); position++)
                {
                    ImageView dotView = new ImageView(context);
                    dotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotWidth, dotHeight);
                    layoutParams.leftMargin = DensityUtil.dp2px(5f);
                    // currentPage is not reset when new data is bound. For example, with
                    // currentPage at 3 and a new list of 2 entries, no dot starts out selected.
                    if (position == currentPage)
                    {
                        dotView.setImageResource(selectedDotRes);
                    } else
                    {
                        dotView.setImageResource(unselectedDotRes);
                    }
                    dotViews.add(dotView);
                    indicatorLayout.addView(dotView, layoutParams);
                }
            }
        } else
        {
            if (allItems != null && allItems.size() > 0)
            {
                for (int position = 0; position < allItems.size(); position++)
                {
                    ImageView dotView = new ImageView(context);
                    dotView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dotWidth, dotHeight);
                    layoutParams.leftMargin = DensityUtil.dp2px(5f);
                    if (position == currentPage)
                    {
                        dotView.setImageResource(selectedDotRes);
                    } else
                    {
                        dotView.setImageResource(unselectedDotRes);
                    }
                    dotViews.add(dotView);
                    indicatorLayout.addView(dotView, layoutParams);
                }
            }
        }
        // With zero or one entry there is nothing to page between, so the indicator is hidden.
        if (indicatorLayout.getChildCount() <= 1)
        {
            indicatorLayout.setVisibility(GONE);
        } else
        {
            indicatorLayout.setVisibility(VISIBLE);
            indicatorLayoutParams.endToEnd = LayoutParams.PARENT_ID;
            indicatorLayoutParams.rightMargin = DensityUtil.dp2px(16f);
            // In live-only mode the dots sit near the bottom edge of the content; otherwise they
            // sit near its top. Both anchors are written into one shared params object, so the
            // anchor of the other mode is cleared first.
            if (showLiveOnly)
            {
                indicatorLayoutParams.topToTop = LayoutParams.UNSET;
                indicatorLayoutParams.bottomMargin = DensityUtil.dp2px(18f);
                indicatorLayoutParams.bottomToBottom = R.id.bigv_content;
            } else
            {
                indicatorLayoutParams.bottomToBottom = LayoutParams.UNSET;
                indicatorLayoutParams.topToTop = R.id.bigv_content;
                indicatorLayoutParams.topMargin = DensityUtil.dp2px(12f);
            }
            // The same mutated params object is set again so the parent reads the changed
            // constraints.
            indicatorLayout.setLayoutParams(indicatorLayoutParams);
        }
    }

    /**
     * Refills liveItems with the entries whose roomStatus is 1, in their original order. It can
     * only switch showLiveOnly on, never off, which is why bindData resets the flag first. For
     * example, statuses [0, 1, 1] give two live entries and live-only mode.
     */
    private void collectLiveItems()
    {
        if (allItems != null)
        {
            // Removing a copy of the list's own contents empties it while keeping the instance the
            // adapter holds.
            List<BigVNewEntity.DataBean> temp = new ArrayList<>(liveItems);
            liveItems.removeAll(temp);
            if (allItems.size() > 0)
            {
                for (int position = 0; position < allItems.size(); position++)
                {
                    if (allItems.get(position).getRoomStatus() == 1)
                    {
                        if (!showLiveOnly)
                        {
                            showLiveOnly = true;
                        }
                        liveItems.add(allItems.get(position));

                    }
                }
            }
        }
    }

    private void hideContent()
    {
        bannerLayout.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        indicatorLayout.setVisibility(GONE);
    }

    /**
     * The layout manager must exist before findViews assigns it to the list, and the views must be
     * found before the listener and adapter setup use them.
     */
    private void init(@NonNull Context context)
    {
        this.context = context;
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        LayoutInflater.from(this.context).inflate(R.layout.bigv_new_layout, this);
        findViews();
        setupScrollListener();
        setupAdapter();
    }

    /**
     * The adapter starts on liveItems, which is still empty here, so nothing is shown until
     * bindData supplies data.
     */
    private void setupAdapter()
    {
        adapter = new BigVAdapter(liveItems);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void setupScrollListener()
    {
        // The banner click handler is also registered here, next to the page listener.
        bannerLayout.setOnClickListener(this);
        recyclerView.addOnScrollListener(new PageScrollListener(snapHelper, new PageScrollListener.PageChangeListener()
        {
            @Override
            public void onPageSelected(int position)
            {
                try
                {
                    // The index is wrapped into range with modulo. With 3 dots, currentPage 1 and
                    // position 2, dot 1 is cleared and dot 2 is marked; a position of -1 would
                    // wrap to dot 2. If there are no dots, the modulo throws and the catch below
                    // absorbs it.
                    ImageView currentDot = dotViews.get((currentPage + dotViews.size()) % dotViews.size());
                    currentDot.setImageResource(unselectedDotRes);
                    ImageView newDot = dotViews.get((position + dotViews.size()) % dotViews.size());
                    newDot.setImageResource(selectedDotRes);
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
                // The page is recorded even if the dot update failed, so currentPage always
                // matches the last selected page.
                currentPage = position;
            }

            @Override
            public void onScrolled2(RecyclerView recyclerView, int dx, int dy)
            {

            }

            @Override
            public void onScrollStateChanged2(RecyclerView recyclerView, int newState)
            {

            }
        }));
    }

    private void findViews()
    {
        bannerLayout = findViewById(R.id.banner_container);
        recyclerView = findViewById(R.id.bigv_content);
        recyclerView.setLayoutManager(layoutManager);
        indicatorLayout = findViewById(R.id.indicator_container);
        // The snap helper needs the list's layout manager, which was set just above.
        snapHelper.attachToRecyclerView(recyclerView);
        // The follow and WeChat dialogs need an Activity context. With any other context they stay
        // null, and the paths that use them check for that.
        if (context instanceof Activity)
        {
            presenter = new FollowDialog(context);
            presenter.setResultListener(this);
            presenter.setSubscribeCallback(this);
            dialog = new CopyWeChatDialog(context);
        }
    }

    /**
     * Opens a WebActivity with an empty title and type 0. When the given URL is empty it falls
     * back to a fixed aggregation page.
     */
    private void openUrl(String url)
    {
        ActivityRequestContext qotMarketReq = new ActivityRequestContext();
        qotMarketReq.setUrl(TextUtils.isEmpty(url) ? "https://s1.brokerage.example/aggregation" : url);
        qotMarketReq.setTitle("");
        qotMarketReq.setType(0);
        openActivity(WebActivity.class, qotMarketReq);
    }

    private void showContent()
    {
        bannerLayout.setVisibility(VISIBLE);
        recyclerView.setVisibility(VISIBLE);
        indicatorLayout.setVisibility(VISIBLE);
    }

    // Item click: enter the live room when authorized, otherwise show the permission dialog
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)
    {
        // A debounced repeat tap is ignored before any state changes.
        if (!DialogTool.checkClickDebounce()) return;
        // The index is stored even if the login check below ends the click, so it always reflects
        // the last tapped entry.
        clickedPosition = position;
        if (UserSession.openFirstPreIfLoggedOut(getContext())) return;
        if (this.adapter != null)
        {
            BigVNewEntity.DataBean.AuthInfoBean info = null;
            // A bad index or missing entry leaves info null, and that is then handled as having no
            // access.
            try
            {
                info = this.adapter.getItem(clickedPosition).getAuthInfo();
            } catch (Exception ignored)
            {

            }
            // Only a res of 1 opens the room. A LiveActivity already on the stack blocks a second
            // one and shows a toast instead.
            if (info != null && info.getRes() == 1)
            {
                if (!ActivityStackManager.getInstance().hasActivity(LiveActivity.class))
                {
                    LiveActivity.startLiveRoom(context, this.adapter.getItem(clickedPosition).getRoomId(), this.adapter.getItem(clickedPosition).getRoomStatus(), this.adapter.getItem(clickedPosition).getRoomType());
                }else{
                    ToastTool.showToast("请不要频繁进出直播间");
                }
            } else
            {
                // Without an Activity the dialog is null, so this branch does nothing. A finishing
                // or destroyed Activity also skips it, because a dialog cannot be shown there.
                if (context instanceof Activity)
                {
                    Activity activity = (Activity) context;
                    String title = "";
                    String content = "";
                    if (info != null)
                    {
                        title = StockUtils.nonNullString(info.getBlackText());
                        content = StockUtils.nonNullString(info.getWhiteText());
                    }
                    if (!activity.isDestroyed() && !activity.isFinishing())
                    {
                        dialog.setMode(50);
                        // Empty texts from the entry's auth info fall back to built-in default
                        // texts.
                        dialog.setTitleText(TextUtils.isEmpty(title) ? "您暂无权限进入该直播间" : title);
                        dialog.setSecondText(TextUtils.isEmpty(content) ? "请联系管理员开通权限。\n 管理员微信：" : content);
                        dialog.show();
                    }
                }
            }
        }
    }

    @Override
    public void showWechat(String number)
    {
        // The number is kept even when there is no dialog to show it in.
        pendingText = number;
        if (dialog != null)
        {
            dialog.setWeChatNumber(number);
        }
    }

    @Override
    public void onCancel2()
    {
        try
        {
            // Nothing is sent while the entity has no data. A null presenter or bad index ends up
            // in the catch below.
            if (entity.getData() != null)
            {
                // The teacher is looked up in the adapter's shown list by clickedPosition, which is
                // an adapter index. A bad index is caught here.
                presenter.unsubscribe(adapter.getItem(clickedPosition).getTeacherID());
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onSubscribed()
    {
        try
        {
            // The flag is set on the clicked entry in the adapter's shown list, and the whole list
            // is redrawn so its buttons reflect the change.
            if (adapter == null || adapter.getItem(clickedPosition) == null) return;
            adapter.getItem(clickedPosition).setIsSubscribe(1);
            adapter.notifyDataSetChanged();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view)
    {
        if (view.getId() == R.id.banner_container)
        {
            String url = "";
            try
            {
                // The banner always uses the first entry's target URL, whichever page is showing.
                // Any failure leaves the URL empty, so openUrl uses its fallback.
                url = StockUtils.nonNullString(entity.getData().get(0).getTargetUrl());
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            openUrl(url);
        }
    }

    @Override
    public void onUnsubscribed()
    {
        try
        {
            // Mirrors onSubscribed, but clears the flag to 0 on the clicked entry.
            if (adapter == null || adapter.getItem(clickedPosition) == null) return;
            adapter.getItem(clickedPosition).setIsSubscribe(0);
            adapter.notifyDataSetChanged();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The request is passed as a Serializable extra under the key "initRequest". With a null
     * context, no activity is started.
     */
    public void openActivity(Class<?> cls, ActivityRequestContext bundle)
    {
        Intent intent = new Intent();
        if (bundle != null)
        {
            Bundle bd = new Bundle();
            bd.putSerializable("initRequest", bundle);
            intent.putExtras(bd);
        }
        if (context != null)
        {
            intent.setClass(context, cls);
            context.startActivity(intent);
        }
    }

    @Override
    public void showPermission(boolean hasPermission, String title, String description, boolean isRefresh)
    {
        // Refresh results are ignored. Authorization is read from the clicked entry's auth info,
        // and the hasPermission argument is not read.
        if (!isRefresh)
        {
            authorized = adapter.getItem(clickedPosition).getAuthInfo().getRes() == 1;
            if (authorized && adapter != null)
            {
                try
                {
                    // Both outcomes return, so the permission dialog is shown only when the entry
                    // is not authorized.
                    LiveActivity.startLiveRoom(context, adapter.getItem(clickedPosition).getRoomId(), adapter.getItem(clickedPosition).getRoomStatus(), adapter.getItem(clickedPosition).getRoomType());
                    return;
                } catch (Exception e)
                {
                    e.printStackTrace();
                    return;
                }
            }
            if (context instanceof Activity)
            {
                Activity activity = (Activity) context;
                if (!activity.isDestroyed() && !activity.isFinishing())
                {
                    // Same dialog as in onItemClick, but the fallback texts apply to the title and
                    // description passed into this callback.
                    dialog.setMode(50);
                    dialog.setTitleText(TextUtils.isEmpty(title) ? "您暂无权限进入该直播间" : title);
                    dialog.setSecondText(TextUtils.isEmpty(description) ? "请联系管理员开通权限。\n 管理员微信：" : description);
                    dialog.show();
                }
            }
        }
    }

    public void subscribeTeacher()
    {
        try
        {
            if (entity.getData() != null)
            {
                // Sends the subscribe request for the teacher of the last clicked entry. Failures
                // are printed and otherwise ignored.
                presenter.subscribe(adapter.getItem(clickedPosition).getTeacherID());
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public void bindData(BigVNewEntity entity)
    {
        // With no data the whole view is hidden, and the previous entity and lists are kept.
        if (entity.getData() == null)
        {
            hideContent();
            return;
        }

        showContent();
        // The flag is reset so collectLiveItems decides the mode afresh from this data alone.
        showLiveOnly = false;
        this.entity = entity;

        allItems = new ArrayList<>();
        allItems.addAll(entity.getData());
        if (adapter != null)
        {
            collectLiveItems();
            // If even one entry is live, only live entries are shown. For example, 4 entries with
            // one live show a single page, and its lone dot is hidden.
            if (showLiveOnly)
            {
                adapter.R0(liveItems);
            } else
            {
                adapter.R0(allItems);
            }
            updateIndicators();
            // The content was made visible above, so an empty shown list hides it again.
            if (adapter.getData().isEmpty())
            {
                hideContent();
            }
        }
        refreshCount++;
    }

    @Override
    public void onResult2(boolean subscribed)
    {
        // Only the most recently clicked button is updated; each click clears the reference to the
        // other button kind.
        if (firstSubscribeButton != null)
        {
            // Reached through the follow dialog's result listener, and applied to whichever button
            // the last child click recorded.
            if (subscribed)
            {
                firstSubscribeButton.setState(0);
            } else
            {
                firstSubscribeButton.setState(1);
            }
        } else if (secondSubscribeButton != null)
        {
            if (subscribed)
            {
                secondSubscribeButton.setState(0);
            } else
            {
                secondSubscribeButton.setState(1);
            }
        }
    }

    // Child click on one of the subscribe buttons
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
    {
        // Stored first, so that subscribeTeacher and the later dialog and subscription callbacks
        // act on this entry.
        clickedPosition = position;
        int id = view.getId();
        if (id == R.id.subscribe_btn)
        {
            if (UserSession.openFirstPreIfLoggedOut(getContext())) return;
            // findViewById on the clicked view returns the view itself when its id matches, so
            // this is the tapped button.
            secondSubscribeButton = view.findViewById(R.id.subscribe_btn);
            firstSubscribeButton = null;
            // A button showing the unsubscribe text is subscribed right away. Any other text opens
            // the follow dialog instead, and the unsubscribe request is then sent from onCancel2.
            if (TextUtils.equals(secondSubscribeButton.getText().toString(), StockUtils.getStringById(R.string.str_unsubscribe)))
            {
                subscribeTeacher();
                secondSubscribeButton.setState(0);
            } else if (presenter != null)
            {
                presenter.setTitleText(StockUtils.getStringById(R.string.str_isOba));
                presenter.setCancelText(StockUtils.getStringById(R.string.str_ok));
                presenter.show();
            }
        } else if (id == R.id.top_sub_btn)
        {
            if (UserSession.openFirstPreIfLoggedOut(getContext())) return;
            // Same flow as the other button, but it records the top button and clears the other
            // reference.
            firstSubscribeButton = view.findViewById(R.id.top_sub_btn);
            secondSubscribeButton = null;
            if (TextUtils.equals(firstSubscribeButton.getText().toString(), StockUtils.getStringById(R.string.str_unsubscribe)))
            {
                subscribeTeacher();
                firstSubscribeButton.setState(1);
            } else if (presenter != null)
            {
                presenter.setTitleText(StockUtils.getStringById(R.string.str_isOba));
                presenter.setCancelText(StockUtils.getStringById(R.string.str_ok));
                presenter.show();
            }
        }
        // The whole list is redrawn after every child click, including clicks on ids neither
        // branch handles.
        this.adapter.notifyDataSetChanged();
    }
}
