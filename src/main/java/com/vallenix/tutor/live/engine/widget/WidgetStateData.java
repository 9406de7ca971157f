package com.vallenix.tutor.live.engine.widget;

/**
 * 互动白板state数据
 */
public class WidgetStateData extends WidgetData {

}
