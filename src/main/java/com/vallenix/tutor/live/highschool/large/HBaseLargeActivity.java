package com.vallenix.tutor.live.highschool.large;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.vallenix.tutor.live.R;
import com.vallenix.tutor.live.common.helper.DialogHelper;
import com.vallenix.tutor.live.frog.FrogLogger;
import com.vallenix.tutor.live.frog.LiveFrogLogger;
import com.vallenix.tutor.live.engine.player.PlayerManager;
import com.vallenix.tutor.live.module.audio.AudioPlayerController;
import com.vallenix.tutor.live.module.capture.ScreenCaptureViewImpl;
import com.vallenix.tutor.live.module.enterroomflow.EnterRoomFlowViewImpl;
import com.vallenix.tutor.live.module.eyeshield.EyeShieldPresenter2;
import com.vallenix.tutor.live.module.menupanel.SlideMenuItem2;
import com.vallenix.tutor.live.module.notification.NoDisturbDialogView;
import com.vallenix.tutor.live.module.phonestate.PhoneStateManager;
import com.vallenix.tutor.live.module.statustip.StatusTipController;
import com.vallenix.tutor.live.room.RoomHandler;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;
import com.vallenix.tutor.live.helper.ViewEventListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the large live and replay room screens. onCreate runs the room's steps in this order:
 * onWindowCreate, initRoomInterface (the room from the intent's extras; false finishes the screen),
 * the layout, initPresenterData (ids, logger, handler), setupViews, bindPresenters (the
 * subclass fills its presenter holder and joins each presenter to its view; the base joins the
 * status tips, the enter-room flow, the slide menu (the head bar's menu button), the eye shield, do-not-disturb, the screenshot and the room's
 * sounds that both rooms share). The room's messages come to
 * handleMessage. Leaving goes through exitRoom, which hands the result to the caller, then
 * onLeaveRoom.
 */
public abstract class HBaseLargeActivity extends AppCompatActivity
        implements View.OnClickListener, RoomHandler.MessageHandler {

    public RoomInterface roomInterface;
    public View rootView;
    public int episodeId;
    public LiveFrogLogger frogLogger;
    public Dialog errorDialog;
    public final long startTime = System.currentTimeMillis();
    /** The head and bottom bars, shown and hidden together; also the room's back-press handlers. */
    public ViewEventListener sceneCallback;
    private PhoneStateManager phoneStateManager;
    /** Plays the room's sounds (YLAudioPlayEvent) for this episode. */
    private AudioPlayerController audioPlayer;
    private boolean roomLeft = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onWindowCreate(savedInstanceState);
        if (!initRoomInterface()) {
            FrogLogger.get().logger.extra("from", toString()).log("/hLarge/invalidEpisode");
            roomLeft = true;
            finish();
            return;
        }
        getLifecycle().addObserver(roomInterface);
        rootView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(rootView);
        initPresenterData();
        setupViews();
        bindPresenters();
    }

    /** The window is created; the room keeps the screen on. */
    public void onWindowCreate(Bundle savedInstanceState) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public abstract int getLayoutId();

    /** Builds roomInterface from the intent; false when the room cannot be entered. */
    public abstract boolean initRoomInterface();

    public abstract LargePresenterHolder getPresenters();

    public void initPresenterData() {
        getPhoneStateObservable();
    }

    public void setupViews() {
        sceneCallback = new ViewEventListener(rootView, rootView.findViewById(R.id.live_bottom_bar),
                rootView.findViewById(R.id.live_head_bar), true);
        sceneCallback.episodeId = episodeId;
        sceneCallback.showFloatingView();
    }

    public void bindPresenters() {
        final LargePresenterHolder holder = getPresenters();
        if (holder.statusTipPresenter != null) {
            holder.statusTipPresenter.attach(new StatusTipController(rootView));
        }
        holder.getEnterRoomFlowPresenter().attach(new EnterRoomFlowViewImpl((ViewGroup) rootView,
                holder.getEnterRoomFlowPresenter()));
        if (holder.slideMenuPresenter != null) {
            holder.slideMenuPresenter.attach(new SlideMenuItem2(rootView, holder.slideMenuPresenter));
        }
        if (holder.eyeShieldPresenter != null) {
            holder.eyeShieldPresenter.init(frogLogger);
            holder.eyeShieldPresenter.attach(new EyeShieldPresenter2(rootView));
        }
        if (holder.noDisturbPresenter != null) {
            holder.noDisturbPresenter.init(frogLogger);
            holder.noDisturbPresenter.attach(new NoDisturbDialogView(this));
        }
        if (holder.screenCapturePresenter != null) {
            holder.screenCapturePresenter.attach(new ScreenCaptureViewImpl(this, rootView, sceneCallback,
                    holder.screenCapturePresenter));
        }
        audioPlayer = new AudioPlayerController();
        audioPlayer.targetEpisodeId = episodeId;
        audioPlayer.playerManager = new PlayerManager(this);
        EventBus.getDefault().register(audioPlayer);
    }

    /** Phone call states (java.util.Observable): the engine and the replay pause for a call. */
    public PhoneStateManager getPhoneStateObservable() {
        if (phoneStateManager == null) {
            phoneStateManager = new PhoneStateManager(this);
        }
        return phoneStateManager;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /** Connects the engine again after an error that offers a retry. */
    public void reinitEngine() {
    }

    public ArrayMap<String, String> getLogParams() {
        return new ArrayMap<>();
    }

    public void toggleControlBar() {
        sceneCallback.toggle();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.live_back) {
            exitRoom("backBtnPressed", 0, null);
        }
    }

    @Override
    public void onBackPressed() {
        if (sceneCallback != null && sceneCallback.onBackPressed()) {
            return;
        }
        DialogHelper.newBuilder(this)
                .setTitle(R.string.live_exit_room)
                .setPositiveButton(new ExitDialogConfirmAction(this), getString(R.string.live_exit))
                .setNegativeButton(dialog -> {
                    dialog.dismiss();
                    return kotlin.Unit.INSTANCE;
                }, null)
                .show();
    }

    /** Leaves from the exit dialog. */
    public void exitRoom() {
        exitRoom("exitDialogConfirm", 0, null);
    }

    /** Hands the result (data) to the caller, leaves the room and closes the screen. */
    public void exitRoom(String logInfo, int resultCode, Intent data) {
        final FrogLogger logger = FrogLogger.get().logger;
        logger.extra("episodeId", episodeId).extra("reason", logInfo);
        for (java.util.Map.Entry<String, String> param : getLogParams().entrySet()) {
            logger.extra(param.getKey(), param.getValue());
        }
        logger.log("/hLarge/exitRoom");
        setResult(resultCode, data);
        if (!roomLeft) {
            onLeaveRoom(true);
        }
        finish();
    }

    /** The room is left: its messages stop and open dialogs close. */
    public void onLeaveRoom(boolean isActivityExit) {
        roomLeft = true;
        roomInterface.handler.removeMessageHandler(this);
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        if (sceneCallback != null) {
            sceneCallback.hideFloatingView();
        }
        if (phoneStateManager != null) {
            phoneStateManager.deleteObservers();
            phoneStateManager.stopListening();
        }
        if (audioPlayer != null) {
            EventBus.getDefault().unregister(audioPlayer);
            audioPlayer.playerManager.release();
            audioPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!roomLeft && roomInterface != null) {
            onLeaveRoom(false);
        }
    }
}
