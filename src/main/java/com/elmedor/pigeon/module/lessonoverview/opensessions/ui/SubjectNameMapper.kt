package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import com.elmedor.pigeon.model.common.Subject

/**
 * Returns the subject's name without any formatting; a missing name gives an empty string.
 */
object SubjectNameMapper : (Subject) -> String {
    override fun invoke(subject: Subject): String = subject.name.orEmpty()
}
