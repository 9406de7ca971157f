package com.elmedor.pigeon.usercollect.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedor.pigeon.module.usercollect.databinding.TutorUserInfoItemViewBinding
import com.elmedor.pigeon.usercollect.model.UserInfoCollectFrom
import com.elmedor.pigeon.usercollect.model.UserInfoItem

/** One step of the user-info collection: a title, its counter ("2/3") and a close button. */
abstract class UserInfoView(context: Context) : ConstraintLayout(context) {
    val binding = TutorUserInfoItemViewBinding.inflate(LayoutInflater.from(context), this)

    protected var viewDelegate: UserInfoViewDelegate? = null

    init {
        addView(binding.root)
        binding.closeBtn.setOnClickListener { viewDelegate?.onCloseBtnClick() }
    }

    fun setDelegate(delegate: UserInfoViewDelegate) {
        viewDelegate = delegate
    }

    /** The step's title text. */
    protected abstract val titleRes: Int

    open fun bind(item: UserInfoItem, index: String, source: UserInfoCollectFrom) {
        binding.titleView.setText(titleRes)
        binding.indexView.text = index
        setValue(item.value)
    }

    /** Shows [value] as the step's current value. */
    open fun setValue(value: String?) {}
}
