package com.bramevan.library.utils;

/**
 * @description: 图表绘制工具（调用方目前只导入，未使用任何成员）
 */
public class ChartDrawUtil {
}
