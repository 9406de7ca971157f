/*
 * Abstract base of the config, event and state payload types, adding nothing to BaseData.
 */
package com.vallenix.tutor.live.engine.widget;

import com.elmedor.pigeon.common.model.BaseData;

public abstract class WidgetData extends BaseData {

}
