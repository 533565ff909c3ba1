/*
 * Shows a yes/no choice with two check images, records it in chosen and reports it through
 * separate yes and no listeners, plus a click listener on the top-right image. onFinishInflate
 * must look up the child views before any click can arrive, since setClickListeners runs there. A
 * right-hand area (image, text and state label) is restyled on each choice only while rightEnabled
 * is true. On the first yes that area is hidden and shown again three seconds later through
 * handler.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;

/**
 * 融资追保展示样式，带点击监听
 */
public class TraceTopView extends LinearLayout implements View.OnClickListener{

    public ImageView ivIcon;
    public TextView tvTitle;
    public LinearLayout layoutYes;
    public LinearLayout layoutNo;
    public ImageView ivYesCheck;
    public ImageView ivNoCheck;
    public TextView tvRightText;
    public LinearLayout layoutRight;
    public TextView tvRightState;
    public ImageView ivRightTopImg;
    /**
     * Private and initialised false; while it stays false the choice methods return before
     * changing the right-hand area.
     */
    private boolean rightEnabled = false; // 默认为false表示不执行下面有关逻辑
    /**
     * Becomes true after the first yes with rightEnabled set, so the delayed reappearance is
     * scheduled at most once.
     */
    private boolean rightTipShown = false;// 记录tip
    private String tag="TraceTopView";
    private OnYesClickListener yesListener;
    private OnNoClickListener noListener;
    private OnRightTopClickListener rightTopListener;
    /**
     * Created in init with the no-argument constructor, so it posts to the looper of the thread
     * that builds the view.
     */
    private Handler handler;
    private Context context;
    /**
     * True after yes, false after no; getChooseResult returns false before any click.
     */
    public boolean chosen=false;// 标记选中的结果
    /**
     * 选中“否”按钮
     */
    private void selectNo(){
        // The two images swap: the picked option gets chak_04, the other chak_03.
        ivYesCheck.setImageResource(R.drawable.chak_03);
        ivNoCheck.setImageResource(R.drawable.chak_04);
        chosen=false;
        // The no listener always receives false, and the yes listener always receives true.
        if(noListener!=null){
            noListener.onNoClick(false);
        }
        if(!rightEnabled) return;
        setRightViewState(View.VISIBLE);
    }

    /**
     * 选中“是”按钮
     */
    private void selectYes(){
        ivYesCheck.setImageResource(R.drawable.chak_04);
        ivNoCheck.setImageResource(R.drawable.chak_03);
        chosen=true;
        if(yesListener!=null){
            yesListener.onYesClick(true);
        }
        if(!rightEnabled) return;
        if(!rightTipShown){
            setRightViewState(View.GONE);
            // The area is hidden now and made visible after 3000 ms; a later no click shows the
            // area at once, and this runnable still runs when the delay ends.
            handler.postDelayed(new Runnable() { //3秒后提示用户
                public void run() {
                    setRightViewState(View.VISIBLE);
                }
            }, 3000);
        }
        rightTipShown=true;
    }

    private void init(Context context){
        handler=new Handler();
        this.context=context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates the layout into this view, so the IDs looked up in onFinishInflate are found
        // among its own children.
        inflater.inflate(R.layout.a1603, this, true);
    }

    /**
     * 设置监听
     */
    private void setClickListeners(){
        layoutYes.setOnClickListener(this);
        layoutNo.setOnClickListener(this);
        ivRightTopImg.setOnClickListener(this);
    }

    /**
     * Only the image and text visibility follow the argument; tvRightState stays visible and
     * switches between the hint-coloured and red-coloured strings.
     */
    private void setRightViewState(int visible){
        ivRightTopImg.setVisibility(visible);
        tvRightText.setVisibility(visible);
        if(visible==View.GONE){
            tvRightState.setText(context.getResources().getString(R.string.A3661));
            tvRightState.setTextColor(context.getResources().getColor(R.color.text_hint_color));
        }else {
            tvRightState.setTextColor(context.getResources().getColor(R.color.red_primary));
            tvRightText.setTextColor(context.getResources().getColor(R.color.red_primary));
            tvRightState.setText(context.getResources().getString(R.string.A3821));
        }
    }

    public boolean getChooseResult(){
        return chosen;
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view ID, so only the three views wired in setClickListeners reach a case
        // other than the default.
        switch (v.getId()){
            case R.id.layout_yes: selectYes(); break;
            case R.id.layout_no: selectNo();break;
            case R.id.iv_right_top_img:
                if(rightTopListener!=null){
                    rightTopListener.onRightTopClick();
                }
                break;
            default:
                Log.e(tag,tag);
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child views are looked up only here. This runs when the view is inflated from XML,
        // and the single-argument constructor calls it for a view built in code.
        ivIcon= (ImageView) findViewById(R.id.iv_icon);
        tvTitle= (TextView) findViewById(R.id.tv_title);
        layoutYes= (LinearLayout) findViewById(R.id.layout_yes);
        layoutNo= (LinearLayout) findViewById(R.id.layout_no);
        ivYesCheck= (ImageView) findViewById(R.id.iv_yes_check);
        ivNoCheck= (ImageView) findViewById(R.id.iv_no_check);
        tvRightText= (TextView) findViewById(R.id.tvRightText);
        layoutRight= (LinearLayout) findViewById(R.id.layoutRight);
        tvRightState= (TextView) findViewById(R.id.tvRightState);
        ivRightTopImg= (ImageView) findViewById(R.id.ivRightTopImg);

        setClickListeners();
    }


    public void setFinancingNoOnClick(OnNoClickListener listener){
        this.noListener=listener;
    }

    public void setFinancingYesOnClick(OnYesClickListener listener){
        this.yesListener=listener;
    }

    public void setRightTopImgOnclick(OnRightTopClickListener listener){
        this.rightTopListener=listener;
    }

    public interface OnYesClickListener{
        void onYesClick(boolean yes);
    }

    public interface OnNoClickListener{
        void onNoClick(Boolean no);
    }

    public interface OnRightTopClickListener{
        void onRightTopClick();
    }

    public TraceTopView(Context context) {
        super(context);
        init(context);
        onFinishInflate();
    }

    public TraceTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

}
