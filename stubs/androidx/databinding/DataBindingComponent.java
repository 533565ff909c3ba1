// Stand-in for androidx.databinding.DataBindingComponent (databinding library, not served by the
// registry). The app's binding adapters are all static, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
