// Stand-in for skin-support (ximsfei skin-support 3.x/4.x): skin.support.app.SkinLayoutInflater (makes a skinnable view for a tag
// name, or null to let the next inflater or the framework make it).
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface SkinLayoutInflater {
    View createView(Context context, String name, AttributeSet attrs);
}
