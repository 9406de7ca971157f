/*
 * Tracks whether the student's screen is in the foreground or background and reports it to the
 * live engine as UpdateStudentOnlineType user data. It reports on lifecycle ON_START and ON_STOP,
 * when a controller is attached, on handler message 7, and when an incoming StudentState disagrees
 * with the local flag. Each attempt is logged first, and the send happens only if a controller
 * exists and is connected. init must run before use, since it reads the room config.
 */
package com.vallenix.tutor.live.module.onlinestate;

import android.app.Activity;
import android.os.Build;
import android.os.Message;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.tutor.live.common.mvp.BaseP;
import com.vallenix.tutor.live.engine.LiveEngineController;
import com.vallenix.tutor.live.engine.userdata.IUserData;
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentEnterResult;
import com.vallenix.tutor.live.engine.wrappers.lecture.StudentState;
import com.vallenix.tutor.live.engine.wrappers.lecture.roomstate.UpdateStudentOnlineType;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.vallenix.tutor.live.module.cornerstone.CornerstoneListener;
import com.elmedor.pigeon.debuglog.DebugLogger;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnlineStatePresenter extends BaseP<OnlineStateView> implements CornerstoneListener {

    @Nullable
    private LiveEngineController liveEngineCtrl;
    private int episodeId;
    /**
     * Starts as true, so any report sent before the first ON_START says the student is in the
     * background.
     */
    private boolean isOnlineStateInBackStage = true;
    @Nullable
    private Activity activity;

    @NotNull
    @Override
    public Class<OnlineStateView> getViewClass() {
        return OnlineStateView.class;
    }

    public final void init(@Nullable Activity activity) {
        this.activity = activity;
        // Requires the room interface and its config to be available when init is called.
        episodeId = getRoomInterface().roomConfig.episodeId;
    }

    private final IUserData newUpdateStudentOnlineType(boolean onBackStage) {
        UpdateStudentOnlineType type = new UpdateStudentOnlineType();
        type.setOnBackStage(onBackStage);
        return type;
    }


    public final void onStart() {
        // The flag is updated before reporting so the sent data and the log carry the new state.
        isOnlineStateInBackStage = false;
        reportStudentOnlineState("onStart");
    }

    public final void onStop() {
        isOnlineStateInBackStage = true;
        reportStudentOnlineState("onStop");
        // Drops the Activity reference once it is finishing, so later logs record null for the
        // activity fields instead of holding the Activity.
        if (activity != null && activity.isFinishing()) {
            activity = null;
        }
    }

    private final void reportInfo(String eventName) {
        String activityInfo;
        // isInMultiWindowMode exists only from API 24. Older devices log only the configuration,
        // e.g. "config=0" instead of "multi=false, config=0".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StringBuilder sb = new StringBuilder("multi=");
            // With no activity, the builder appends the text "null".
            sb.append(activity != null ? activity.isInMultiWindowMode() : null);
            sb.append(", config=");
            sb.append(activity != null ? activity.getChangingConfigurations() : null);
            activityInfo = sb.toString();
        } else {
            StringBuilder sb = new StringBuilder("config=");
            sb.append(activity != null ? activity.getChangingConfigurations() : null);
            activityInfo = sb.toString();
        }
        // The cast assumes FrogLogger.get() returns a FrogLogger; otherwise it throws
        // ClassCastException.
        DebugLogger debugLogger = FrogLogger.get();
        ((FrogLogger) debugLogger).logger
                .extra("errorType", activity != null ? activity.isFinishing() : null)
                .extra("details", activityInfo).extra("status", isOnlineStateInBackStage)
                .logEvent("/OnlineStatePresenter/" + eventName);
    }

    public void reportStudentOnlineState(@NotNull String eventName) {

        // Logging happens before the connection check, so skipped sends still leave a record.
        reportInfo(eventName);

        // Nothing is queued when the send is skipped. The current state goes out only on a later
        // trigger, such as setLiveEngineCtrl or message 7.
        if(!(liveEngineCtrl != null && liveEngineCtrl.isConnected())){
            return;
        }

        try {
            if (liveEngineCtrl != null) {
                liveEngineCtrl.sendUserData(newUpdateStudentOnlineType(isOnlineStateInBackStage));
            }
        } catch (IOException ex) {
            // A failed send is logged under its own event name and is not retried.
            reportInfo("UpdateStudentOnlineTypeFail");
        }
    }

    public final void setLiveEngineCtrl(@Nullable LiveEngineController liveEngineCtrl) {
        this.liveEngineCtrl = liveEngineCtrl;
        // Attaching a controller immediately pushes the current foreground or background state.
        reportStudentOnlineState("setLiveEngineCtrl");
    }

    @Override
    public void handleMessage(@NotNull Message msg) {
        super.handleMessage(msg);
        // Only what value 7 causes a re-report, which is logged as "onConnected"; other messages
        // are left to the base class.
        if (msg.what == 7) {
            reportStudentOnlineState("onConnected");
        }
    }

    @Override
    public void onUserData(@NotNull IUserData sdkData) {
        if (sdkData instanceof StudentEnterResult) {
            StudentState studentState = ((StudentEnterResult) sdkData).getStudentState();
            if (studentState != null) {
                // Unwraps the enter result and re-enters this method, so the StudentState branch
                // below handles it.
                onUserData(studentState);
            }
        } else if (sdkData instanceof StudentState) {
            // When checkupBackstage against the local flag returns false, the local state is sent
            // again to bring the server back in line.
            if (!((StudentState) sdkData).checkupBackstage(isOnlineStateInBackStage)) {
                reportStudentOnlineState("STUDENT_STATE");
            }
        }

    }

    @Override
    public void onStateChanged(@NotNull LifecycleOwner source, @NotNull Lifecycle.Event event) {
        super.onStateChanged(source, event);
        // Only ON_START and ON_STOP are handled; other events go only to the base class.
        switch (event) {
            case ON_START:
                onStart();
                break;
            case ON_STOP:
                onStop();
                break;
        }
    }

}
