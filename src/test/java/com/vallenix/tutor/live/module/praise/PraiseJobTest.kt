/*
 * Joins the praise presenter and view to a test room, posts a correct-answer rank list with two
 * rows, and then delivers the praise widget event (5/10, type 300) whose payload names that rank.
 * The praise card must show and carry the nickname of userId 42's row rather than the first row's.
 * The rank list has to be posted before the event, since the praise is about a rank already shown.
 */
package com.vallenix.tutor.live.module.praise

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.protobuf.ByteString
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.data.quiz.CorrectRankItem
import com.vallenix.tutor.live.engine.widget.WidgetEvent
import com.vallenix.tutor.live.engine.widget.state.QuizStateWidgetData
import com.vallenix.tutor.live.engine.wrappers.proto.common.CommonProto
import com.vallenix.tutor.live.module.eventbus.ShowRankListEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job: while the correct-answer rank is shown, the teacher's praise shows the user's own row on the praise card. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PraiseJobTest {
    private lateinit var live: LiveTestRoom

    @After
    fun leave() = live.leave()

    @Test
    fun teachersPraiseShowsTheUsersRankRow() {
        live = LiveTestRoom(3021)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val root = activity.findViewById<View>(android.R.id.content)
        val presenter = PraisePresenter()
        live.join(presenter, PraiseViewImpl(root, presenter))
        // Two rows with userId 7 first and 42 second, so picking the first row would give "Ravi"
        // and fail the check.
        val ranks = listOf(CorrectRankItem().apply { userId = 7; nickname = "Ravi" },
            CorrectRankItem().apply { userId = 42; nickname = "Asha" })
        // Posted before the praise event so the presenter already holds the rank that the praise
        // refers to.
        EventBus.getDefault().post(ShowRankListEvent(QuizStateWidgetData.RankType.CORRECT, ranks))
        // the praise widget event (org 5, widget 10, event 300): praise the correct-answer rank
        live.deliver(WidgetEvent().apply {
            updateFromProto(CommonProto.Envelope2.newBuilder()
                .setInfo(CommonProto.IntPoint.newBuilder().setIntX(5).setIntY(10)).setType(300)
                .setPayload(ByteString.copyFromUtf8("{\"type\":2}")).build())
        })
        // The container is looked up inside the condition, so it is found once the card is on
        // screen.
        LiveTestRoom.waitFor { activity.findViewById<View>(ViewIds.praiseViewContainer)?.visibility == View.VISIBLE }
        assertEquals("Asha", activity.findViewById<TextView>(ViewIds.nickNameView).text)
        // Detaching the presenter here keeps it from handling events after the test's room is
        // left.
        presenter.detach()
    }
}
