package com.elmedor.pigeon.messagebox.ui

import android.content.Context
import com.elmedor.pigeon.messagebox.MessageBoxPresenter
import com.elmedor.pigeon.messagebox.model.CheckInCoinMessageItem

/** A check-in coin message: the coins won and those the next check-in gives. */
class CheckInCoinMessageItemView(context: Context) : MessageItemView(context) {
    fun bind(item: CheckInCoinMessageItem, presenter: MessageBoxPresenter?) {
        bindCommon(item, presenter)
        contentTv.text = "+${item.checkInCoinCount} / +${item.nextCheckInCoinCount}"
    }
}
