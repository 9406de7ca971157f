/*
 * Defers inflating the stub into a text view, and creating a Handler, until each is first read.
 */
package com.vallenix.tutor.live.module.quiz.helper

import android.os.Handler
import android.view.ViewStub
import android.widget.TextView

class QuizTipHelper(stub: ViewStub) {
    val tipView by lazy {
        val tipView = stub.inflate() as TextView
        tipView
    }
    val handler by lazy {
        val handler = Handler()
        handler
    }
}
