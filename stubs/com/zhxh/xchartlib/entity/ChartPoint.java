// Stand-in for xchartlib's com.zhxh.xchartlib.entity.ChartPoint (not served by the registry): a
// chart point with a text x value and a number y value (declared in com.zhxh.xchartlib.a.a, the
// name the chart views use).
package com.zhxh.xchartlib.entity;

public interface ChartPoint extends com.zhxh.xchartlib.a.a {
}
