// Stand-in for skin-support (ximsfei skin-support 3.x/4.x): skin.support.design.app.SkinMaterialViewInflater.
package skin.support.design.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;
import skin.support.design.widget.SkinMaterialTextInputEditText;

public class SkinMaterialViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // Only TextInputEditText is mapped here, so other tags give null; the public skin-support
        // Material inflater also returns skinnable forms of other Material widgets such as
        // TabLayout and TextInputLayout.
        if ("com.google.android.material.textfield.TextInputEditText".equals(name)) {
            return new SkinMaterialTextInputEditText(context, attrs);
        }
        return null;
    }
}
