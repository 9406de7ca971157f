/*
 * Drives the live-class chat input bar: it keeps a normalized draft, decides whether sending is
 * allowed from chat-disabled and ban state, throttles sends and shows a ban banner. Text typed on
 * a separate input screen comes back through onActivityResult, which normalizes it with
 * updateDraft and, on RESULT_OK, hands it to sendMessage. canSend is the one check shared by
 * updateDraft, sendMessage and refreshInput, so a ban change takes effect the next time any of
 * them runs. The quick-phrase panel is built lazily on first use, and its selections and
 * dismissals are wired back to this view.
 */
package com.vallenix.tutor.live.module.chat.live

import android.animation.ObjectAnimator
import android.content.Intent
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.FragmentActivity
import com.vallenix.tutor.live.ColorRes
import com.vallenix.tutor.live.LiveAndroid
import com.vallenix.tutor.live.StringResourceIds
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.common.helper.LiveStateHelper
import com.vallenix.tutor.live.engine.wrappers.lecture.base.Role
import com.vallenix.tutor.live.engine.wrappers.lecture.base.UserEntry
import com.vallenix.tutor.live.engine.wrappers.lecture.chat.SendMessage
import com.vallenix.tutor.live.frog.LiveFrogLogger
import com.vallenix.tutor.live.module.chat.ChatPanel
import com.vallenix.tutor.live.module.chat.live.quickphrases.QuickPhrasesController
import com.vallenix.tutor.live.module.eventbus.ChatMessageSentEvent
import com.vallenix.tutor.live.module.eventbus.TrialUserChatEvent
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.log.Logger2
import org.greenrobot.eventbus.EventBus
import java.io.IOException
import java.util.regex.Pattern

class LiveChatInputView(activity: FragmentActivity,
                        view: View,
                        presenter: LiveChatPresenter,
                        recorder: LiveFrogLogger) : ChatPanel(activity, view, presenter, recorder), ChatView {

    /**
     * Time in milliseconds of the last successful send, or of the last send rejected as too
     * frequent; it starts at zero, so the first send is never throttled.
     */
    var lastSendTime: Long = 0
    /**
     * Text that sendMessage posts: newlines are turned into spaces, runs of spaces are collapsed
     * and the ends are trimmed.
     */
    var draftText = ""
    val livePresenter: LiveChatPresenter = presenter
    var bannerAnimator: ObjectAnimator? = null
    var awaitingResult = false

    /**
     * 快捷短语的代理，延迟初始化
     */
    val quickPhrases: QuickPhrasesController by lazy {
        val quickPhraseStub = view.findViewById<View>(ViewIds.liveQuickPhrasesStub) as? ViewStub
        // 这里处理一个细节，如果快捷短语面板ViewStub存在，那么一定是第一次访问，面板没有inflate出来过，所以需要inflate一次
        val quickPhrasesRoot: View = quickPhraseStub?.inflate() ?: view.findViewById(ViewIds.liveQuickPhrasesContainer)
        QuickPhrasesController(
            view = quickPhrasesRoot,
            rootView = binding.rootView,
            onPhraseSelected = TextSubmitAction(this@LiveChatInputView),
        ).apply {
            onDismissListener = RefreshKeyboardAction(this@LiveChatInputView)
        }
    }

    init {
        chatWrapper.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

        binding.quickPhrasesEntryView.apply {
            visibility = View.VISIBLE
            setOnClickListener(QuickPhrasesEntryClickListener(this@LiveChatInputView))
        }

        binding.chatHintView.setOnClickListener(ChatInputClickListener(this))
    }

    override fun onActivityResult(data: Intent?, resultCode: Int) {
        // Cleared before the null check, so a result that carries no text still ends the wait.
        awaitingResult = false
        val inputContent = data?.getStringExtra("input_content") ?: return
        updateDraft(inputContent)
        // The draft is stored whatever the result code is; only the send is skipped when the
        // result is not RESULT_OK.
        if (resultCode == android.app.Activity.RESULT_OK) {
            sendMessage(false)
        }
    }

    override fun hideQuickPhrases() = quickPhrases.hide()

    /**
     * Example: "a\nb   c " becomes draftText "a b c". A null or empty draft clears draftText and
     * leaves the input field as it is. The field is updated only while canSend is true, and it
     * gets singleLine, which keeps the space runs and edges that draftText drops.
     */
    fun updateDraft(draft: String?) {
        if (draft.isNullOrEmpty()) {
            draftText = ""
            return
        }
        val singleLine = draft.replace('\n', ' ')
        draftText = StringBuilder(singleLine).run {
            var i = 0
            while (i < length) {
                if (get(i) == ' ') {
                    var j = i + 1
                    // j is never advanced, because deleting at j shifts the next character into
                    // place, so the loop removes every space after the first one in a run.
                    while (j < length && get(j) == ' ') {
                        deleteCharAt(j)
                    }
                }
                i++
            }
            toString().trim()
        }
        if (!canSend()) {
            return
        }

        setInputText(singleLine)
    }

    /**
     * Non-mentor messages come back unchanged. For mentor messages the pattern is built from a
     * string resource formatted with the current user's nickname, quoted so that regex characters
     * in it match literally. A user without a nickname falls back to the default nickname derived
     * from the id, and no user gives an empty name. Group 1 of each match gets a background
     * highlight.
     */
    override fun toDisplayText(msg: SendMessage): CharSequence {
        val content = msg.content ?: ""
        if (msg.sendRole != Role.MENTOR) {
            return content
        }

        val mentionFormat = Pattern.compile(
            ResourceUtils.formatString(
                StringResourceIds.live_mention_every_one,
                Pattern.quote(LiveAndroid.getUser()?.let { val nickname = it.nickname; if (nickname != null && nickname.isNotEmpty()) nickname else UserEntry.getDefaultNickname(it.id) } ?: "")
            )
        )
        val builder = SpannableBuilder(content)

        val matcher = mentionFormat.matcher(content)
        while (matcher.find()) {
            // 高亮提及的部分
            builder.setRange(matcher.start(1), matcher.end(1))
            val highlightColor = ResourceUtils.getColor(ColorRes.live_color_FFF8E71C)
            // An empty group is skipped, so no zero-length span is set.
            if (builder.start < builder.end) {
                builder.spannable.setSpan(BackgroundColorSpan(highlightColor), builder.start, builder.end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        return builder.spannable
    }

    override fun setBannedState(banned: Boolean, animation: Boolean) {
        if (banned) {
            /**
             * 是否全体禁言
             */
            binding.banView.text = if (livePresenter.isAllBanned) {
                ResourceUtils.getString(StringResourceIds.live_toast_all_banned)
            } else if (livePresenter.isBanned) {
                ResourceUtils.getString(StringResourceIds.live_toast_banned)
            } else {
                ""
            }
            if (binding.banView.visibility != View.VISIBLE) {
                binding.banView.visibility = View.VISIBLE
                if (animation) {
                    // The slide-in is deferred to a pre-draw callback, so it runs only after the
                    // banner has been laid out.
                    OneShotPreDrawListener.add(binding.banView, BannerShowCallback(binding.banView, this))
                }
            }
        } else {
            // An unban is ignored while the presenter still reports either ban; only the text is
            // refreshed to match the ban that remains.
            if (livePresenter.isAllBanned || livePresenter.isBanned) {
                binding.banView.text = if (livePresenter.isAllBanned) {
                    ResourceUtils.getString(StringResourceIds.live_toast_all_banned)
                } else if (livePresenter.isBanned) {
                    ResourceUtils.getString(StringResourceIds.live_toast_banned)
                } else {
                    ""
                }
                return
            } else if (!animation) {
                binding.banView.visibility = View.GONE
            } else {
                // A running slide is cancelled first, so two animators never drive translationX at
                // once; the banner then slides right by its own width over 500 ms.
                bannerAnimator?.cancel()
                bannerAnimator = ObjectAnimator.ofFloat(
                    binding.banView, View.TRANSLATION_X, 0F, binding.banView.width.toFloat()
                ).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    duration = 500
                    addListener(BannerAnimatorListener(this@LiveChatInputView))
                }.also {
                    it.start()
                }
            }
        }
    }

    fun canSend(): Boolean {
        return !LiveStateHelper.isChatDisabled() && !livePresenter.isBanned && !livePresenter.isAllBanned
    }

    fun sendMessage(needClearInput: Boolean) {
        if (draftText.isEmpty() || !canSend()) {
            return
        }
        // Sends within 2000 ms of the last one are rejected, and each rejected attempt restarts
        // that window, so repeated taps keep being blocked. With needClearInput the field and the
        // draft are both emptied.
        if (System.currentTimeMillis() - lastSendTime <= 2000L) {
            lastSendTime = System.currentTimeMillis()
            ToastUtils.show(ResourceUtils.getString(StringResourceIds.live_toast_message_send_too_frequently))
            if (needClearInput) {
                binding.chatHintView.setText("")
                updateDraft("")
            }
            return
        }
        // A null user counts as a trial user, as does trialUser set to true; either case posts
        // TrialUserChatEvent and sends nothing.
        if (LiveAndroid.getUser()?.trialUser != false) {
            EventBus.getDefault().post(TrialUserChatEvent)
            return
        }
        // draftText and the field are cleared only after livePresenter.sendMessage returns. After an
        // IOException the draft stays and can be resent.
        try {
            livePresenter.sendMessage(draftText)
            EventBus.getDefault().post(ChatMessageSentEvent)
            lastSendTime = System.currentTimeMillis()
            draftText = ""
            setInputText("")
        } catch (e: IOException) {
            ToastUtils.show(ResourceUtils.getString(StringResourceIds.live_toast_message_send_failed))
            Logger2.instance.error(e, "")
        }
    }

    fun setInputText(text: CharSequence?) {
        binding.chatHintView.setText(text ?: "")
    }

    override fun refreshInput() {
        val sendable = canSend()
        // While sending is blocked, the field shows empty text and is disabled. The draft itself
        // is kept and reappears once canSend is true again.
        val text = if (canSend()) draftText else ""
        setInputText(text)
        binding.chatHintView.isEnabled = sendable
    }

    /**
     * Tints the drawable green when selected and grey otherwise; an image without a drawable only
     * gets its selected flag.
     */
    fun updateIconState(imageView: ImageView, isSelected: Boolean) {
        imageView.drawable?.let {
            val color = if (isSelected) ResourceUtils.getColor(ColorRes.tutor_color_app_green) else ResourceUtils.getColor(ColorRes.tutor_color_std_C004)
            androidx.core.graphics.drawable.DrawableCompat.setTint(it, color)
        }
        imageView.isSelected = isSelected
    }
}
