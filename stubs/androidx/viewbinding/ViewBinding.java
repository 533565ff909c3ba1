// Stand-in for androidx.viewbinding.ViewBinding (viewbinding library, not served by the registry):
// the type every generated view-binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    /** The outermost view of the bound layout (for a merge layout, the parent it was merged into). */
    @NonNull
    View getRoot();
}
