// Stand-in for skin-support: skin.support.widget.SkinCompatSupportable (a view that re-applies its
// skinned colors when the skin changes).
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
