/*
 * Watches the phone call state on devices below Android 12 and republishes each state to
 * java.util.Observable observers. It registers at construction and unregisters when the host
 * activity is destroyed, or paused while finishing. The listening flag makes unregistration happen
 * once, and makes it a no-op where nothing was registered.
 */
package com.vallenix.tutor.live.module.phonestate

import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.Observable

class PhoneStateManager(private val activity: FragmentActivity) : Observable(), LifecycleEventObserver {
    companion object {
        const val NONE = 0
    }

    private val telephonyManagerLazy = lazy {
        activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    private val listenerLazy = lazy {
        ManagerPhoneStateListener(this)
    }

    private var enabled = false

    private var listening = false

    init {
        // Android 12 之前才注册通话状态监听
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            listening = true
            activity.lifecycle.addObserver(this)
            telephonyManagerLazy.value.listen(listenerLazy.value, PhoneStateListener.LISTEN_CALL_STATE)
        }
    }

    fun notifyStateChanged(state: Int) {
        // Observable only delivers to observers after setChanged, and notifyObservers clears the
        // flag again, so every call reaches observers.
        setChanged()
        notifyObservers(state)
    }

    fun stopListening() {
        if (listening) {
            activity.lifecycle.removeObserver(this)
            telephonyManagerLazy.value.listen(listenerLazy.value, PhoneStateListener.LISTEN_NONE)
            listening = false
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when {
            event == Lifecycle.Event.ON_DESTROY -> {
                stopListening()
            }
            // Pausing while finishing releases the listener before destroy arrives; the later
            // ON_DESTROY then finds listening false and does nothing.
            event == Lifecycle.Event.ON_PAUSE && activity.isFinishing -> {
                stopListening()
            }
        }
    }
}
