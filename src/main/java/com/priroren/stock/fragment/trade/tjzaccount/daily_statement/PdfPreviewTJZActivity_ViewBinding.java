/*
 * Connects PdfPreviewTJZActivity's annotated fields to views in its layout and routes clicks on
 * open_way_btn to onViewClicked. The constructor looks up each required view, casts it, assigns it
 * to the activity's package-visible fields, and attaches a debounced click listener. unbind
 * reverses this by clearing those fields and the listener.
 */
package com.priroren.stock.fragment.trade.tjzaccount.daily_statement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priroren.stock.R;

public class PdfPreviewTJZActivity_ViewBinding implements Unbinder {
    private PdfPreviewTJZActivity target;

    /**
     * Kept so unbind can detach the click listener it set.
     */
    private View viewOpenWayBtn;

    @UiThread
    public PdfPreviewTJZActivity_ViewBinding(final PdfPreviewTJZActivity target, View source) {
        this.target = target;

        View view;
        target.titleBackImg = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'titleBackImg'", ImageView.class);
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.rlPdfRoot = Utils.findRequiredViewAsType(source, R.id.rl_pdf_root, "field 'rlPdfRoot'", RelativeLayout.class);
        // A missing view makes findRequiredView throw; the description string names the field and
        // method for that error.
        view = Utils.findRequiredView(source, R.id.open_way_btn, "field 'open_way_btn' and method 'onViewClicked'");
        target.open_way_btn = Utils.castView(view, R.id.open_way_btn, "field 'open_way_btn'", FrameLayout.class);
        viewOpenWayBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PdfPreviewTJZActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBackImg = null;
        target.titleName = null;
        target.rlPdfRoot = null;
        target.open_way_btn = null;

        viewOpenWayBtn.setOnClickListener(null);
        viewOpenWayBtn = null;
    }
}
