/*
 * A RecyclerView for chat messages that does three jobs. It passes item recycling on to the
 * adapter when that adapter is a RecyclableAdapter. It reports the first tap or scroll of each
 * touch gesture to a MessageListEventListener. It remembers the first and last visible positions
 * each time the scroll state changes. Every constructor calls init, which wires the recycler
 * listener, the scroll listener and the gesture detector. The flag tapConsumed is set by the
 * gesture listener and cleared by onTouchEvent.
 */
package com.priroren.stock.chatroom.common.recycler;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class MessageRecyclerView extends RecyclerView {
    private com.priroren.stock.chatroom.common.adapter.RecyclableAdapter messageAdapter;
    /**
     * Updated only in onScrollStateChanged, so it stays 0 until the first scroll state change. It
     * can be NO_POSITION (-1) when the list shows no items.
     */
    private int lastVisiblePosition = 0;
    private int firstVisiblePosition = 0;

    public MessageRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public MessageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Runs after the super constructor, by which point the field initializers for
     * recyclerListener, scrollListener and tapConsumed have run, so the listeners registered here
     * are not null.
     */
    private void init(Context context) {
        setRecyclerListener(recyclerListener);
        addOnScrollListener(scrollListener);
        gestureDetector = new GestureDetector(context,new ChatGestureListener());
    }

    private RecyclerListener recyclerListener = new RecyclerListener() {
        @Override
        public void onViewRecycled(ViewHolder holder) {
            // Null when the current adapter is not a RecyclableAdapter; recycled views then get no
            // extra handling.
            if (messageAdapter != null) {
                messageAdapter.onViewRecycled(holder.itemView);
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector sees every event first, so onSingleTapUp, which fires on the ACTION_UP
        // itself, still finds tapConsumed false before the reset below. The detector's result is
        // ignored and super always handles the event, so normal scrolling goes on.
        gestureDetector.onTouchEvent(ev);
        // Clearing the flag at the end of each gesture limits onUserInteract to at most one call
        // per touch gesture, whether it began as a tap or a scroll.
        if(ev.getAction()==MotionEvent.ACTION_CANCEL|| ev.getAction()==MotionEvent.ACTION_UP){
            tapConsumed = false;
        }
        return super.onTouchEvent(ev);
    }

    private GestureDetector gestureDetector;

    private boolean tapConsumed = false;

    private class ChatGestureListener extends GestureDetector.SimpleOnGestureListener{
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if(!tapConsumed&&listViewEventListener!=null){
                listViewEventListener.onUserInteract();
                tapConsumed = true;
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if(!tapConsumed&&listViewEventListener!=null){
                listViewEventListener.onUserInteract();
                tapConsumed = true;
            }
            return true;
        }
    }

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener(){
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager is a LinearLayoutManager too; with any other layout manager both
            // positions keep their last values.
            if(layoutManager instanceof LinearLayoutManager){
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            }
        }
    };

    public void setListViewEventListener(MessageListEventListener listViewEventListener) {
        this.listViewEventListener = listViewEventListener;
    }

    private MessageListEventListener listViewEventListener;
    public interface MessageListEventListener{
        void onUserInteract();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Keeps a typed reference for the recycler listener; passing null or any other adapter
        // type clears it.
        this.messageAdapter = adapter!=null && adapter instanceof com.priroren.stock.chatroom.common.adapter.RecyclableAdapter ? (com.priroren.stock.chatroom.common.adapter.RecyclableAdapter) adapter : null;
        super.setAdapter(adapter);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public int getLastItemPosition() {
        return lastVisiblePosition;
    }

    public int getFirstItemPosition(){
        return firstVisiblePosition;
    }
}
