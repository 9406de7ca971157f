package com.vallenix.tutor.live.engine.widget;

/**
 * 互动白板event数据
 */
public class WidgetEventData extends WidgetData {

}
