package com.priroren.stock.ui.component.live.button;

// SKELETON
public class FloatingButton extends androidx.appcompat.widget.AppCompatImageView {
    public FloatingButton(android.content.Context context) {
        super(context);
    }

    public FloatingButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
