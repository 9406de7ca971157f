package com.vallenix.tutor.live.common.data.episode

/** The result of checking a replay chunk against its expected checksum (md5 is the expected value). */
class ChunkCheckResult(@JvmField val valid: Boolean, @JvmField val md5: String)
