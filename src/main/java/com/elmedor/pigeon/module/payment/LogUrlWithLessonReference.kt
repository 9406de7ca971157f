/*
 * Callback that passes an enter-lesson URL on to the fragment's logEvent.
 */
package com.elmedor.pigeon.module.payment

internal class LogUrlWithLessonReference(
        private val receiver: PayLessonSuccessFragment) : (String) -> Unit {
    override fun invoke(enterLessonUrl: String) =
            receiver.logEvent(enterLessonUrl)

}
