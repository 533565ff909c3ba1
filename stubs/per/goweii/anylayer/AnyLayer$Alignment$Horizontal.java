// Stand-in for AnyLayer 2.x (per.goweii.anylayer): AnyLayer.Alignment.Horizontal under the flat name its callers use.
package per.goweii.anylayer;

public enum AnyLayer$Alignment$Horizontal {
    CENTER, TO_LEFT, TO_RIGHT, ALIGN_LEFT, ALIGN_RIGHT
}
