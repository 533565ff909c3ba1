// Stand-in for AnyLayer 2.x (per.goweii.anylayer): AnyLayer.Alignment.Vertical under the flat name its callers use.
package per.goweii.anylayer;

public enum AnyLayer$Alignment$Vertical {
    CENTER, ABOVE, BELOW, ALIGN_TOP, ALIGN_BOTTOM
}
