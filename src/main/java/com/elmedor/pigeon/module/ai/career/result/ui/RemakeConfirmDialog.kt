package com.elmedor.pigeon.module.ai.career.result.ui

import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.elmedor.pigeon.module.ai.career.R

/**
 * Asks before a remake, which costs coins; the result page sets the text and the confirm action.
 */
class RemakeConfirmDialog(fragment: Fragment) : Dialog(fragment.requireContext()) {
    val binding: Binding

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.pigeon_ai_career_remake_dialog, null)
        setContentView(root)
        binding = Binding(root.findViewById(R.id.descView), root.findViewById(R.id.confirmBtn), root.findViewById(R.id.cancelBtn))
        binding.cancelBtn.setOnClickListener { dismiss() }
    }

    class Binding(val descView: TextView, val confirmBtn: TextView, val cancelBtn: TextView)
}
