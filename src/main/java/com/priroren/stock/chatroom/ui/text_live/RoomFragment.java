/*
 * Runs a live-room screen made of a header with the host's name, slogan and certificate, a video
 * player slot, and swipeable tab pages with a matching radio-button tab strip. It implements
 * LiveRoomView, so a CoursePresenter given through setPresenter can push tabs, room info, loading
 * and error states and dialogs into it. That presenter is started in onResume, stopped in onPause
 * and destroyed in onDestroy. Tab buttons and pager pages drive each other: checking a button
 * moves the pager, and a selected page re-checks its button, hands its room to the presenter and
 * records its live id. Back presses, rotation and floating-window requests go to the player
 * fragment first and then to the current live tab.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.chatroom.BaseView;
import com.priroren.stock.chatroom.session.ChatRoomSession;
import com.priroren.stock.chatroom.model.entity.LiveRoomEntity2;
import com.priroren.stock.chatroom.model.entity.LiveRoomEntity2.Room;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.priroren.stock.chatroom.model.entity.VideoEntity;
import com.priroren.stock.chatroom.view.ScrollControlViewPager;
import com.priroren.stock.chatroom.window.FloatingWindowManager;
import com.priroren.stock.data.entity.CourseDetailResponse;
import com.priroren.stock.data.manager.StatisticsManager;

import java.util.List;

public class RoomFragment extends RoomTabFragment implements ViewPager.OnPageChangeListener, LiveTabFragment.LiveTabCallback, LiveRoomView {
    public static final String TAG = "RoomFragment";

    private ImageView backImage;
    private ScrollControlViewPager viewPager;
    private TextView nameText, licensedText;
    private ImageView guideImage;
    private TextView descText;
    private RadioGroup tabGroup;
    private HorizontalScrollView tabScroll;
    /**
     * Last ViewPager scroll state; syncTabSelection reads it so the adapter's current tab only
     * changes while the pager is idle.
     */
    private int scrollState;
    private TabDynPagerAdapter tabAdapter;
    private LivePlayFragment livePlayFragment;
    private CourseDetailFragment courseFragment;
    private View titleLayout;
    private View headerParent, loadLayout, netErrorLayout;
    private TextView loadText;
    private SuperButton retryButton;
    private View videoContent;
    private View tabContent;
    private ImageView dividerView;
    private View titleView;
    /**
     * The single dialog slot shared by the login-conflict, no-permission and banned dialogs; each
     * new one dismisses the one before it.
     */
    private AlertDialog dialog;
    /**
     * Null until setPresenter runs; initTabs does nothing while this is null, so the presenter
     * must be set before tabs are built.
     */
    private CoursePresenter presenter;
    private boolean hasLoaded = false;
    private boolean isActive = true;
    /**
     * Empty until a page whose tab bundle carries a "roomEntity" is selected; openFloatingWindow
     * needs it to be non-empty.
     */
    private String liveId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "RoomFragment # onCreate() # savedInstanceState == " + (savedInstanceState == null ? "null" : savedInstanceState));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "RoomFragment # onCreateView()");

        View rootView = inflater.inflate(R.layout.text_chat_room, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "RoomFragment # onActivityCreated() # savedInstanceState == " + (savedInstanceState == null ? "null" : savedInstanceState));
        loadLayout = findView(R.id.loadLayout);
        loadText = (TextView) findView(R.id.loadText);

        // initViews looks several views up in the activity's layout, so it has to run after the
        // activity's view exists, which is why it is called here and not in onCreateView.
        initViews();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "RoomFragment # onResume()");
        // Paired with stop in onPause, so the presenter only does its work while the fragment is
        // in the foreground.
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "RoomFragment # onPause()");
        if (presenter != null) {
            presenter.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.d(TAG, "RoomFragment # onDestroyView()");
        // Dismisses any open dialog along with the view so that no dialog stays tied to a view
        // hierarchy that is gone.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "RoomFragment # onDestroy()");
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "RoomFragment # onSaveInstanceState()");
    }

    @Override
    public void initTabs(LiveRoomEntity2 entity2, List<RoomTab> ownTabs, int tabIndex) {
        // Also returns when no presenter is set, because every tab fragment built below is handed
        // this presenter.
        if (!isAdded()) return;
        if (presenter == null) return;

        // Skips a second call once this adapter is already on the pager, so repeated pushes do not
        // rebuild the pages or add a second page listener.
        if (tabAdapter != null && viewPager.getAdapter() == tabAdapter) return;

        tabAdapter = new TabDynPagerAdapter(getFragmentManager(), getActivity(), viewPager, ownTabs);
        // Each tab fragment gets the presenter and, for live tabs, this fragment as its callback
        // before the pager shows it; a null fragment is skipped and gets neither.
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            RoomTabFragment fragment = (RoomTabFragment) tabAdapter.getFragment(i);
            if (fragment != null) {
                if (fragment instanceof BaseView) {
                    ((BaseView) fragment).setPresenter(presenter);
                }
                if (fragment instanceof LiveTabFragment) {
                    ((LiveTabFragment) fragment).setLiveTabCallback(this);
                }
            }
        }
        // The adapter decides how many neighbouring pages stay alive, so tab fragments that are
        // off screen keep their state.
        viewPager.setOffscreenPageLimit(tabAdapter.getOffscreenLimit());
        viewPager.setAdapter(tabAdapter);
        viewPager.addOnPageChangeListener(this);
        viewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.min_space_width));

        tabAdapter.setCurrentTab(tabIndex);

        // One listener shared by all tab buttons: a checked button turns bold at 16 and gets the
        // indicator drawable under it, and an unchecked one goes back to 14 and no drawable.
        CompoundButton.OnCheckedChangeListener listener  = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Scrolls the strip so the checked button's left edge, less the group's left
                    // padding, sits at the start of the visible area.
                    tabScroll.smoothScrollTo(buttonView.getLeft() - tabGroup.getPaddingLeft(), 0);
                    buttonView.setTextSize(16);
                    buttonView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    buttonView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.live_tab_ind);
                } else {
                    buttonView.setTextSize(14);
                    buttonView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    buttonView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        };
        // Only the first getCount buttons are shown and titled; when the adapter has more pages
        // than there are buttons, the extra pages get no button.
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            if (i < tabGroup.getChildCount()) {
                View view = tabGroup.getChildAt(i);
                view.setVisibility(View.VISIBLE);
                CompoundButton compoundButton = (CompoundButton) view;
                compoundButton.setOnCheckedChangeListener(listener);
                compoundButton.setText(tabAdapter.getPageTitle(i));
            }
        }
        // Maps the button ids tab1 to tab5 onto pages 0 to 4 with animation; only the first three
        // pages also log an analytics event.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.tab1) {
                    viewPager.setCurrentItem(0, true);
                    StatisticsManager.trackEvent(getActivity(), "live_function_1");
                } else if (checkedId == R.id.tab2) {
                    viewPager.setCurrentItem(1, true);
                    StatisticsManager.trackEvent(getActivity(), "live_function_2");
                } else if (checkedId == R.id.tab3) {
                    viewPager.setCurrentItem(2, true);
                    StatisticsManager.trackEvent(getActivity(), "live_function_3");
                } else if (checkedId == R.id.tab4) {
                    viewPager.setCurrentItem(3, true);
                } else if (checkedId == R.id.tab5) {
                    viewPager.setCurrentItem(4, true);
                }
            }
        });
        // Called by hand because setting the adapter does not fire onPageSelected for the first
        // page, and this call is what checks its button and sets the presenter's room.
        onPageSelected(tabIndex);
    }

    @Override
    public void showRoomInfo(@NonNull LiveRoomEntity2 room) {
        if (room == null) return;
        nameText.setText(room.getUserName());
        descText.setText(room.getSlogan());
        licensedText.setText(room.getPractisCert());
        // Without a certificate the name gets the larger size of 20 and the certificate line is
        // removed; with one, the name drops to 16 to make room.
        if(TextUtils.isEmpty(room.getPractisCert())){
            nameText.setTextSize(20);
            licensedText.setVisibility(View.GONE);
        }else{
            nameText.setTextSize(16);
            licensedText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVideoVisible(boolean visible) {
        if (!isAdded()) return;
        if (videoContent == null) return;
        if (visible) {
            // Returns early when the video is already visible, so the title bar and player state
            // are not refreshed twice.
            if (videoContent.getVisibility() == View.VISIBLE) return;
            videoContent.setVisibility(View.VISIBLE);
            setTitleBarVisible(true);
            if (livePlayFragment != null) {
                livePlayFragment.refreshPlayState();
            }
        } else {
            // Hiding the video also stops the player and resets it, so nothing keeps playing in
            // the hidden slot.
            videoContent.setVisibility(View.GONE);
            if (livePlayFragment != null) {
                livePlayFragment.stopPlayback();
                livePlayFragment.resetPlayer();
            }
        }
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        if (!isAdded()) return;
        if (headerParent == null) return;
        if (visible) {
            if (headerParent.getVisibility() == View.VISIBLE) return;
            headerParent.setVisibility(View.VISIBLE);
            setTitleBarVisible(true);
            // While the header shows, the title bar is transparent over it and the tab area gets a
            // light translucent background; without the header the tab area turns nearly opaque.
            titleView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            tabContent.setBackgroundColor(getResources().getColor(R.color.black_20));
        } else {
            headerParent.setVisibility(View.GONE);
            tabContent.setBackgroundColor(getResources().getColor(R.color.black_85));
        }
    }

    @Override
    public void showCourseDetail(final int position, final CourseDetailResponse response, final List<VideoEntity> videos) {
        if (!isAdded()) return;
        // Course detail is taken from page index 1 of the adapter; this lookup needs initTabs to
        // have created tabAdapter.
        courseFragment = (CourseDetailFragment) tabAdapter.getFragment(1);
        if (courseFragment != null) {
            courseFragment.setPresenter(presenter);
            courseFragment.onDataLoaded(position, response, videos);
        } else {
            // Retries every 50 ms for as long as the fragment stays added; once it is detached the
            // isAdded check at the top ends the loop.
            if (courseFragment == null) {
                // the tab fragment is not created yet, try again shortly
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCourseDetail(position, response, videos);
                    }
                }, 50);
            }
        }
    }

    @Override
    public void showLiveRoom(Room roomEntity) {
        if (!isAdded()) return;
        // The first call creates the player and puts it in the videoContent container; later calls
        // only switch its room.
        if (livePlayFragment == null) {
            livePlayFragment = LivePlayFragment.newInstance(roomEntity);
            livePlayFragment.setLiveListener(new LivePlayFragment.PlayerListener() {
                @Override
                public void onControlsVisibilityChanged(boolean visible) {
                    setTitleBarVisible(visible);
                }

                @Override
                public boolean onChatMessage(String name, String message) {
                    // Relays player chat to the live tab whose room's chat id is the given name
                    // (the player's room). Returns false when no tab handles it.
                    if (tabAdapter == null) return false;
                    // The first live tab whose bundle room matches handles the message and its
                    // result is returned; tabs without a room bundle are skipped.
                    for (int i = 0; i < tabAdapter.getCount(); i++) {
                        RoomTabFragment fragment = (RoomTabFragment) tabAdapter.getFragment(i);
                        if (fragment instanceof LiveTabFragment) {
                            Bundle bundle = tabAdapter.getTab(i).getBundle();
                            if (bundle == null) continue;
                            if (!bundle.containsKey("roomEntity")) continue;
                            Room serializable = (Room) bundle.getSerializable("roomEntity");
                            if(serializable==null){
                               continue;
                            }
                            if (!TextUtils.equals(serializable.getChatRoomId(), name)) {
                                continue;
                            }
                            return ((LiveTabFragment) fragment).handleChatMessage(message);
                        }
                    }
                    return false;
                }
            });
            livePlayFragment.setPresenter(presenter);
            // Uses the activity's fragment manager, and commitAllowingStateLoss lets this run even
            // after state has been saved, at the cost of losing the transaction if the activity is
            // restored.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.videoContent, livePlayFragment)
                    .commitAllowingStateLoss();
        } else {
            livePlayFragment.updateRoom(roomEntity);
        }
    }

    /**
     * Shows the title layout on a half-dark background or hides it; INVISIBLE keeps its space in
     * the layout, so hiding it does not shift other views.
     */
    private void setTitleBarVisible(boolean visible) {
        if (!isAdded()) return;
        if (visible) {
            titleView.setBackgroundColor(getResources().getColor(R.color.black_50));
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            titleLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showLoading() {
        if (!isAdded()) return;
        if (loadLayout == null || loadText == null) return;
        // showLoading and showEmptyState both use loadLayout and only change its text, so one of
        // them replaces the other.
        loadText.setText("正在努力加载数据....");
        loadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (!isAdded()) return;
        if (loadLayout == null || loadText == null) return;
        loadLayout.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyState() {
        if (!isAdded()) return;
        if (loadLayout == null || loadText == null) return;
        loadText.setText("已无此直播间");
        loadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNetError() {
        if (!isAdded()) return;
        if (netErrorLayout == null) return;
        netErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNetError() {
        if (!isAdded()) return;
        if (netErrorLayout == null || loadLayout == null) return;
        netErrorLayout.setVisibility(View.VISIBLE);
        // Showing the network error also hides the loading layout, so the two states never
        // overlap.
        loadLayout.setVisibility(View.GONE);
    }

    /**
     * Views read through getActivity() (title bar, divider, retry button, pager, tab group and tab
     * areas) must exist in the host activity's layout, not in this fragment's.
     */
    private void initViews() {
        backImage = (ImageView) findView(R.id.toolbarBackImg);
        titleView = getActivity().findViewById(R.id.titleView);
        dividerView = (ImageView) getActivity().findViewById(R.id.chat_header_divider);
        nameText = (TextView) findView(R.id.title);
        titleLayout = findView(R.id.titleLayout);
        licensedText = (TextView) findView(R.id.licensedTV);
        descText = (TextView) findView(R.id.desc);
        headerParent = findView(R.id.headerParent);
        guideImage = (ImageView) findView(R.id.img_guide);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.trackEvent(getActivity(), "live_back");
                getActivity().onBackPressed();
            }
        });
        loadLayout = findView(R.id.loadLayout);
        loadText = (TextView) findView(R.id.loadText);
        netErrorLayout = findView(R.id.netErrorLayout);
        retryButton = (SuperButton) getActivity().findViewById(R.id.retry_request);
        // Retry hides the error layout and starts the presenter again, which repeats what onResume
        // does.
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                netErrorLayout.setVisibility(View.GONE);
                if (presenter != null) {
                    presenter.start();
                }
            }
        });
        viewPager = (ScrollControlViewPager) getActivity().findViewById(R.id.viewPager);
        tabGroup = (RadioGroup) getActivity().findViewById(R.id.tabGroup);
        tabScroll = (HorizontalScrollView) getActivity().findViewById(R.id.tabParent);
        tabContent = getActivity().findViewById(R.id.tabContent);
        videoContent = findView(R.id.videoContent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called during every scroll frame with the left-most visible page, so the adapter can
        // follow a drag as it happens.
        tabAdapter.onTabScrolled(position);
    }

    @Override
    public void onPageSelected(int position) {
        syncTabSelection(position);
        RadioButton tabButton = (RadioButton) tabGroup.getChildAt(position);
        if (tabButton != null) {
            // Unchecking first makes the button's change listener fire again even if it was
            // already checked, so the style and strip scroll are re-applied for that page.
            if (tabButton.isChecked()) {
                tabButton.setChecked(false);
            }
            tabButton.setChecked(true);
        }

        // Tabs whose bundle has no "roomEntity" keep the presenter's room and liveId from the last
        // page that had one.
        Bundle bundle = tabAdapter.getTab(position).getBundle();
        if (bundle == null) return;
        if (!bundle.containsKey("roomEntity")) return;

        Room room = (Room) bundle.getSerializable("roomEntity");
        presenter.setRoom(room);
        liveId = room.liveId;
    }


    @Override
    public void onPageScrollStateChanged(int state) {
        // Each state change re-syncs with the current item, so the tab chosen during a drag is
        // applied once the pager settles to idle.
        this.scrollState = state;
        syncTabSelection(viewPager.getCurrentItem());
    }

    /**
     * Outside the idle state this does nothing, so a page the user only swipes past during a drag
     * or settle is not set as the current tab.
     */
    private void syncTabSelection(int position) {
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            tabAdapter.setCurrentTab(position);
        }
    }

    /**
     * Returns true when something consumed the back press; false lets the host handle it.
     */
    public boolean handleBackPressed() {
        // The order matters: the player's own back handling first, then leaving landscape, and
        // only then the current live tab.
        if (livePlayFragment != null && livePlayFragment.onBackPressed()) return true;
        if (handleLandscape()) return true;
        // No tabs, or a current page that is not a live tab, leaves the back press to the host.
        if (tabAdapter == null || tabAdapter.getCount() == 0) return false;
        int currentItem = viewPager.getCurrentItem();
        RoomTabFragment fragment = (RoomTabFragment) tabAdapter.getFragment(currentItem);
        if (!(fragment instanceof LiveTabFragment)) return false;
        return ((LiveTabFragment) fragment).handleBackPressed();
    }

    @Override
    public void setPresenter(CoursePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoginConflictDialog() {
        if (!isAdded()) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Not cancelable, so the user has to pick a button: the positive one asks the presenter to
        // log in again, and the negative one leaves the room.
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("同一用户在其他设备中登录，点击重新登录加载")
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (presenter != null) {
                            presenter.relogin();
                        }
                    }
                })
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    // Leaves the room through the presenter, closes the activity and releases the
                    // shared chat session, in that order.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(presenter!=null) {
                            presenter.leaveRoom();
                        }
                        dialog.dismiss();
                        getActivity().finish();
                        ChatRoomSession.release();
                    }
                })
                .setCancelable(false)
                .create();
        dialog.show();
    }

    @Override
    public void showNoPermissionDialog() {
        if (!isAdded()) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }


        // Built like the banned dialog below: one non-cancelable close button that finishes the
        // activity.
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您没有权限进入此直播间")
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                })
                .setCancelable(false)
                .create();

        dialog.show();
    }

    @Override
    public void showBannedDialog() {
        if (!isAdded()) return;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("您已被禁止登录聊天室，有疑问请联系客服")
                .setNegativeButton("关闭", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().finish();
                    }
                })
                .setCancelable(false)
                .create();
        dialog.show();
    }

    /**
     * Sizes the player slot for the current orientation; the parent must be a RelativeLayout,
     * because RelativeLayout params are set.
     */
    public void setPlayerLayout(View videoContent) {
        if (!isAdded()) return;
        int orientation = getActivity().getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In portrait the slot is 230 dp tall at full width; at a density of 3.0 that is 690
            // px.
            int height = (int) (230 * getResources().getDisplayMetrics().density);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            videoContent.setLayoutParams(lp);
        } else {
            // In landscape the slot is pinned to all four parent edges and fills the screen.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            videoContent.setLayoutParams(lp);
        }
    }

    /**
     * Only reached when the activity handles configuration changes itself; it tells the player and
     * live tabs, then resizes the player slot.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        refreshLiveTabs();
        if (videoContent != null) {
            setPlayerLayout(videoContent);
        }
    }


    /**
     * The player is told about the new orientation even when tabs are not built yet; the tab loop
     * needs tabAdapter.
     */
    private void refreshLiveTabs() {
        if (livePlayFragment != null) {
            livePlayFragment.onOrientationChanged();
        }

        if (tabAdapter == null) return;

        for (int i = 0; i < tabAdapter.getCount(); i++) {
            RoomTabFragment fragment = (RoomTabFragment) tabAdapter.getFragment(i);
            if (fragment instanceof LiveTabFragment) {
                ((LiveTabFragment) fragment).onOrientationChanged();
            }
        }
    }

    private boolean isLandscape() {
        int orientation = getActivity().getResources().getConfiguration().orientation;
        return orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * In landscape with a player, the back press is spent on toggling the player's orientation and
     * true is returned; otherwise false and back handling goes on.
     */
    private boolean handleLandscape() {
        if (!isAdded()) return false;
        if (livePlayFragment == null) return false;
        boolean landscape = isLandscape();

        if (landscape) {
            livePlayFragment.toggleOrientation();
        }
        return landscape;
    }

    /**
     * Messages sent from a live tab are passed on to the player so it can show them.
     */
    @Override
    public void onMessageSent(String roomId, MessageWrap wrap) {
        if (livePlayFragment != null) {
            livePlayFragment.showMessage(roomId, wrap);
        }
    }

    @Override
    public void onRoomShown(Room room, LiveTabFragment fragment) {

    }

    @Override
    public void onRoomHidden(Room room, LiveTabFragment fragment) {

    }

    @Override
    public void onStateChanged(boolean ready, String desc) {

    }

    @Override
    public void onStatusChanged(boolean shown, String roomId, boolean isPlaying) {

    }

    /**
     * Asks every live tab to reload its data; other tab types are not touched.
     */
    @Override
    public void refreshLiveTabsData() {
        if (!isAdded()) return;
        if (tabAdapter == null) return;
        for (int i = 0; i < tabAdapter.getCount(); i++) {
            RoomTabFragment fragment = (RoomTabFragment) tabAdapter.getFragment(i);
            if (fragment instanceof LiveTabFragment) {
                ((LiveTabFragment) fragment).refreshData();
            }
        }
    }
    /**
     * Back is blocked whenever this tab is not visible.
     */
    @Override
    public boolean isBackBlocked() {
        return !isTabVisible();
    }

    /**
     * When the video slot is visible the player is only marked to finish on its own; otherwise a
     * floating window opens, but only when the presenter has room info and a live id has been
     * recorded.
     */
    public void openFloatingWindow() {
        if (videoContent.getVisibility() == View.VISIBLE) {
            if (livePlayFragment != null) {
                livePlayFragment.setAutoFinish(true);
            }
        } else if (presenter != null
                && presenter.getRoomInfo() != null
                && !TextUtils.isEmpty(liveId)) {
            FloatingWindowManager.show(getActivity().getApplicationContext(), liveId, presenter.getCurrentRoom());
        }
    }

    /**
     * Jumps without animation to page index 3, but only when the pager holds at least four child
     * views.
     */
    public void moveToQuantity() {
        if (viewPager != null && viewPager.getChildCount() >= 4) {
            viewPager.setCurrentItem(3, false);
        }
    }
}
