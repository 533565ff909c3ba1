/*
 * Shows the new-friends list and lets the user add or accept entries. onCreate builds the scroll
 * content and a full-screen message popup, attaches the adapter, queues request 290 and then wires
 * the click handlers. The reply arrives in updateViewData, which replaces friendList and redraws
 * the rows. Each row's action text is styled by the friend's state; for states "1" and "3" its
 * clicks go to the shared clickListener, where state "1" opens the popup prefilled with the user's
 * name. Confirming closes the popup and briefly shows a success banner.
 */
package com.priroren.stock.activity.pager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicScrollActivity;
import com.priroren.stock.data.entity.FriendContactResponse;
import com.priroren.stock.data.entity.FriendMineData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.FriendResolver;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新的好友界面
 *
 */
public class MyNewFriendActivity extends SystemBasicScrollActivity {

    /**
     * Entry rows at the top of the page; bindClickListeners routes all three to clickListener.
     */
    RelativeLayout contactEntryLayout;
    RelativeLayout groupEntryLayout;
    RelativeLayout tagEntryLayout;
    ListView friendListView;
    FriendAdapter friendAdapter;
    /**
     * Views of the message popup, found inside the popup's own inflated layout because that layout
     * is not part of the activity's content view.
     */
    EditText messageEdit;
    Button cancelButton, confirmButton;
    RelativeLayout toastLayout;
    PopupWindow popupWindow;
    
    /**
     * Rows drawn by FriendAdapter. A request 290 reply that parses to a non-null list replaces
     * this field as a whole.
     */
    List<FriendMineData> friendList = new ArrayList<FriendMineData>();
    
    private String shareContent, shareDescription, shareUrl;
    private String currentUserId;
    private int selectedPosition;
    private String homeUrl = "http://www.stockapp.example";
    
    LayoutInflater inflater;
    private View rootView;
    
    @Override
    protected void setLayout() {
        setContentView(R.layout.frame_container);
    }

    @Override
    protected void pullDownRefresh() {
    	refreshData();
    }

    @Override
    protected void onPullUpRefresh() {

    }

    @Override
    public void netChanged(boolean have) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Order matters: initView must find the views before initData attaches the adapter to
        // friendListView, and bindClickListeners needs the popup buttons created in initView.
        initView();
        initData();
        // The first load is queued before the listeners are bound; its reply comes back through
        // updateViewData.
        refreshData();
        
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
    	
        titleNameView.setText("新的好友");
        titleRefreshBtn.setVisibility(View.GONE);
        
        inflater = LayoutInflater.from(this);
        // The page layout goes into the base class's scroll view, and findViewById below can find
        // its children only after this addView.
        rootView = inflater.inflate(R.layout.activity_friend_new, null);
        scrollView.addView(rootView);
        scrollView.setFillViewport(true);
        
        contactEntryLayout = (RelativeLayout) findViewById(R.id.rl_contact_entry);
        groupEntryLayout = (RelativeLayout) findViewById(R.id.rl_group_entry);
        tagEntryLayout = (RelativeLayout) findViewById(R.id.rl_tag_entry);
        friendListView = (ListView) findViewById(R.id.lv_friend);
        
        toastLayout = (RelativeLayout) findViewById(R.id.layout_toast);
        
        //留言界面
        RelativeLayout popLayout = (RelativeLayout) inflater.inflate(R.layout.widget_fragment_message, null);
        messageEdit = (EditText) popLayout.findViewById(R.id.edit_message);
        cancelButton = (Button) popLayout.findViewById(R.id.btn_cancel);
        confirmButton = (Button) popLayout.findViewById(R.id.btn_confirm);
        
        // A touch that reaches the full-screen popup layout itself, rather than being taken by the
        // edit box or buttons, closes the popup; returning false leaves the event unconsumed.
        popLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return false;
            }
        });
        // Full-screen, so the touch listener above covers the whole area outside the edit box and
        // buttons; focusable so the edit box can take keyboard input.
        popupWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A background drawable is set so that outside touches and the back key can close the
        // popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        
        //分享文本
        shareContent = "跟牛人,免费找牛股!";
        shareDescription = "跟牛人,免费找牛股!";
        shareUrl = homeUrl;
        selectedPosition = -1;
        
        // An empty string is used instead of null when no user is logged in.
        this.currentUserId = UserSession.isLoggedIn() ? UserSession.getUserId() : "";
    }
    
    private void initData() {
        friendAdapter = new FriendAdapter(MyNewFriendActivity.this);
        friendListView.setAdapter(friendAdapter);
    }
    
    @Override
    protected void refreshData() {
    		// Request 290 carries the id this activity was opened with; updateViewData handles the
    		// reply under the same code.
    		ActivityRequestContext lvgRequest = new ActivityRequestContext();
    		lvgRequest.setRequestID(290);
    		lvgRequest.setId(initRequest.getId());
    		addRequestToRequestCache(lvgRequest);
    }
    
    /**
     * 按键事件监听
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @SuppressLint("NewApi")
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_contact_entry:
                	ActivityRequestContext request=new ActivityRequestContext();
                	request.setId(ForeignTradeManager.tradeAccount);
                    moveNextActivity(MyContactFriendActivity.class, request);
                    break;
                case R.id.rl_group_entry:
                    onGroupEntryClick();
                    break;
                case R.id.rl_tag_entry:
                    onTagEntryClick();
                    break;
                case R.id.tv_add_state:
                	
                	// The tag is the state marker that getView sets on the row's action view. Tag
                	// "1" is the add state, so the message popup opens; any other tag opens
                	// nothing.
                	if ("1".equals(view.getTag())) {
                		// Prefills "我是" plus the user's name and moves the cursor to the end. For
                		// example, the name "abc" gives "我是abc" with the cursor at index 5.
                		messageEdit.setText("我是" + UserSession.getUserName());
                        messageEdit.setSelection(messageEdit.getText().length());
                        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
					}
                	else {
                		"3".equals(view.getTag());
					}
                    break;
                case R.id.btn_confirm:
                	dismiss();
                	
                	//显示添加成功
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    	toastLayout.setVisibility(View.VISIBLE);
                		ObjectAnimator showAnim = ObjectAnimator.ofFloat(toastLayout, "alpha", 0.0f, 1.0f)
                                .setDuration(200);
                		ObjectAnimator hideAnim = ObjectAnimator.ofFloat(toastLayout, "alpha", 1.0f, 0.0f)
                                .setDuration(500);
                        // Timeline: the banner fades in from 0 to 200 ms, then fades out from 2000
                        // to 2500 ms. Afterwards the layout stays VISIBLE at alpha 0.
                        AnimatorSet animationSet = new AnimatorSet();
                        animationSet.play(showAnim);
                        animationSet.play(hideAnim).after(2000);
                        animationSet.start();
					}
                    else {
                    	toastLayout.setVisibility(View.VISIBLE);
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (toastLayout != null) {
									toastLayout.setVisibility(View.GONE);
								}
							}
						}, 1000);
					}
                    break;
                // No break here: cancel falls through to default, which only breaks.
                case R.id.btn_cancel:
                	dismiss();
                default:
                    break;
            }
        }
    };
    
    /**
     * 关闭留言弹窗
     */
    @Override
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
    
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String userId = friendList.get(position).getUserId();
            String name = friendList.get(position).getUserName();
		}
	};
	
	AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

		// Returning true consumes the long press, so no item click follows it.
		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
			new AlertDialog.Builder(MyNewFriendActivity.this).
            setItems(new String[]{"删除", "取消"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
                            dialog.dismiss();
                            break;
                        case 1:
                            dialog.dismiss();
                            break;
                    }
                }
            }).show();
			return true;
		}
	};
	
	/**
     * 添加监听
     */
    private void bindClickListeners() {
        contactEntryLayout.setOnClickListener(clickListener);
        groupEntryLayout.setOnClickListener(clickListener);
        tagEntryLayout.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        friendListView.setOnItemLongClickListener(itemLongClickListener);
        friendListView.setOnItemClickListener(itemClickListener);
    }
	
    class FriendViewHolder {
        ImageView avatarView;
        TextView remarkView,nameView, actionView;
    }
    
    /**
     * Reads the friendList field on every call instead of keeping its own copy. Reassigning
     * friendList and then calling notifyDataSetChanged is therefore enough to redraw.
     */
    class FriendAdapter extends BaseAdapter {
    	LayoutInflater inflater;

        public FriendAdapter(Context context) {
        	inflater = LayoutInflater.from(context);
        }
        
        @Override
        public int getCount() {
            // Returns 0 for a null list, so the ListView shows no rows.
            if (friendList == null) {
                return 0;
            } else {
            	return friendList.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return friendList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	// Holder pattern: a new row inflates item_friend_new and caches its child views in the
        	// row's tag, and a recycled row reuses them.
        	FriendViewHolder holder = null;
            if (convertView == null) {
            	holder = new FriendViewHolder();
                convertView = inflater.inflate(R.layout.item_friend_new, null);
                holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_avatar);
                holder.remarkView = (TextView) convertView.findViewById(R.id.tv_friend_remark);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_friend_name);
                holder.actionView = (TextView) convertView.findViewById(R.id.tv_add_state);
                convertView.setTag(holder);
            } else {
            	holder = (FriendViewHolder) convertView.getTag();
            }
            
            FriendMineData mineData = friendList.get(position);
            StockCommonUtils.loadImage(
            		mineData.getRelationPhotoUrl(), 
            		holder.avatarView,
            		R.drawable.icon_head_img
            );
            holder.remarkView.setText(mineData.getRemarkName());
            holder.nameView.setText(mineData.getUserName());
            
            // Each state branch sets visibility, text, color, listener and tag again, because
            // recycled rows keep the previous row's settings. State "1" ends with tag "1" and
            // state "3" with tag "3", which clickListener reads.
            if ("1".equals(mineData.getState())) {
            	holder.actionView.setVisibility(View.VISIBLE);
            	holder.actionView.setBackgroundResource(R.drawable.sharpen_purlple_largen_btn);
            	holder.actionView.setText("添加");
            	holder.actionView.setTextColor(getResColor(R.color.white));
            	
            	holder.actionView.setTag(mineData.getRelationId());
            	holder.actionView.setOnClickListener(clickListener);
            	holder.actionView.setTag("1");
			}
            else if ("2".equals(mineData.getState())) {
            	holder.actionView.setVisibility(View.VISIBLE);
            	holder.actionView.setBackgroundResource(R.color.white);
            	holder.actionView.setText("已添加");
            	holder.actionView.setTextColor(getResColor(R.color.gray));
            	// Already-added rows get no listener and a null tag, so a recycled row cannot open
            	// the add popup.
            	holder.actionView.setOnClickListener(null);
            	holder.actionView.setTag(null);
            	// 5 dp of horizontal padding converted to pixels; density 2.0 gives 10 px per
            	// side. The int cast truncates, so density 1.5 gives 7 px.
            	holder.actionView.setPadding((int) (5 *AppEnvironment.displayMetrics.density), 0,
            			(int) (5 *AppEnvironment.displayMetrics.density), 0);
			}
            else if ("3".equals(mineData.getState())) {
            	holder.actionView.setVisibility(View.VISIBLE);
            	holder.actionView.setBackgroundResource(R.drawable.round_purlple_largen_btn);
            	holder.actionView.setTag(mineData.getRelationId());
            	holder.actionView.setText("接受");
            	holder.actionView.setTextColor(getResColor(R.color.white));
            	
            	holder.actionView.setOnClickListener(clickListener);
            	holder.actionView.setTag("3");
            }
            else {
            	holder.actionView.setVisibility(View.GONE);
            }
            
            return convertView;
        }
    }
    
    @Override
    protected void updateViewData(final int requestCode, String result) {
        super.updateViewData(requestCode, result);
        
        switch (requestCode) {
            
        case 290:
            {
            	// The refresh indicator is ended before parsing, so it stops even when the reply
            	// does not parse.
            	setEnd();
            	refreshComplete();
            	
            	FriendContactResponse response = FriendResolver.parseFriendContact(result);
            	// A null response or a null list keeps the rows already shown; otherwise the
            	// parsed list replaces friendList by reference.
            	if (response != null && response.getNewFriendList() != null) {
            		friendList = response.getNewFriendList();
				}
            	
            	friendAdapter.notifyDataSetChanged();
            }
            break;
        }
    }
    
    private void onGroupEntryClick() {
    }
    
    private void onTagEntryClick() {
    }
}
