package com.elmedor.pigeon.module.lessonoverview.opensessions.ui

import com.elmedor.pigeon.model.common.Subject

/**
 * Returns the subject's name property as is, without any formatting.
 */
object SubjectNameMapper : (Subject) -> String {
    override fun invoke(subject: Subject): String = subject.name
}
