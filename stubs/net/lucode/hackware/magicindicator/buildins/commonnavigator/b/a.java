// Stand-in for MagicIndicator 1.x: the decompiled name (commonnavigator.b.a) of PositionData (a tab's
// bounds in the navigator: a/b/c/d its left/top/right/bottom, e/f/g/h its content's; b() is
// width).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.b;

public class a {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;

    public int b() {
        return c - a;
    }

    public int height() {
        return d - b;
    }

    public int contentWidth() {
        return g - e;
    }

    public int horizontalCenter() {
        return a + b() / 2;
    }
}
