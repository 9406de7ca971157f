/*
 * Drives a large-class replay: the room config comes from the launch intent, bindPresenters builds
 * each replay presenter and gives it a view, and the engine manager plays the media while its
 * callbacks and a progress timer feed the presenters. Input from the control bar, gestures, the
 * speed button, room handler messages and phone state changes all ends in engine manager calls
 * such as resumePlay, pausePlay, seekTo and setReplaySpeed. A seek disables the page buttons and,
 * online, shows a loading tip until onSyncMedia enables them again and refreshes the progress bar.
 */
package com.vallenix.tutor.live.highschool.large;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallenix.tutor.live.LiveAndroid;
import com.vallenix.tutor.live.R;
import com.vallenix.tutor.live.common.data.course.Episode;
import com.vallenix.tutor.live.common.data.episode.EpisodeReplayInfoV2;
import com.vallenix.tutor.live.common.helper.DialogHelper;
import com.vallenix.tutor.live.data.error.EngineErrorEvent;
import com.vallenix.tutor.live.data.error.EngineErrorResType;
import com.vallenix.tutor.live.data.error.ErrorDialogRes;
import com.vallenix.tutor.live.data.error.ErrorResolver;
import com.vallenix.tutor.live.engine.MediaInfo;
import com.vallenix.tutor.live.frog.FrogLoggerFactory;
import com.vallenix.tutor.live.helper.NetworkChangeNotifyHelper;
import com.vallenix.tutor.live.module.ballot.BallotViewContainer;
import com.vallenix.tutor.live.module.chat.replay.ReplayChatView;
import com.vallenix.tutor.live.module.chatballot.ChatBallotViewImpl;
import com.vallenix.tutor.live.module.cornerstone.ReplayCornerStonePresenter;
import com.vallenix.tutor.live.module.dynamiccontent.DynamicContentHolder;
import com.vallenix.tutor.live.module.eventbus.ReplayResumeEvent;
import com.vallenix.tutor.live.module.keynote.mvp.KeynoteView;
import com.vallenix.tutor.live.module.mic.audiomic.AudioMicViewImpl;
import com.vallenix.tutor.live.module.mic.audiomic.ui.AudioMicPanel;
import com.vallenix.tutor.live.module.mic.videomic.VideoMicViewImpl;
import com.vallenix.tutor.live.module.mic.videomic.group.GroupVideoMicViewImpl;
import com.vallenix.tutor.live.module.mic.videomic.ui.VideoMicPanelView;
import com.vallenix.tutor.live.module.phonestate.PhoneStateManager;
import com.vallenix.tutor.live.module.playvideo.PlayVideoView;
import com.vallenix.tutor.live.module.pollvote.PollVotePanel;
import com.vallenix.tutor.live.module.quizindex.QuizIndexViewImpl;
import com.vallenix.tutor.live.module.replayPagePosition.ReplayPagePositionPresenter2;
import com.vallenix.tutor.live.module.replayboat.ReplayBoatEntrance;
import com.vallenix.tutor.live.module.replayloadepisode.EpisodeReplayDialogs;
import com.vallenix.tutor.live.module.replayloadepisode.EpisodeReplayInfoPresenter;
import com.vallenix.tutor.live.module.roomstatus.RoomStatusView2;
import com.vallenix.tutor.live.module.statustip.model.LoadingStatusTip;
import com.vallenix.tutor.live.module.stroke.StrokePadView;
import com.vallenix.tutor.live.module.teachervideo.ReplayTeacherVideoHolder;
import com.vallenix.tutor.live.module.whiteboard.WhiteBoardView;
import com.vallenix.tutor.live.replay.ReplaySpeedParam;
import com.vallenix.tutor.live.room.EnterRoomStep;
import com.vallenix.tutor.live.room.PresenterInjector;
import com.vallenix.tutor.live.room.roominterface.RoomInterface;
import com.vallenix.tutor.live.support.AppContextProvider;
import com.vallenix.tutor.live.ui.GestureMaskView;
import com.vallenix.tutor.live.ui.IReplayCallback;
import com.vallenix.tutor.live.ui.LockableScrollView;
import com.vallenix.tutor.live.ui.widget.DragProgressTip;
import com.vallenix.tutor.live.ui.widget.PageUpListener;
import com.vallenix.tutor.live.ui.widget.PageUpPanelHolder;
import com.vallenix.tutor.live.ui.widget.StrokePad;
import com.elmedor.android.common.dialog.DialogBuilder;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.common.log.Logger2;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * High school large replay.
 */
public class HLargeReplayActivity extends HBaseLargeActivity implements IReplayCallback, ReplayView, Observer {

    /**
     * Concrete holder for the replay presenters; getPresenters hands it out as the shared
     * LargePresenterHolder type, and bindPresenters passes it to PresenterInjector.inject before
     * reading its fields.
     */
    public final ReplayPresenters presenters = new ReplayPresenters();

    /**
     * Play button toggle: when paused it resumes and shows the playing state only if the engine
     * accepted the resume; otherwise it goes through pausePlayback, which also flips the button
     * only on success.
     */
    public final View.OnClickListener controlBarClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (controlBar.isPaused()) {
                if (presenters.engineManager.resumePlay()) {
                    setPlayButtonState(false);
                }
            } else {
                pausePlayback();
            }
        }
    };

    public TextView speedText;
    /**
     * Created only for online replays whose episode is known and whose data is not downloaded;
     * onLeaveRoom unregisters its receiver.
     */
    public NetworkChangeNotifyHelper networkHelper;
    /**
     * Views whose clicks setupViews routes to onClick; an id missing from the layout is skipped
     * there.
     */
    public int[] clickableIds = new int[] {
            R.id.live_back, R.id.live_speed
    };
    public PageUpPanelHolder controlBar;
    /**
     * Chooses how onDrag previews the target: true uses the gesture mask's ward view, false the
     * control bar's drag tip. It starts false and nothing in this class changes it.
     */
    public boolean useGestureMask = false;
    public GestureMaskView gestureMaskView;

    @Override
    public void onWindowCreate(Bundle savedInstanceState) {
        super.onWindowCreate(savedInstanceState);
        // translucent window pixel format
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_h_activity_large_replay;
    }

    /**
     * Missing extras fall back to an empty Bundle so RoomInterface can still be built; the room
     * counts as valid only when the config holds a positive episode id, so 0 or a negative id
     * returns false.
     */
    @Override
    public boolean initRoomInterface() {
        Bundle bundle = getIntent().getExtras();
        if (getIntent().getExtras() == null) {
            bundle = new Bundle();
        }
        roomInterface = new RoomInterface(bundle);
        return roomInterface.roomConfig.episodeId > 0;
    }

    @Override
    public void initPresenterData() {
        // The episode id is copied into several holders; onExit resets only LiveAndroid.currentEpisodeId
        // to 0.
        episodeId = roomInterface.roomConfig.episodeId;
        AppContextProvider.episodeId = episodeId;

        // The log category follows the offline flag, so offline and online replays log under
        // different names.
        frogLogger = FrogLoggerFactory.create(roomInterface.roomConfig.offline ? "offlineReplay" : "onlineReplay");
        // Registers this activity with the room handler so its messages reach handleMessage.
        roomInterface.handler.addMessageHandler(this);

        Episode episode = roomInterface.roomConfig.episode;
        boolean isOffline = roomInterface.roomConfig.offline;
        boolean isOfflineDataPrepared = roomInterface.roomConfig.downloadComplete;
        // Watching network changes is skipped for offline replays, for downloaded data and when no
        // episode object is present; an existing helper is reused rather than replaced.
        if (episode != null && !isOffline && !isOfflineDataPrepared) {
            if (networkHelper == null) {
                networkHelper = new NetworkChangeNotifyHelper(this, new NetworkChangeNotifyHelper.NetworkListener());
            }
            networkHelper.start();
        }

        // Phone state changes arrive in update, which pauses playback on state 2.
        getPhoneStateObservable().addObserver(this);

        LiveAndroid.currentEpisodeId = roomInterface.roomConfig.episodeId;
        super.initPresenterData();
    }

    @Override
    public void bindPresenters() {
        // The cornerstone presenter is created first because both inject calls take it, one for
        // this activity and one for the presenter holder.
        presenters.cornerStone = new ReplayCornerStonePresenter();
        PresenterInjector.inject(this, this, roomInterface, presenters.cornerStone);
        PresenterInjector.inject(this, presenters, roomInterface, presenters.cornerStone);
        // episodeInfo is not created in this method; it is read from the holder after the inject
        // calls and given its dialogs view.
        EpisodeReplayInfoPresenter episodeInfo = presenters.episodeInfo;
        episodeInfo.attach(new EpisodeReplayDialogs(this, episodeInfo));

        super.bindPresenters();

        //init presenters
        presenters.keynote.init(new KeynotePageListener(this));
        presenters.keynote.attach(new KeynoteView(rootView));
        presenters.chat.init();
        presenters.chat.attach(new ReplayChatView(this, rootView, presenters.chat, frogLogger));

        ChatBallotViewImpl chatBallotView = new ChatBallotViewImpl(findViewById(R.id.live_chat_ballot_root), presenters.chatBallot);
        presenters.chatBallot.attach(chatBallotView);

        // The three mic sub-presenters are registered under the mic presenter, whose single replay
        // callback is added to the engine manager below.
        presenters.mic.registerSubPresenter(presenters.audioMic);
        presenters.mic.registerSubPresenter(presenters.videoMic);
        presenters.mic.registerSubPresenter(presenters.groupVideoMic);

        VideoMicPanelView videoMicView = new VideoMicPanelView(rootView);
        VideoMicViewImpl videoMicPresenter = new VideoMicViewImpl(videoMicView);
        presenters.videoMic.attach(videoMicPresenter);

        GroupVideoMicViewImpl groupVideoMicPresenter = new GroupVideoMicViewImpl(rootView);
        presenters.groupVideoMic.attach(groupVideoMicPresenter);

        PlayVideoView playVideoView = new PlayVideoView(rootView);
        presenters.playVideo.attach(playVideoView);

        QuizIndexViewImpl quizIndexView = new QuizIndexViewImpl(rootView, findViewById(R.id.live_pdf_view));
        presenters.pigeonQuizExtraInfo.attach(quizIndexView);
        DynamicContentHolder dynamicContentHolder =
                new DynamicContentHolder((ViewGroup) findViewById(R.id.dynamicContainer),
                        findViewById(R.id.live_keynote_box), presenters.dynamicContent);
        presenters.dynamicContent.attach(dynamicContentHolder);

        presenters.teacherVideo.init();
        ReplayTeacherVideoHolder teacherVideoHolder = new ReplayTeacherVideoHolder(findViewById(R.id.live_container),
                presenters.teacherVideo, frogLogger, episodeId, sceneCallback) {
            @Override
            public void onSelectedChanged(boolean selected) {
                if (selected) {
                    HLargeReplayActivity.this.sceneCallback.onEnterFullscreen();
                }
            }
        };

        StrokePadView strokePadView = new StrokePadView((StrokePad) findViewById(R.id.live_stroke_view));
        presenters.strokeReplay.attach(strokePadView);

        WhiteBoardView whiteBoardView = new WhiteBoardView(rootView, findViewById(R.id.live_keynote_box));
        presenters.whiteBoard.attach(whiteBoardView);

        RoomStatusView2 roomStatusView = new RoomStatusView2(this, new ReplayEndProgressTask(this), sceneCallback);
        presenters.roomStatus.attach(roomStatusView);

        PollVotePanel pollVotePanel = new PollVotePanel((LockableScrollView) findViewById(R.id.live_poll_vote_area));
        presenters.pollVotePresenter.attach(pollVotePanel);

        AudioMicPanel audioMicView = new AudioMicPanel(rootView);
        AudioMicViewImpl audioMicPresenter = new AudioMicViewImpl(audioMicView);
        presenters.audioMic.attach(audioMicPresenter);

        ReplayPagePositionPresenter2 pagePositionPresenter = new ReplayPagePositionPresenter2(controlBar, this,
                sceneCallback, presenters.pagePosition);
        presenters.pagePosition.attach(pagePositionPresenter);
        BallotViewContainer ballotViewContainer = new BallotViewContainer((ViewGroup) findViewById(R.id.live_ballot_container));
        ballotViewContainer.voteSubmitted = true;
        presenters.ballot.init();
        presenters.ballot.attach(ballotViewContainer);

        ReplayBoatEntrance replayBoatEntrance = new ReplayBoatEntrance(this,
                rootView, presenters.boat);
        presenters.boat.attach(replayBoatEntrance);

        presenters.screenCapturePresenter.addVideoViewProvider(videoMicPresenter, playVideoView, teacherVideoHolder);

        //init engine manager.
        presenters.engineManager.init();
        // Six presenter callbacks are added after init, and ReplayProgressListener receives this
        // activity for the timer ticks.
        presenters.engineManager.addCallback(presenters.cornerStone.getReplayControllerCallback());
        presenters.engineManager.addCallback(presenters.largeReplay.getReplayControllerCallback());
        presenters.engineManager.addCallback(presenters.mic.getReplayControllerCallback());
        presenters.engineManager.addCallback(presenters.playVideo.getReplayControllerCallback());
        presenters.engineManager.addCallback(presenters.teacherVideo.getReplayControllerCallback());
        presenters.engineManager.addCallback(presenters.engineConnectivity.getReplayControllerCallback());
        presenters.engineManager.addCountTimerListener(
                new ReplayProgressListener(this));
        // largeReplay is attached with this activity as its ReplayView.
        presenters.largeReplay.attach(this);

    }

    @Override
    public LargePresenterHolder getPresenters() {
        return presenters;
    }

    @Override
    public void setupViews() {
        // controlBar is created here, before the base setup runs; both the play button and the
        // bottom bar's replay callback point back to this activity.
        controlBar = new PageUpPanelHolder(findViewById(R.id.live_bottom_bar));
        controlBar.bottomBar.setReplayCallback(this);
        controlBar.playButton.setOnClickListener(controlBarClickListener);
        super.setupViews();

        gestureMaskView = (GestureMaskView) findViewById(R.id.live_mask);
        gestureMaskView.setWardView(findViewById(R.id.live_ward_view));
        gestureMaskView.setGestureListener(new ReplayGestureListener(this));

        Episode episode = roomInterface.roomConfig.episode;
        // A missing episode leaves the course title empty rather than failing.
        String courseName = episode == null ? "" : episode.getName();
        View courseView = rootView.findViewById(R.id.live_course_desc);
        if (courseView != null && courseView instanceof TextView) {
            ((TextView) courseView).setText(courseName);
        }

        for (int clickableId : clickableIds) {
            View view = rootView.findViewById(clickableId);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }

        speedText = (TextView) findViewById(R.id.live_speed);
        // Playback speed starts at ReplaySpeedParam.X100; applySpeed also stores it as the label's
        // tag, which onClick reads to step to the next speed.
        applySpeed(ReplaySpeedParam.X100);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back is left to the base click handling.
        if (id == R.id.live_back) {
            super.onClick(v);
        } else if (id == R.id.live_speed) {
            // The current speed is read back from the tag applySpeed set on this view, so the tag
            // holds a ReplaySpeedParam from setupViews on.
            ReplaySpeedParam speed = (ReplaySpeedParam) v.getTag();
            applySpeed(speed.next());
            sceneCallback.hide();
            frogLogger.extra("episodeId", episodeId)
                    .logClick("speedPlay");
        }
    }

    @Override
    public void onDrag(float pauseSeconds, float deltaSeconds) {
        if (sceneCallback != null) {
            // Drops any pending post of sceneCallback on its handler while the user drags.
            sceneCallback.getHandler().removeCallbacks(sceneCallback);
        }
        // The preview only updates if the engine manager accepts the drag. The target is
        // pauseSeconds times the duration, so it acts as a ratio: 0.25 on a 200000 ms replay gives
        // 50000 ms.
        if (presenters.engineManager.onDrag()) {
            long totalMilliSeconds = presenters.engineManager.getDurationInMs();
            long pauseProgress = (int)(pauseSeconds * totalMilliSeconds);
            // A positive delta marks a forward drag and sets the ward type view's selected state.
            boolean model = deltaSeconds > 0;
            if (useGestureMask) {
                controlBar.setProgress(pauseProgress, totalMilliSeconds);
                GestureMaskView.WardHolder wardHolder = gestureMaskView.wardHolder;
                if (wardHolder != null) {
                    wardHolder.wardView.setVisibility(View.VISIBLE);
                    // The ward view shows the total duration in its start field and the drag
                    // target in its target field.
                    wardHolder.startTimeText.setText(TimeUtils.formatDuration(totalMilliSeconds));
                    wardHolder.targetTimeText.setText(TimeUtils.formatDuration(pauseProgress));
                    wardHolder.wardTypeView.setSelected(model);
                }
            } else {
                ((DragProgressTip) controlBar.progressTip.getValue()).update(pauseProgress, totalMilliSeconds);
            }

        }
        // The page buttons are disabled on every drag call, even a rejected one;
        // setLoadingState(false) from onSyncMedia enables them again.
        controlBar.pageDownButton.setEnabled(false);
        controlBar.pageUpButton.setEnabled(false);
    }

    /**
     * Commits the value onDrag previewed, hides the scene and ward view, and online shows the data
     * loading tip until onSyncMedia clears it. Offline, setLoadingState is not called here, so the
     * page buttons stay as onDrag left them.
     */
    @Override
    public void onProgress(float pauseSeconds) {
        presenters.engineManager.seekTo(pauseSeconds);
        if (sceneCallback != null) {
            sceneCallback.hide();
        }

        gestureMaskView.hideWardView();

        if (!roomInterface.roomConfig.offline) {
            setLoadingState(true, LoadingStatusTip.DataLoadingTip.INSTANCE);
        }
    }

    /**
     * Same steps as onProgress, but seeks to an absolute time in milliseconds instead of the drag
     * value.
     */
    @Override
    public void onTimeChanged(long millisecond) {
        presenters.engineManager.seekTo(millisecond);
        if (sceneCallback != null) {
            sceneCallback.hide();
        }
        gestureMaskView.hideWardView();
        if (!roomInterface.roomConfig.offline) {
            setLoadingState(true, LoadingStatusTip.DataLoadingTip.INSTANCE);
        }
    }

    /**
     * Ends the loading state a seek began and enables the page buttons; the progress bar and page
     * step index refresh only when the engine manager reports progress started or updated.
     */
    @Override
    public void onSyncMedia() {
        setLoadingState(false, LoadingStatusTip.DataLoadingTip.INSTANCE);
        if (presenters.engineManager.startOrUpdateProgress()) {
            updateProgress(presenters.engineManager.getPlayProgressInMs(), presenters.engineManager.getDurationInMs());
        }
    }

    /**
     * Media info marks the replay data step done only while the room is still being entered; later
     * media info changes nothing here.
     */
    @Override
    public void onMediaInfo(MediaInfo mediaInfo) {
        if (!presenters.enterRoomFlow.isRoomEntered()) {
            roomInterface.handler.updateEnterStep(EnterRoomStep.GET_REPLAY_DATA, true);
        }
    }

    /**
     * Uses the secondary data loading tip rather than the one seeks show.
     */
    @Override
    public void onReplayLoadingStatus(boolean showLoading) {
        setLoadingState(showLoading, LoadingStatusTip.DataLoadingSecondaryTip.INSTANCE);
    }

    @Override
    public void onLeaveRoom(boolean forceClose) {
        // Clears the global episode id that initPresenterData set.
        LiveAndroid.currentEpisodeId = 0;
        // The exit speed is read from the engine manager, so it is logged before the engine
        // manager is destroyed.
        if (frogLogger != null) {
            frogLogger.extra("episodeId", episodeId)
                    .extra("speed", presenters.engineManager.getReplaySpeed())
                    .logEvent("exitSpeed");
        }

        if (presenters.engineManager != null) {
            presenters.engineManager.onDestroy();
        }
        super.onLeaveRoom(forceClose);

        // The network receiver is unregistered here and its reference cleared, so a later leave
        // skips it.
        if (networkHelper != null) {
            BroadcastReceiver receiver = networkHelper.receiver;
            if (receiver != null) {
                networkHelper.context.unregisterReceiver(receiver);
                networkHelper.receiver = null;
            }
        }
    }

    /**
     * The passed Intent is not used: a new result intent carries this episode id as a one-item
     * list plus the team and lesson ids, and goes to the base exitRoom.
     */
    @Override
    public void exitRoom(String typeKey, int extra, Intent annotation) {
        Intent intent = new Intent();
        ArrayList<Integer> episodeIds = new ArrayList<>();
        episodeIds.add(episodeId);
        intent.putIntegerArrayListExtra("episodeIds", episodeIds);
        intent.putExtra("teamId", roomInterface.roomConfig.teamId);
        intent.putExtra("lessonId", roomInterface.roomConfig.getLessonId());
        super.exitRoom(typeKey, extra, intent);
    }

    /**
     * Hides any ward view so a drag preview does not stay on screen.
     */
    @Override
    public void onStop() {
        if (gestureMaskView != null) {
            gestureMaskView.hideWardView();
        }
        super.onStop();
    }

    /**
     * Dispatches room handler messages by their what code, casting obj or reading arg1 as each
     * case needs. 11 starts the engine with replay info, 16 sets teacher audio from arg1 > 0, 8
     * shows an engine error dialog, 6 gives the video, play video, teacher video and audio mic
     * presenters the engine's replay controller, 1 resumes, and 0 and 4 both finish; other codes
     * are ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 11:
            presenters.engineManager.initEngine((EpisodeReplayInfoV2) msg.obj);
            break;
        case 16:
            boolean pauseVoice = msg.arg1 > 0;
            presenters.engineManager.updateReceiveTeacherAudio(pauseVoice);
            break;
        case 8:
            showEngineError((EngineErrorEvent) msg.obj);
            break;
        case 6:
            presenters.groupVideoMic.setReplayEngineCtrl(presenters.engineManager.getReplayCtrl());
            presenters.videoMic.setReplayEngineCtrl(presenters.engineManager.getReplayCtrl());
            presenters.playVideo.setVideoCtrl(presenters.engineManager.getReplayCtrl());
            presenters.teacherVideo.setReplayEngineCtrl(presenters.engineManager.getReplayCtrl());
            presenters.audioMic.setReplayEngineCtrl(presenters.engineManager.getReplayCtrl());
            break;

        case 1:
            // The resume event is posted even if resumePlay then fails; the button changes only on
            // success.
            EventBus.getDefault().post(ReplayResumeEvent.INSTANCE);
            if (presenters.engineManager.resumePlay()) {
                setPlayButtonState(false);
            }
            break;

        case 0:
            finish();
            break;
        case 4:
            finish();
            break;
        default:
            break;
        }
    }

    /**
     * Shows the paused button state only when the engine actually paused.
     */
    public final void pausePlayback() {
        if (presenters.engineManager.pausePlay()) {
            setPlayButtonState(true);
        }
    }

    /**
     * Page buttons are locked while loading and unlocked after, in both modes; the early return
     * means offline replays never show or hide the tip.
     */
    public final void setLoadingState(boolean isLoading, LoadingStatusTip tip) {
        boolean enabled = !isLoading;
        controlBar.pageDownButton.setEnabled(enabled);
        controlBar.pageUpButton.setEnabled(enabled);

        if (roomInterface.roomConfig.offline) {
            return;
        }
        if (isLoading) {
            roomInterface.handler.showTip(tip);
        } else {
            roomInterface.handler.hideTip(tip);
        }
    }

    /**
     * A selected play button shows the paused state.
     */
    public final void setPlayButtonState(boolean pause) {
        Logger2.Companion.debug("onPlayButtonStatus, pause = " + pause);
        controlBar.playButton.setSelected(pause);
    }

    /**
     * Moves the progress bar and, if a page-up listener is set, the page step index to the same
     * position in milliseconds.
     */
    public final void updateProgress(long progressInMs, long totalMilliSeconds) {
        controlBar.setProgress(progressInMs, totalMilliSeconds);

        PageUpListener pageUpListener = controlBar.pageUpListener;
        if (pageUpListener != null) {
            pageUpListener.updatePageStepIndex(progressInMs);
        }
    }

    /**
     * With no engine manager the speed is only shown; the label reads the speed followed by "x",
     * and its tag keeps the param for the next speed click.
     */
    public final void applySpeed(ReplaySpeedParam speed) {
        if (presenters.engineManager != null) {
            presenters.engineManager.setReplaySpeed(speed.getSpeed());
        }
        speedText.setText(speed.getSpeed() + "x");
        speedText.setTag(speed);
    }

    /**
     * Only PhoneStateManager notifications count; data must be an Integer, and a value of 2 pauses
     * playback.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof PhoneStateManager) {
            if (((Integer) data).intValue() == 2) {
                pausePlayback();
            }
        }
    }

    /**
     * A failed course load overrides the event and always uses the GET_COURSE_FAILED resources;
     * otherwise ErrorResolver picks the type. The positive button reconnects and the negative one
     * exits, with texts from the chosen resources.
     */
    public void showEngineError(final EngineErrorEvent errEvent) {
        ErrorDialogRes errorDialogRes;
        if (roomInterface.roomConfig.courseFailed) {
            errorDialogRes = EngineErrorResType.GET_COURSE_FAILED.buildErrorRes(episodeId, errEvent);
        } else {
            errorDialogRes = ErrorResolver.resolve(errEvent).buildErrorRes(episodeId, errEvent);
        }
        DialogHelper.Builder dialogBuilder = DialogHelper.newBuilder(this);
        dialogBuilder.setTitle(errorDialogRes.getTitle());
        dialogBuilder.setPositiveButton
                (new ReplayReconnectClickListener(this), errorDialogRes.positiveText);
        dialogBuilder.setNegativeButton
                (new ReplayExitClickListener(this), errorDialogRes.negativeText);
        dialogBuilder.show();
    }
}
