/*
 * Provides a follow button sized 72 by 28 dp as a menu item's action view, and passes taps to
 * clickListener when one is set.
 */
package com.priroren.stock.chatroom.view;

import android.content.Context;
import androidx.core.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.priroren.stock.R;

/**
 * 操作栏 --关注
 */

public class AttentionActionProvider extends ActionProvider {

    private View.OnClickListener clickListener;

    protected AttentionActionProvider() {
        super(null);
    }

    public AttentionActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.chat_attention_button, null, false);

        // The dp sizes are converted to pixels with the display density. Example: at density 3 the
        // button is 216 by 84 px.
        view.setLayoutParams(new ViewGroup.LayoutParams((int)(72 * getContext().getResources().getDisplayMetrics().density), (int)(28 * getContext().getResources().getDisplayMetrics().density)));

        Button btn = view.findViewById(R.id.button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap is ignored instead of causing an error.
                if (clickListener == null) {
                    return;
                }

                clickListener.onClick(view);
            }
        });

        return btn;
    }
}
