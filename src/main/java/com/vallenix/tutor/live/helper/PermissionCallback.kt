package com.vallenix.tutor.live.helper

/** Runs the action once a permission is granted. */
class PermissionCallback(private val onGranted: () -> Unit) : () -> Unit {
    override fun invoke() {
        onGranted()
    }
}
