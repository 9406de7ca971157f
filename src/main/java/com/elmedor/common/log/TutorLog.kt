package com.elmedor.common.log

/** The same tagged logger as [Logger2], under the name the home screen uses. */
class TutorLog {
    companion object : TaggedLogger()
}
