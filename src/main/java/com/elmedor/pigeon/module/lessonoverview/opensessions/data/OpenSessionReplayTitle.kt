package com.elmedor.pigeon.module.lessonoverview.opensessions.data

import com.elmedor.pigeon.common.model.IData

/**
 * The title row above the finished sessions, which can be watched as replays.
 */
class OpenSessionReplayTitle : IData
