/*
 * Compound button built from an inflated layout, exposing its image, text and container views as
 * public fields. Taps on the container layout are forwarded to the registered OnProClickListener
 * with the tapped view; with no listener set they are ignored. The child views are bound in
 * onFinishInflate, which the code-only constructor calls itself because inflating in code does not
 * trigger it.
 */
package com.teldavan.library.widgets;

import com.teldavan.library.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;


public class HaveProButton extends LinearLayout implements View.OnClickListener {

    /**
     * Assigned in onFinishInflate and null until then, like the other two view fields.
     */
    public ImageView proImage;
    public TextView proText;
    public LinearLayout proLayout;
    private OnProClickListener listener;


    public HaveProButton(Context context) {
        super(context);
        init(context);
        onFinishInflate();
    }


    public HaveProButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context ctx) {
        LayoutInflater.from(ctx).inflate(R.layout.hasprobuttondt, this, true);
    }

    @Override
    public void onClick(View view) {

        // Only proLayout registers this class as its click listener, so view is that layout.
        if (listener != null) {
            listener.onProClick(view);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        proLayout = (LinearLayout) this.findViewById(R.id.haspro_lin);
        proImage = (ImageView) this.findViewById(R.id.haspro_img);
        proText = (TextView) this.findViewById(R.id.sure_buy_CustomButton);
        proLayout.setOnClickListener(this);

    }

    public interface OnProClickListener {
        public void onProClick(View view);

    }

    /**
     * Replaces any previous listener; passing null turns forwarding off.
     */
    public void setOnlickListener(OnProClickListener listener) {
        this.listener = listener;
    }
}
