/*
 * Shows a notice banner that can be closed, with a tap that opens a dialog listing every notice
 * and a background flash that runs once per key. The host sets the text with setNotesContents and
 * wires the dialog with bindDetailClick. It then calls setNeedStartBgAnimate, setNoteKey and
 * showBgAnimateIfNeeded, which flashes only if that key is not yet marked in the BIG_NEWS_NOTE
 * preferences. Each dialog row is a List<String> holding title, time, content, a link flag and the
 * values that openNotice passes on. Closing sets hidden, which the setVisibility override then
 * enforces.
 */
package com.priroren.stock.ui.component;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.ArgbEvaluator;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.tool.DensityUtils;

import java.util.List;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class StockBigNewView extends RelativeLayout implements SkinCompatSupportable {

    /**
     * This is the same object as the view itself: inflate with attachToRoot true returns the
     * parent it attached to, so the listeners and background set through rootView land on
     * StockBigNewView.
     */
    private View rootView;
    private ImageView notesImage;
    private TextView notesView;
    private int color;
    private boolean needStartBgAnimate;
    private String noteKey;
    /**
     * Once true, the setVisibility override keeps the view GONE whatever visibility the host asks
     * for.
     */
    boolean hidden = false;
    private SkinCompatBackgroundHelper skinHelper;
    private Context context;

    public StockBigNewView(Context context) {
        this(context, null);
    }

    public StockBigNewView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public StockBigNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        skinHelper = new SkinCompatBackgroundHelper(this);
        // Reads the background attributes so that applySkin can reapply them when the skin
        // changes.
        skinHelper.loadFromAttributes(attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_big_news_header, this, true);
        notesImage = rootView.findViewById(R.id.iv_note);
        notesView = rootView.findViewById(R.id.tv_notes);
        rootView.findViewById(R.id.iv_big_news_close).setOnClickListener(view -> onCloseClick(view));
    }

    private void onCloseClick(View view) {
        // hidden must be set so that later setVisibility calls from the host cannot bring the
        // banner back.
        hidden = true;
        rootView.setVisibility(GONE);
    }

    /**
     * Does nothing for a null row or a row with fewer than six entries.
     */
    final void openNotice(SystemBasicActivity activity, List<String> item) {
        //公告内容
        if (item != null && item.size() > 5) {
            ScreenRouter.openNewsContentById(item.get(5), "公告", 17, item.get(4));
        }
    }

    private boolean isNoteShown(Context context, String key) {
        // Shown flags live in the private preferences file BIG_NEWS_NOTE, one boolean per note
        // key, and read false for keys never written.
        SharedPreferences sharedPreferences = context.getSharedPreferences("BIG_NEWS_NOTE", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, false);
    }

    private void markNoteShown(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("BIG_NEWS_NOTE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, true);
        editor.apply();
    }

    /**
     * Builds a dialog with one row per notice, in list order. Any exception while building, such
     * as a row with fewer than three entries, is printed and no dialog is shown.
     */
    final void showNoticeDialog(List<List<String>> list, Context context) {
        try {
            View noticesView = LayoutInflater.from(context).inflate(R.layout.layout_notice_dialog, null);
            LinearLayout root = noticesView.findViewById(R.id.ll_notices_root);
            ScrollView scrollView = noticesView.findViewById(R.id.sv_notices_root);
            // 内容超过半屏时限制滚动区域的高度
            scrollView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Runs on the first layout only, because it removes itself. For example, with
                    // a 1920 px screen, 1200 px of notices are capped at 960 px, while 700 px keep
                    // WRAP_CONTENT. Content added later is not checked again.
                    int noticeHeight = v.getHeight();
                    ViewGroup.LayoutParams layoutParams = scrollView.getLayoutParams();
                    if (noticeHeight > DensityUtils.getScreenHeight(context) / 2) {
                        layoutParams.height = DensityUtils.getScreenHeight(context) / 2;
                    } else {
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    }
                    scrollView.setLayoutParams(layoutParams);
                    scrollView.removeOnLayoutChangeListener(this);
                }
            });
            View iv_notices_close = noticesView.findViewById(R.id.iv_notices_close);
            for (int i = 0; i < list.size(); i++) {
                root.addView(createNoticeItem(list.get(i), context));
            }
            // The close button, the back key and a touch outside all cancel this dialog.
            final Dialog dialog = new Dialog(context, R.style.AlphaDialogStyle);
            dialog.setContentView(noticesView);
            iv_notices_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the title, time and content views from entries 0 to 2. A "[查看]" link is added only for
     * rows with at least five entries whose entry 3 is "1" and whose entry 4 is non-empty.
     */
    private View createNoticeItem(final List<String> item, final Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_my_message_detail, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, DensityUtils.dp2px(context, 18.0F), 0, 0);
        rootView.setLayoutParams(layoutParams);
        TextView my_message_detail_title = rootView.findViewById(R.id.my_message_detail_title);
        TextView my_message_detail_time = rootView.findViewById(R.id.my_message_detail_time);
        TextView my_message_detail_content = rootView.findViewById(R.id.my_message_detail_content);
        my_message_detail_title.setText(item.get(0));
        my_message_detail_time.setText(item.get(1));
        String content = item.get(2);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(content);
        if (item.size() > 4 && "1".equals(item.get(3)) && !TextUtils.isEmpty(item.get(4))) {
            sb.append(" [查看]");
            // The span starts one past the content so the space stays plain. For content "abc" the
            // builder holds "abc [查看]" of length 8, and the span covers 4 to 8.
            sb.setSpan(new NoticeLinkSpan(this, context, item), content.length() + 1, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, taps would not reach the ClickableSpan.
            my_message_detail_content.setMovementMethod(LinkMovementMethod.getInstance());
        }
        my_message_detail_content.setText(sb);
        return rootView;
    }

    /**
     * Gives notice links a fixed colour with no underline; subclasses supply onClick.
     */
    abstract class ColoredClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint textPaint) {
            super.updateDrawState(textPaint);
            //设置链接颜色
            textPaint.setColor(Color.parseColor("#ff458CF5"));
            //去掉下划线
            textPaint.setUnderlineText(false);
        }
    }

    /**
     * Called on each frame of the colour animation started in startBgAnimate.
     */
    private void setColor(int color) {
        this.color = color;
        if (rootView != null) {
            rootView.setBackgroundColor(color);
        }
        invalidate();
    }

    @Override
    public void applySkin() {
        if (skinHelper != null) {
            skinHelper.applySkin();
        }
    }

    public int getColor() {
        return color;
    }

    /**
     * Only the key is stored; it selects which preference flag showBgAnimateIfNeeded checks and
     * sets.
     */
    public void setNoteKey(String noteKey, String text) {
        this.noteKey = noteKey;
    }

    public void bindDetailClick(final List<List<String>> list, final Context context) {
        // Sets the listener on the view itself, replacing any earlier one; the list is handed to
        // showNoticeDialog unchanged on each tap.
        rootView.setOnClickListener(new NoticeDetailClickListener(this, list, context));
    }

    public void showBgAnimateIfNeeded() {
        // The flag is written right after the animation starts, so each key flashes at most once
        // across app runs unless the preferences are cleared.
        if (needStartBgAnimate && !isNoteShown(context, noteKey)) {
            startBgAnimate();
            markNoteShown(context, noteKey);
        }
    }

    @SuppressLint("RestrictedApi")
    public void startBgAnimate() {
        ValueAnimator anim;
        // The colour set is chosen by skin mode. Each sequence starts and ends on the same colour,
        // so the view returns to its base colour.
        if (MyApplicationLike.SKIN_MODE == 1) {// 1、夜间模式
            anim = ValueAnimator.ofInt(
                    0xFF1F222D, 0xFF46433A, 0XFF1F222D);
        } else {
            anim = ValueAnimator.ofInt(0xFFFFFFFF, 0XFFFFF9E4, 0xFFFFFFFF);
        }
        // ArgbEvaluator blends the packed colours channel by channel; plain int interpolation
        // would give wrong in-between colours.
        anim.setEvaluator(new ArgbEvaluator());
        anim.addUpdateListener(animation -> setColor((Integer) animation.getAnimatedValue()));
        // A repeat count of 2 means three passes of 1500 ms, 4500 ms in all, and each frame calls
        // setColor.
        anim.setRepeatCount(2);
        anim.setDuration(1500);
        anim.start();
    }


    public void setNeedStartBgAnimate(boolean needStartBgAnimate) {
        this.needStartBgAnimate = needStartBgAnimate;
    }

    public void setNotesContents(String notesContents) {
        if (notesView != null) {
            notesView.setText(notesContents);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Covers every caller, including onCloseClick, so once closed the view stays GONE.
        super.setVisibility(hidden ? GONE : visibility);
    }
}
