/*
 * Handles the end of a live class: adds the room id to LiveAndroid.endedRoomAclIds, tells the
 * delegate, shows a toast, then leaves the room through the activity, either at once or from a
 * task posted to the activity's main handler.
 */
package com.vallenix.tutor.live.highschool.large;


import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.StringResourceIds;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.ToastUtils;

import java.util.Random;

import com.vallenix.tutor.live.room.RoomStateCallback;

public class ClassOverTask extends RoomStateCallback {
    public final HLargeLiveActivity activity;

    public ClassOverTask(HLargeLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClassEnd() {
        int roomAclId = activity.roomInterface.roomConfig.roomId;
        LiveAndroid.endedRoomAclIds.add(roomAclId);
        LiveAndroid.getDelegate().onClassEnded(roomAclId);
        ToastUtils.show(ResourceUtils.getString(StringResourceIds.live_class_is_over_toast));
        // Leave the room right away or after a random delay of one to five seconds
        Random random = new Random();
        // nextInt(6) returns 0 to 5. A 0 exits now, while a 4 posts the exit to run 4000 ms later.
        int delay = random.nextInt(6);
        if (delay == 0) {
            if (activity.isFinishing()) {
                return;
            }
            activity.exitRoom("endClass", 3000, null);
            return;
        }
        activity.mainHandler.postDelayed(() -> {
            // The finishing check runs again when the task fires, because the activity can start
            // finishing during the wait.
            if (!activity.isFinishing()) {
                activity.exitRoom("endClass", 3000, null);
            }
        }, ((long) delay) * 1000);
    }
}
