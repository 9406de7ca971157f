/*
 * Feeds PigeonQuizExtraInfoPresenter user data directly, with an offline recorded room injected
 * instead of a live connection. The view is built over the large live layout. Room info, page
 * state and quiz state are handed over in that order, and then the render-complete call is made.
 * The asserts read the index text and the coin text from the activity.
 */
package com.vallenix.tutor.live.module.quizindex

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.elmedor.android.common.util.AppContext
import com.google.protobuf.TextFormat
import com.vallenix.tutor.live.LiveTestRoom
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.RecordedReplay
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.engine.wrappers.lecture.RoomInfo
import com.vallenix.tutor.live.engine.wrappers.lecture.keynote.PageState
import com.vallenix.tutor.live.engine.wrappers.proto.lecture.UserDatasProto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job: on a quiz page of the keynote, the room shows the quiz's number among the keynote's quiz sections. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QuizIndexJobTest {
    @Test
    fun quizPageShowsItsIndexFromTheKeynoteSections() {
        // AppContext is set up before the activity and presenter are built.
        AppContext.init(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setContentView(R.layout.live_h_activity_large_live)
        val presenter = PigeonQuizExtraInfoPresenter()
        // Offline room for episode 3518 with a fixed start time.
        presenter.inject(RecordedReplay.offlineRoom(3518, 1_700_000_000_000L, "hello"))
        presenter.attach(QuizIndexViewImpl(activity.findViewById(android.R.id.content), activity.findViewById(ViewIds.live_pdf_view)))

        val roomInfo = UserDatasProto.RoomInfoProto.newBuilder()
        // Two keynote sections: question 7 on page 51 and question 9 on page 52.
        TextFormat.merge("keynote_info { sections { question_id: 7 pages { id: 51 } } sections { question_id: 9 pages { id: 52 } } }", roomInfo)
        presenter.onUserData(RoomInfo().apply { updateFromProto(roomInfo.build()) })
        // Page 52 lies in the second of the two sections.
        presenter.onUserData(PageState().apply { updateFromProto(UserDatasProto.PageStateProto.newBuilder().setPageId(52).build()) })
        // the page's quiz starts with 5 coins
        presenter.onUserData(LiveTestRoom.state(5, 4, "{\"status\":200,\"liveQuizId\":903,\"rewardCoinCount\":5}"))
        // Called after all the user data; the asserts read the views right after it.
        presenter.onKeynoteRenderComplete()

        val index = activity.findViewById<TextView>(ViewIds.indexView)
        // "Quiz 2": page 52 is in the second section, 2 of the 2 sections listed.
        assertEquals("Quiz 2", index.text.toString())
        assertTrue(index.isShown)
        val coins = activity.findViewById<TextView>(ViewIds.coinCountView)
        // "5" comes from rewardCoinCount in the delivered state.
        assertEquals("5", coins.text.toString())
        assertTrue(coins.isShown)
    }
}
