// Stand-in for xchartlib's chart point type under the shortened name some callers use
// (com.zhxh.xchartlib.a.a; com.zhxh.xchartlib.entity.ChartPoint is the same type and extends it):
// a point with a text x value and a number y value.
package com.zhxh.xchartlib.a;

public interface a {

    String xValue();

    float yValue();
}
