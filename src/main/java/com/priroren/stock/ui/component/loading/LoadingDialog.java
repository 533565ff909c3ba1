/*
 * Builds a full-width dialog that holds an optional status icon or loading animation above an
 * optional message. The nested Builder collects a context, a message and an icon type. Its
 * create() makes a new dialog with the bottom dialog style, sets the loading_dialog layout, and
 * then appends views to the loading_layout container, icon first and text second. The constructor
 * stops outside touches from dismissing the dialog but lets the back key cancel it, and onCreate
 * stretches the window to the screen width.
 */
package com.priroren.stock.ui.component.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.ui.util.DensityUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        this(context,R.style.MyDialogStyleBottom);
    }

    /**
     * Widens the window to MATCH_PARENT; if the dialog has no window, nothing changes. It runs
     * from onCreate, so it takes effect when the dialog is first shown.
     */
    private void setFullWidth(){
        Window win=getWindow();
        if(win!=null){
            WindowManager.LayoutParams params=win.getAttributes();
            params.width= ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setFullWidth();

    }

    /**
     * Both constructors end here. Builder.create() calls DensityUtil.dp2px for the text margin
     * only after this constructor has called DensityUtil.init with the same context.
     */
    public LoadingDialog(Context context, int themeResId) {
        super(context,themeResId);
        //点击空白处不隐藏对话框
        this.setCanceledOnTouchOutside(false);
        //返回键可以取消
        this.setCancelable(true);

        DensityUtil.init(context);

    }

    public static class Builder {
        private Context context;
        private CharSequence message;

        /**
         * 0 means no icon. A value outside 0 to 5 adds no icon but still counts as nonzero for the
         * text margin below. For example, iconType 7 with a message gives text with a 10 dp top
         * margin and nothing above it.
         */
        private int iconType = 0;
        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a new dialog from the builder's current fields, so one builder can make
         * several dialogs; showing the dialog is left to the caller.
         */
        public LoadingDialog create() {
            LoadingDialog loadingDialog = new LoadingDialog(context);
            loadingDialog.setContentView(R.layout.loading_dialog);

            ViewGroup contentLayout = loadingDialog.findViewById(R.id.loading_layout);
            // 0: 无图标, 1: 加载动画, 2-5: 状态图标
            switch (iconType){
                case 0:
                    break;
                case 1:
                    LoadingBitmapView loadingBitmapView = new LoadingBitmapView(context);
                    LinearLayout.LayoutParams loadingBitmapLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    loadingBitmapView.setLayoutParams(loadingBitmapLp);
                    contentLayout.addView(loadingBitmapView);
                    break;
                // Types 2 to 5 share one ImageView. Type 2 gets the success drawable, 3 and 4 get
                // two different warning drawables, and 5 gets the no-data drawable.
                case 2:
                case 3:
                case 4:
                case 5:
                    ImageView iconImg = new ImageView(context);
                    LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    iconImg.setLayoutParams(iconLp);
                    if(iconType==2){
                        iconImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_success2));
                    }else if(iconType==3)
                        iconImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_warning));
                    else if(iconType==5)
                        iconImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_trade_order_no_data));
                    else if(iconType==4)
                        iconImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_warning_icon));
                    contentLayout.addView(iconImg);
                    break;
            }

            // A null or empty message adds no text view, so iconType 0 with no message leaves the
            // container with no added views.
            if (message != null&&message.length()>0){
                TextView textView = new TextView(context);
                LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if(iconType!=0)
                    textLp.topMargin= DensityUtil.dp2px(10);
                textView.setLayoutParams(textLp);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setGravity(Gravity.CENTER);
                textView.setMaxLines(2);
                // The text colour is picked from day or night mode once, at build time; a later
                // mode switch does not restyle a dialog that is already built.
                textView.setTextColor(ContextCompat.getColor(context,MyApplicationLike.isDayMode()?R.color.c_666666:R.color.c_cccccc));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                textView.setText(message);
                contentLayout.addView(textView);
            }
            return loadingDialog;
        }

        /**
         *              设置样式
         */
        public Builder setIconType(int iconType){
            // Returns this so calls can be chained before create().
            this.iconType=iconType;
            return this;
        }

        public Builder setMessage(CharSequence message){
            this.message =message;
            return this;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface  IconType{
        }
    }
}
