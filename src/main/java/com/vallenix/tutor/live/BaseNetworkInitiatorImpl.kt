package com.vallenix.tutor.live

import com.yuantiku.android.common.network.BaseNetworkInitiator

/** The live module's network initiator, installed once by its init. */
class BaseNetworkInitiatorImpl : BaseNetworkInitiator.Initiator
