package com.elmedor.pigeon.infra.permission

/**
 * Runs the optional wrapped callback on every invoke and ignores isGranted; a null callback does
 * nothing.
 */
class PermissionResultCallback constructor(private val callback: (() -> Unit)?) :
    (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        return callback?.invoke() ?: return
    }
}
