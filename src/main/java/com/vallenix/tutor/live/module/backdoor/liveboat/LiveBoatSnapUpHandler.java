/*
 * Each event builds snap-up widget data holding a random number from 0 to 999. It reads the widget
 * keys from the WidgetKeys annotation on the LiveBoatSnapUpEventWidgetData class. WidgetFactory
 * turns the keys and the data into a widget event, which the base class passes on as local user
 * data. Without that annotation, null is returned and the event produces nothing. The reported
 * interval is 11000 ms.
 */
package com.vallenix.tutor.live.module.backdoor.liveboat;

import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.widget.WidgetFactory;
import com.vallenix.tutor.live.engine.widget.WidgetKeys;
import com.vallenix.tutor.live.engine.widget.event.LiveBoatSnapUpEventWidgetData;
import com.vallenix.tutor.live.module.backdoor.BackdoorEvent;
import com.vallenix.tutor.live.module.backdoor.UserDataBackdoorHandler;
import com.elmedor.common.log.Logger2;

import kotlin.random.Random;

import org.jetbrains.annotations.Nullable;

@BackdoorEvent(key = "snapUp")
public final class LiveBoatSnapUpHandler extends UserDataBackdoorHandler {
    @Override
    @Nullable
    public IUserData createUserData() {
        LiveBoatSnapUpEventWidgetData liveBoatSnapUpEventWidgetData = new LiveBoatSnapUpEventWidgetData(Random.Default.nextInt(1000));
        // The keys are read from the class annotation, so every event built here shares the same
        // keys and only the random number differs.
        WidgetKeys widgetKeys = LiveBoatSnapUpEventWidgetData.class.getAnnotation(WidgetKeys.class);
        int[] keys = null;
        if (widgetKeys != null) {
            keys = widgetKeys.keys();
        }
        if (keys != null) {
            Logger2.Companion logger = Logger2.Companion;
            logger.tag("EngineExtensions");
            logger.debug("newWidgetEvent " + keys + " " + liveBoatSnapUpEventWidgetData);
            return WidgetFactory.createEvent(keys, liveBoatSnapUpEventWidgetData);
        }
        return null;
    }

    @Override
    public long getIntervalMillis() {
        return 11000;
    }
}
