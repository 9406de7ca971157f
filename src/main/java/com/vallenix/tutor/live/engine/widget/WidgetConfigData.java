package com.vallenix.tutor.live.engine.widget;

/**
 * 互动白板config数据
 */
public class WidgetConfigData extends WidgetData {

}
