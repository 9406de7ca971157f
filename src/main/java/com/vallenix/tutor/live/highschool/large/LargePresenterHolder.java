/*
 * Base holder for presenters shared by the large-room screens: common presenters sit in public
 * fields, while subclasses such as ReplayPresenters supply the stroke, enter-room-flow, quiz info
 * and dynamic content presenters through the abstract getters, which KeynotePageListener and
 * ErrorExitConfirmAction reach through getPresenters.
 */
package com.vallenix.tutor.live.highschool.large;

import com.vallenix.tutor.live.module.capture.ScreenCapturePresenter;
import com.vallenix.tutor.live.module.dynamiccontent.DynamicContentPresenter;
import com.vallenix.tutor.live.module.enterroomflow.EnterRoomFlowPresenter;
import com.vallenix.tutor.live.module.eyeshield.EyeShieldPresenter;
import com.vallenix.tutor.live.module.menupanel.SlideMenuPresenter;
import com.vallenix.tutor.live.module.notification.NoDisturbPresenter;
import com.vallenix.tutor.live.module.pollvote.PollVotePresenter;
import com.vallenix.tutor.live.module.quizindex.PigeonQuizExtraInfoPresenter;
import com.vallenix.tutor.live.module.statustip.StatusTipPresenter;
import com.vallenix.tutor.live.module.stroke.StrokePresenter;
import com.vallenix.tutor.live.room.annotation.FieldMarker;

/**
 * Large presenters.
 */
public abstract class LargePresenterHolder {

    @FieldMarker
    public StatusTipPresenter statusTipPresenter;
    @FieldMarker
    public ScreenCapturePresenter screenCapturePresenter;
    @FieldMarker
    public SlideMenuPresenter slideMenuPresenter;
    @FieldMarker
    public EyeShieldPresenter eyeShieldPresenter;
    @FieldMarker
    public NoDisturbPresenter noDisturbPresenter;
    @FieldMarker
    public PollVotePresenter pollVotePresenter;

    public abstract StrokePresenter getStrokePresenter();
    public abstract EnterRoomFlowPresenter getEnterRoomFlowPresenter();
    public abstract PigeonQuizExtraInfoPresenter getPigeonQuizExtraInfoPresenter();
    public abstract DynamicContentPresenter getDynamicContentPresenter();

}
