// Stand-in for XEditText (com.xw.repo.XEditText; not served by the registry): an EditText whose
// getTextEx() gives the text without the separators a formatted input may show (here: spaces).
package com.xw.repo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class XEditText extends AppCompatEditText {

    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The text as typed, without separator spaces. */
    public String getTextEx() {
        CharSequence text = getText();
        return text == null ? "" : text.toString().replace(" ", "");
    }
}
