package com.yuantiku.android.common.network

/** Holds the network initiator that a module installs once. */
class BaseNetworkInitiator {

    /** A module's network set-up. */
    interface Initiator

    var initiator: Initiator? = null

    companion object {
        private val instance = BaseNetworkInitiator()

        @JvmStatic
        var initialized = false

        @JvmStatic
        fun getInstance(): BaseNetworkInitiator = instance
    }
}
