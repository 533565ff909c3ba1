// Stand-in for xchartlib's com.zhxh.xchartlib.entity.ChartPoint (not served by the registry): a
// chart point with a text x value and a number y value.
package com.zhxh.xchartlib.entity;

public interface ChartPoint {

    String xValue();

    float yValue();
}
