package com.norsatra.base.callback;

import com.norsatra.base.data.IElementData;
import com.norsatra.base.data.IEntityData;

/**
 * @Description: 用于绘制单个element的监听器，主要用于绘制一些图标类
 */
public interface ElementDrawer {

    /**
     * @param element  第i个绘图元素，当绘制第i个元素时，会调用这个方法，你可以在这个地方处理自己的绘制，比如绘制文字、矩形、鱼尾
     * @param i        第i个绘图元素
     * @param imageEntity 绘制壳，包含了绘图状态
     */
    void drawElementAt(IElementData element, int i, IEntityData  imageEntity);

    /**
     * 为了重用对象，使用中每次调用绘制都会调用该方法重置实例
     */
    void reset();

}
