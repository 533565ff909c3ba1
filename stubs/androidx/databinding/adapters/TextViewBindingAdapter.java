// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (databinding adapters library,
// not served by the registry): the adapter the generated bindings call for android:text.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets the text unless the view already shows it, so an edit keeps its cursor. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        boolean same;
        if (text == null) {
            same = oldText.length() == 0;
        } else if (text instanceof Spanned) {
            same = text.equals(oldText);
        } else {
            same = TextUtils.equals(text.toString(), oldText.toString());
        }
        if (!same) {
            view.setText(text);
        }
    }
}
