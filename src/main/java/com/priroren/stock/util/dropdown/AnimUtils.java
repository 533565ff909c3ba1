/*
 * Shows a dropdown list in a layer anchored below a view, configured by a FilterConfigBuilder, and
 * returns that layer or null. show fills a RecyclerView in the layer with a DropdownAdapter over
 * the config's items. A row click moves the adapter's highlight, reports the position and text to
 * the listener, writes the text into the optional TextView, then calls w() on the layer. The
 * optional arrow view is turned by createRotateAnimator from the layer's two callbacks.
 */
package com.priroren.stock.util.dropdown;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.AnyLayer$Alignment$Direction;
import per.goweii.anylayer.AnyLayer$Alignment$Horizontal;
import per.goweii.anylayer.AnyLayer$Alignment$Vertical;
import per.goweii.anylayer.b_2;

/**
 * @desc: List-对话框动画展示封装
 */
public class AnimUtils {

    public static AnyLayer show(FilterConfigBuilder config) {
        // A null config or a failed isValid check (no anchor, or an item list
        // StringUtil.isListEmpty rejects) yields null, so callers must check the result before
        // using it.
        if(config == null || !config.isValid()){
            return null;
        }
        AnyLayer filterLayer = AnyLayer.target(config.anchorView);
        filterLayer.u(R.layout.dialog_filter)
                .p(AnyLayer$Alignment$Direction.VERTICAL,
                        AnyLayer$Alignment$Horizontal.CENTER,
                        AnyLayer$Alignment$Vertical.BELOW, true)
                .q(R.color.shadow_background)
                .z(Gravity.CENTER)
                .s(true)
                .r(true)
                .t(new b_2.d_2() {
                    // Starts the arrow's rotation from 180 to 0 degrees and returns 350, the same
                    // value handed to a.e; the rotation itself runs for 300 ms.
                    @Override
                    public long a(View view) {
                        per.goweii.anylayer.a.e(view, 350L);
                        if(config.arrowView!=null)
                            createRotateAnimator(config.arrowView, 180.0f, 0.0f).start();
                        return 350;
                    }

                    // Mirror of a: the arrow turns from 0 back to 180 degrees, and 350 is
                    // returned.
                    @Override
                    public long b(View view) {
                        per.goweii.anylayer.a.f(view, 350L);
                        if(config.arrowView!=null)
                            createRotateAnimator(config.arrowView, 0.0f, 180.0f).start();
                        return 350;
                    }
                });
        // The dialog_filter layout must hold this id; otherwise findViewById returns null and the
        // next line throws.
        RecyclerView recyclerView = filterLayer.x().findViewById(R.id.layer_filter_recyclerview);
        recyclerView.setBackgroundResource(MyApplicationLike.isDayMode() ? R.drawable.white_lt_radius : R.drawable.white_dark_lt_radius);
        DropdownAdapter adapter = new DropdownAdapter(config.items, config.selectedIndex);
        recyclerView.setLayoutManager(new LinearLayoutManager(config.anchorView.getContext()));
        recyclerView.setAdapter(adapter);
        // i indexes config.items, the same list the adapter displays.
        adapter.setOnItemClickListener((quickAdapter, view, i) -> {
            adapter.setSelectedPosition(i);
            String selectText = config.items.get(i);
            if(config.listener!=null){
                config.listener.onItemSelected(i, selectText);
            }
            if(config.textView!=null){
                config.textView.setText(selectText);
            }
            filterLayer.w();
        });

        return filterLayer;
    }

    public static Animator createRotateAnimator(View arrowView, float from, float to) {
        return ObjectAnimator.ofFloat(arrowView, "rotation", from, to)
                .setDuration(300);
    }
}
