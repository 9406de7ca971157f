package com.vallenix.tutor.live.module.phonestate

import android.telephony.PhoneStateListener

/**
 * Hands each call state change (TelephonyManager.CALL_STATE_*) to the manager's observers.
 */
class ManagerPhoneStateListener(private val manager: PhoneStateManager) : PhoneStateListener() {
    @Deprecated("Deprecated in Java")
    override fun onCallStateChanged(state: Int, phoneNumber: String?) {
        manager.notifyStateChanged(state)
    }
}
