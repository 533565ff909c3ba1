// Stand-in for skin-support: the decompiled name (widget.g) of SkinCompatSupportable.
package skin.support.widget;

public interface g extends SkinCompatSupportable {
}
