package com.vallenix.tutor.live.engine.widget;

import com.vallenix.tutor.live.common.data.BaseData;

/**
 * Common base of the config, event and state data held by widgets.
 */
public abstract class WidgetData extends BaseData {

}
