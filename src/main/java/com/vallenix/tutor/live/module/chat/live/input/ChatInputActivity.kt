package com.vallenix.tutor.live.module.chat.live.input

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.vallenix.tutor.live.R
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.LiveInputBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The room's text input (ChatInputEvent 1): a field over the room with a send button, started for
 * the chat (request 139) and the quiz's blank (200). The text goes back as "input_content":
 * RESULT_OK on send, RESULT_CANCELED with the text so far on back. The room hiding the input
 * (ChatInputEvent with hide) closes it.
 */
class ChatInputActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_INPUT_CONTENT = "input_content"

        fun start(activity: Activity, requestCode: Int, text: String?) {
            activity.startActivityForResult(Intent(activity, ChatInputActivity::class.java)
                .putExtra(EXTRA_INPUT_CONTENT, text), requestCode)
        }
    }

    lateinit var binding: LiveInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        setContentView(R.layout.live_chat_input_livemod)
        binding = LiveInputBinding(findViewById(ViewIds.live_input_block), findViewById(R.id.liveInput), findViewById(ViewIds.liveSendBtn))
        binding.liveInput.setText(intent.getStringExtra(EXTRA_INPUT_CONTENT) ?: "")
        binding.liveInput.requestFocus()
        binding.liveSendBtn.setOnClickListener { finishWith(Activity.RESULT_OK) }
        EventBus.getDefault().register(this)
    }

    private fun finishWith(resultCode: Int) {
        setResult(resultCode, Intent().putExtra(EXTRA_INPUT_CONTENT, binding.liveInput.text?.toString() ?: ""))
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = finishWith(Activity.RESULT_CANCELED)

    @Subscribe
    fun onChatInputEvent(event: ChatInputEvent) {
        if (event.hide) {
            finish()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
