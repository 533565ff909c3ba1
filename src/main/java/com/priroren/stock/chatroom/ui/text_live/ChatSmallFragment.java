/*
 * Shows a compact chat list for one chat room, with an input bar and an emoji panel below it. The
 * room observers are registered in onCreate and removed in onDestroy. Incoming custom messages
 * pass several filters in messageObserver before addMessage puts them in the shared messages list,
 * and MessageAdapter reads that list directly to render avatar-and-text rows. Other code adds
 * messages through appendWrap, receives typed text through the ActionListener, and controls
 * landscape visibility with setCommentVisible and setMsgListVisible. Back presses close the emoji
 * panel first, then the edit bar.
 */
package com.priroren.stock.chatroom.ui.text_live;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.priroren.stock.R;
import com.priroren.stock.chatroom.BaseView;
import com.priroren.stock.chatroom.common.ViewFinder;
import com.priroren.stock.chatroom.common.fragment.TFragment;
import com.priroren.stock.chatroom.common.listview.ListViewUtils;
import com.priroren.stock.chatroom.model.entity.ChatRoomCustomMessage;
import com.priroren.stock.chatroom.model.entity.MessageWrap;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.manager.TopicSpanBuilder;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.face.FaceEmoticonPanel;
import com.priroren.stock.tool.StringUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.LinkedList;
import java.util.List;

/**
 * 聊天室小区域聊天列表
 */

public class ChatSmallFragment extends TFragment implements BaseView<CoursePresenter> {
	private CoursePresenter presenter;

	private ViewFinder viewFinder;
	private ListView msgListView;

	private String roomId;
	/**
	 * Backing list for MessageAdapter, which indexes it by position. Every change here must be
	 * followed by notifyDataSetChanged so the ListView stays consistent with it.
	 */
	private LinkedList<MessageWrap> messages = new LinkedList<>();  // 收到的消息

	private MessageAdapter adapter = new MessageAdapter();

	/**
	 * May be null; send and full-screen clicks do nothing until setActionListener is called.
	 */
	private ActionListener listener;


	///////////////////////// 上面部分和message列表相关view /////////////////////////
	//////////////////////////////////////////////////////////////////////////

	///////////////////////// 下面是编辑区相关view ///////////////////////////////
	private View msgLayout;
	private EditText msgContent;
	private ImageView faceBtn;
	private Button sendBtn;
	private View faceLayout;
	private View editLayout;
	private CheckBox checkBox;

	private FaceEmoticonPanel faceHelper;

	/**
	 * Zero means the input box has not been measured yet; the first global layout pass stores its
	 * single-line height here as the baseline.
	 */
	private int initialInputHeight = 0;

	private StatusCode roomStatus = null;

	private int enterErrorCode;

	////////////////////////////////// life cycle ////////////////////////////////////////

	public static ChatSmallFragment newInstance(String roomId) {
		// The room id travels in the arguments Bundle under "room_id", and onCreate reads it back.
		// A fragment created without this factory has no arguments, so onCreate would fail.
		ChatSmallFragment fragment = new ChatSmallFragment();
		Bundle extras = new Bundle();
		extras.putString("room_id", roomId);
		fragment.setArguments(extras);

		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.roomId = getArguments().getString("room_id");
		// The observer fields are assigned by field initializers when the object is constructed,
		// so they already exist here. The same instances are later passed with false in onDestroy,
		// which lets the SDK match and remove them.
		observeRoomEvents(true);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.chat_small_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		viewFinder = new ViewFinder(view);
		msgListView = (ListView) view.findViewById(R.id.landMsgList);
		msgListView.setAdapter(adapter);

		// The say button only opens the input bar; sending happens through sendBtn.
		viewFinder.find(R.id.sayBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showInput();
			}
		});

		viewFinder.find(R.id.fullBtn2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (listener != null) {
					listener.onFullScreen();
				}
			}
		});

		((ToggleButton) viewFinder.find(R.id.commentBtn)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					viewFinder.find(R.id.landMsgList).setVisibility(View.VISIBLE);
				} else {
					viewFinder.find(R.id.landMsgList).setVisibility(View.GONE);
				}
			}
		});

		initViews();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		observeRoomEvents(false);
	}

	private void initViews() {
		msgLayout = findView(R.id.msgLayout);
		msgContent = (EditText) findView(R.id.msgContent);
		faceBtn = (ImageView) findView(R.id.faceBtn);
		sendBtn = (Button) findView(R.id.sendBtn);
		faceLayout = findView(R.id.faceLayout);
		editLayout = findView(R.id.editLayout);
		checkBox = (CheckBox) findView(R.id.checkBox);

		// Called on every layout pass. Once the box grows past its first measured height, for
		// example from 40 to 80 px when the text wraps to a second line, the edit background
		// switches to the small-corner drawable. When it shrinks back, the background returns to
		// the big-corner one.
		msgContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (initialInputHeight == 0) {
					initialInputHeight = msgContent.getMeasuredHeight();
				}
				if (msgContent.getMeasuredHeight() > initialInputHeight) {
					editLayout.setBackgroundResource(R.drawable.chat_room_input_small_corner_bg);
				} else {
					editLayout.setBackgroundResource(R.drawable.chat_room_input_big_corner_bg);
				}

			}
		});

		// The panel is created only once, so a second initViews call reuses the existing one.
		if (faceHelper == null) {
			faceHelper = new FaceEmoticonPanel(this.getActivity(), faceLayout);
			faceHelper.setFaceOpreateListener(faceListener);
		}

		sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (StockNavigator.currentActivity == null) {
					return;
				}
				if(UserManager.needLogin(StockNavigator.currentActivity, 1)){
					return;
				}
				String content = msgContent.getText().toString();   // 获取输入内容
				if (TextUtils.isEmpty(content.trim())) {
					Toast.makeText(v.getContext(), "请输入内容后再发送", Toast.LENGTH_SHORT).show();
					return;
				}
				if(content.trim().length() >= 500){
					Toast.makeText(v.getContext(), "输入的内容需小于500字", Toast.LENGTH_SHORT).show();
					return;
				}
				// The input is cleared only when onSend reports success, so a failed send keeps
				// the typed text. The edit panel closes either way, but only if a listener is set.
				if (listener != null) {
					if (listener.onSend(roomId, content)) {
						msgContent.getText().clear();
						msgContent.clearFocus();
					}
					hideEditPanel();
				}
			}
		});

		faceBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showFacePanel();
			}
		});

		msgContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideFacePanel();
			}
		});

		checkBox.setVisibility(View.GONE);
		faceBtn.setVisibility(View.VISIBLE);
		sendBtn.setVisibility(View.VISIBLE);

	}

	private  FaceEmoticonPanel.FaceListener faceListener = new FaceEmoticonPanel.FaceListener() {

		@Override
		public void onFaceSelected(SpannableString spanstr) {
			if(spanstr!= null){
				msgContent.append(spanstr);
			}
		}

		@Override
		public void onDelete() {
			// getSelectionStart can return -1 when there is no cursor; the selection > 0 test also
			// covers a cursor at position 0, where nothing is deleted.
			int selection = msgContent.getSelectionStart();
			String text = msgContent.getText().toString();
			if (selection > 0) {
				// When the character before the cursor is "]", the whole "[...]" face token is
				// removed, not just one character.
				String text2 = text.substring(selection - 1, selection);
				if ("]".equals(text2)) {
					// The token starts at the last "[" before the cursor.
					int start = text.lastIndexOf("[", selection - 1);
					// a lone "]" without an opening "[" falls back to deleting one character
					if (start >= 0) {
						msgContent.getText().delete(start, selection);
						return;
					}
				}
				msgContent.getText().delete(selection - 1, selection);
			}
		}
	};


	private void observeRoomEvents(boolean register) {
		NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, register);
		NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(statusObserver, register);
	}

	////////////////////// 消息相关 /////////////////////////////////////////////////////

	private Observer<List<ChatRoomMessage>> messageObserver = new Observer<List<ChatRoomMessage>>() {
		@Override
		public void onEvent(List<ChatRoomMessage> messages) {
			if (messages == null || messages.isEmpty()) {
				return;
			}
			for (IMMessage message : messages) {
				if (message.getMsgType() == MsgTypeEnum.custom) {
					if(!TextUtils.equals(message.getFromAccount(), UserManager.getAccount(true))){
						if (presenter != null
								&& presenter.isValidMessage(message)
								&& isRoomMessage(message)) { // 判断是否是消息定义的message类型
							addMessage(message,false);
						}
					}
				}
			}
		}
	};

	/**
	 * The caller decides between prepending (true) and appending (false). The bottom check runs
	 * before the list changes, so the view follows new messages only if the user was already at
	 * the bottom.
	 */
	private synchronized void addMessage(IMMessage message, boolean needScrollToTop) {
		if (message == null) {
			return;
		}
		MessageWrap wrap = MessageWrap.getInstanceWithParse(message);
		boolean scrollToBottom = ListViewUtils.isAtBottom(msgListView);
		// Caps the list at 1000 entries by removing the head before adding. With a full list, size
		// stays 1000 after each add.
		if (messages.size() >= 1000) {
			this.messages.poll();
		}
		if (needScrollToTop) {
			this.messages.add(0, wrap);
		} else {
			this.messages.add(wrap);
		}
		adapter.notifyDataSetChanged();


		if (scrollToBottom) {
			ListViewUtils.scrollToBottom(msgListView);
		}
	}

	/**
	 * 收到的图文直播消息
	 */
	public void appendWrap(String roomId, MessageWrap wrap) {
		if (!isAdded() || wrap == null) {
			return;
		}
		if (!TextUtils.equals(this.roomId, roomId)) {
			return;
		}

		messages.add(wrap);
		adapter.notifyDataSetChanged();
		ListViewUtils.scrollToBottom(msgListView);
	}

	////////////////////// 状态变化 //////////////////////////////////////////////////////
	private Observer<ChatRoomStatusChangeData> statusObserver = new Observer<ChatRoomStatusChangeData>() {
		@Override
		public void onEvent(ChatRoomStatusChangeData statusData) {
			if (!TextUtils.equals(roomId, statusData.roomId)) {
				return;
			}
			roomStatus = statusData.status;
			if (roomStatus == StatusCode.UNLOGIN) {
				int error = NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId);
				enterErrorCode = error;
			}
		}
	};

	///////////////////////// 布局变化 ///////////////////////////////

	/**
	 * 收起编辑界面
	 */
	public void hideEditPanel() {
		if (!isAdded()) {
			return;
		}
		if (msgContent != null) {
			msgContent.clearFocus();
		}
		hideFacePanel();
		hideKeyboard(faceBtn);
		msgLayout.setVisibility(View.GONE);
	}

	public void showFacePanel() {
		// The keyboard is hidden first, and the panel becomes visible 50 ms later on the
		// fragment's handler.
		hideKeyboard(faceBtn);
		getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				faceLayout.setVisibility(View.VISIBLE);
			}
		}, 50);
	}

	public void hideFacePanel() {
		faceLayout.setVisibility(View.GONE);
	}

	@Override
	public void setPresenter(CoursePresenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * 控制聊天区域小窗口看见
	 *
	 * @param visible
	 */
	public void setCommentVisible(boolean visible) {
		if (!isAdded()) {
			return;
		}
		if (!isLandscape()) {
			return;
		}
		if (visible) {
			viewFinder.find(R.id.commentBtn).setVisibility(View.VISIBLE);
			viewFinder.find(R.id.sayBtn).setVisibility(View.VISIBLE);
		} else {
			viewFinder.find(R.id.commentBtn).setVisibility(View.INVISIBLE);
			viewFinder.find(R.id.sayBtn).setVisibility(View.INVISIBLE);
		}
	}

	////////////////////// utils /////////////////////////////////////////////////////

	public boolean isRoomMessage(IMMessage message) {
		// Null-safe: a message with no session id is never treated as belonging to this room.
		return message.getSessionType() == SessionTypeEnum.ChatRoom &&
				message.getSessionId() != null &&
				message.getSessionId().equals(roomId);
	}

	private boolean isLandscape() {
		// Depends on getActivity() being non-null; the public callers check isAdded before calling
		// this.
		return getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	private boolean isImageMessage(MessageWrap wrap) {
		// Only custom messages qualify, and only by the first entry of their content list. A type
		// value of 2 there makes the row render as an image placeholder instead of text.
		if (wrap.getMessage().getMsgType() == MsgTypeEnum.custom) {
			ChatRoomCustomMessage customMessage = wrap.getCustomMessage();
			if (customMessage.getContentFormat() != null && !customMessage.getContentFormat().isEmpty()) {
				TopicContentData base = customMessage.getContentFormat().get(0);
				if (base != null && base.getMsgType() == 2) {
					return true;
				}
			}
		}
		return false;
	}


	class MessageAdapter extends BaseAdapter {

		public int getCount() {
			return messages.size();
		}

		public Object getItem(int i) {
			return messages.get(i);
		}

		public long getItemId(int i) {
			// Row ids are plain positions, so they change whenever addMessage prepends or drops
			// entries.
			return i;
		}

		public View getView(int position, View view, ViewGroup viewgroup) {
			ViewHolder holder = null;
			// Standard holder reuse: a new row is inflated and tagged with its holder only when
			// the ListView has no recycled view to offer.
			if (view == null) {
				view = LayoutInflater.from(getContext()).inflate(R.layout.chat_small_msg_item, viewgroup, false);

				holder = new ViewHolder();
				view.setTag(holder);
				holder.imageView = (ImageView) view.findViewById(R.id.img);
				holder.textView = (TextView) view.findViewById(R.id.text);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			// The text color is reset on every bind because recycled rows keep whatever state
			// their previous message set.
			holder.textView.setTextColor(getResources().getColor(R.color.white));
			ChatRoomCustomMessage customMessage = messages.get(position).getCustomMessage();
			if (customMessage == null) {
				// 解析失败
				holder.imageView.setImageResource(R.drawable.user_male);
				holder.textView.setText("");
			} else {
				if (isImageMessage(messages.get(position))) {
					StringUtils.displayImage(customMessage.getUserLogoUrl(), holder.imageView, R.drawable.user_male);
					holder.textView.setText(customMessage.getUserName() + ": [图片消息]");
				} else {
					StringUtils.displayImage(customMessage.getUserLogoUrl(), holder.imageView, R.drawable.user_male);

					if (customMessage.getContentFormat() != null && !customMessage.getContentFormat().isEmpty()) {

						SpannableStringBuilder sb = new SpannableStringBuilder(customMessage.getUserName() + ": ");

						SpannableString text;

						if (StockNavigator.currentActivity != null) {

							// The span height is the font's descent minus its ascent; the ascent
							// is negative, so for example ascent -30 and descent 8 give 38 px.
							text = TopicSpanBuilder.buildSpan(customMessage.getContentFormat().get(0), StockNavigator.currentActivity, (int) (holder.textView.getPaint().getFontMetrics().descent - holder.textView.getPaint().getFontMetrics().ascent));
						} else {
							text = new SpannableString(customMessage.getContentFormat().get(0).getText());
						}

						// A non-empty source message id marks a reply, producing for example "Ann:
						// 回复@Bob: hello"; otherwise the row reads "Ann: hello".
						if (!TextUtils.isEmpty(customMessage.getSourceMsgId())) {
							sb.append("回复@" + customMessage.getSourceUserName() + ": ").append(text);
						} else {
							sb.append(text);
						}

						holder.textView.setText(sb);

					} else {
						// 解析失败
						holder.textView.setText(customMessage.getUserName() + ": ");
					}
				}
			}

			return view;
		}

		class ViewHolder {
			ImageView imageView;
			TextView textView;
		}

	}

	/**
	 * Replaces any earlier listener; passing null turns off sending and full screen.
	 */
	public void setActionListener(ActionListener listener) {
		this.listener = listener;
	}

	public void setMsgListVisible(boolean visible) {
		if (!isAdded()) {
			return;
		}
		if (!isLandscape()) {
			return;
		}
		if (visible) {
			viewFinder.find(R.id.landMsgList).setVisibility(View.GONE);
		} else {
			viewFinder.find(R.id.landMsgList).setVisibility(((ToggleButton) viewFinder.find(R.id.commentBtn)).isChecked() ? View.VISIBLE : View.GONE);
		}
	}

	/** The landscape message list is on screen. */
	public boolean isChatShowing() {
		return msgListView != null && msgListView.getVisibility() == View.VISIBLE;
	}

	/**
	 * False until initViews has run, since msgLayout is still null before then.
	 */
	public boolean isEditVisible() {
		if (msgLayout == null) {
			return false;
		}
		return msgLayout.getVisibility() == View.VISIBLE;
	}

	private void showInput() {
		// Makes the bar visible before requesting focus, because a view hidden with GONE cannot
		// take focus.
		msgLayout.setVisibility(View.VISIBLE);
		msgContent.requestFocus();

		showKeyboard(true);
	}

	@Override
	protected <T extends View> T findView(int id) {
		// Returns null before onCreateView and after the view is destroyed, instead of throwing.
		return getView() != null ? (T) getView().findViewById(id) : null;
	}

	public interface ActionListener {

		/**
		 * Returns true when the text was accepted; the fragment clears the input only in that
		 * case.
		 */
		boolean onSend(String roomId, String text);

		void onFullScreen();
	}

	/**
	 * Returns true when the press was consumed. The emoji panel is closed first; only when it is
	 * already hidden does the edit bar close. Returns false when detached or when neither is open.
	 */
	public boolean handleBackPressed() {
		if (!isAdded()) {
			return false;
		}
		if (faceLayout != null && faceLayout.getVisibility() == View.VISIBLE) {
			hideFacePanel();
			return true;
		}
		if (isEditVisible()) {
			hideEditPanel();
			return true;
		}
		return false;
	}
}
