// Stand-in for MagicIndicator 1.x: the decompiled name (a) of FragmentContainerHelper; a is
// getImitativePositionData (the position of a tab, or one made up beside the row for an index
// past either end).
package net.lucode.hackware.magicindicator;

import java.util.List;

public class a {
    public static net.lucode.hackware.magicindicator.buildins.commonnavigator.b.a a(
            List<net.lucode.hackware.magicindicator.buildins.commonnavigator.b.a> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        net.lucode.hackware.magicindicator.buildins.commonnavigator.b.a result =
                new net.lucode.hackware.magicindicator.buildins.commonnavigator.b.a();
        net.lucode.hackware.magicindicator.buildins.commonnavigator.b.a referenceData;
        int offset;
        if (index < 0) {
            offset = index;
            referenceData = positionDataList.get(0);
        } else {
            offset = index - positionDataList.size() + 1;
            referenceData = positionDataList.get(positionDataList.size() - 1);
        }
        result.a = referenceData.a + offset * referenceData.b();
        result.b = referenceData.b;
        result.c = referenceData.c + offset * referenceData.b();
        result.d = referenceData.d;
        result.e = referenceData.e + offset * referenceData.b();
        result.f = referenceData.f;
        result.g = referenceData.g + offset * referenceData.b();
        result.h = referenceData.h;
        return result;
    }
}
