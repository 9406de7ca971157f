package com.elmedor.pigeon.infra.share.model

/** What a share is about; pages' shares go out as [OTHER]. */
enum class ShareContentType {
    OTHER
}
