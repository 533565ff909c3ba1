// Stand-in for AnyLayer 2.x (per.goweii.anylayer): AnyLayer.Alignment.Direction under the flat name its callers use.
package per.goweii.anylayer;

public enum AnyLayer$Alignment$Direction {
    HORIZONTAL, VERTICAL
}
