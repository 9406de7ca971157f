/*
 * Builds a NicknameModifyBinding by hand: it inflates the nickname dialog layout with the owner
 * dialog's context, looks up each required child view by ID in a fixed order, and passes them with
 * the root to the binding constructor. The class is a function object, so each invocation inflates
 * a fresh view tree and returns a new binding.
 */
package com.vallenix.tutor.live.module.nickname.ui

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallenix.tutor.live.LayoutRes
import com.vallenix.tutor.live.ViewIds
import com.vallenix.tutor.live.databinding.NicknameModifyBinding
import com.elmedor.android.common.widget.pressable.PressableTextView
import androidx.viewbinding.ViewBindings

/**
 * Inflates the nickname dialog layout and binds its child views.
 */
class NicknameDialogBinder(private val owner: NicknameDialog) : () -> NicknameModifyBinding {

    override fun invoke(): NicknameModifyBinding {
        val view = LayoutInflater.from(owner.context).inflate(LayoutRes.live_modify_nickname_dialog, null, false)
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the ID that failed and the error below can name it.
        var id = ViewIds.confirmBtn
        val confirmBtn = ViewBindings.findChildViewById<TextView>(view, id)
        if (confirmBtn != null) {
            id = ViewIds.contentView
            val contentView = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            if (contentView != null) {
                id = ViewIds.laterBtn
                val laterBtn = ViewBindings.findChildViewById<PressableTextView>(view, id)
                if (laterBtn != null) {
                    id = ViewIds.modifyNicknameTipsView
                    val modifyNicknameTipsView = ViewBindings.findChildViewById<TextView>(view, id)
                    if (modifyNicknameTipsView != null) {
                        id = ViewIds.nicknameInput
                        val nicknameInput = ViewBindings.findChildViewById<EditText>(view, id)
                        if (nicknameInput != null) {
                            id = ViewIds.nicknameLengthTipsView
                            val nicknameLengthTipsView = ViewBindings.findChildViewById<TextView>(view, id)
                            if (nicknameLengthTipsView != null) {
                                // Reached only when all six lookups succeed; the root is cast to
                                // FrameLayout, so a layout with another root type throws
                                // ClassCastException here.
                                return NicknameModifyBinding(
                                    view as FrameLayout,
                                    confirmBtn,
                                    contentView,
                                    laterBtn,
                                    modifyNicknameTipsView,
                                    nicknameInput,
                                    nicknameLengthTipsView
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if laterBtn is absent, id still equals ViewIds.laterBtn and that resource
        // name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
