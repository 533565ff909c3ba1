/*
 * Callbacks for drawing a chart: candles and indicator lines over a row range given by
 * minStarPoint and maxStarPoint, single elements at a start point, plus setters for the
 * description text and screen orientation, and a scroll notification.
 */
package com.norsatra.base.callback;

import com.norsatra.base.data.IElementData;
import com.norsatra.base.data.IEntityData;

import java.util.Map;

/**
 * K线的一些绘制办法
 */
public interface KlDrawCallback {


    /**
     * 画K线
     */
    void drawEntity(IEntityData imageEntity, int minStarPoint, int maxStarPoint);

    /**
     * 画K线各种指标线
     */
    void drawIndicators(Map<String, ?> javaSplineList, Map<String, ?> attrMap, int minStarPoint, int maxStarPoint, IEntityData imageEntity);


    /**
     * 画与K线相关的元素，跟蜡烛图无关
     */
    void drawElement(IElementData imageElement, int mCurStarPoint, IEntityData imageEntity);


    /**
     * 更新界面描述
     */
    void setKlDescription(String description);


    /**
     * 横屏
     */
    void setHorizontalBoo(boolean isHorScreen);

    void onScroll( int distanceX,int i);
}
