package com.vallenix.tutor.live.download

/** Why a download failed. */
enum class ErrorType {
    unknown,
    networkError,
    fileOpsError,
    fileVerifyError,
    fullDiskError,
    taskCancelled
}
