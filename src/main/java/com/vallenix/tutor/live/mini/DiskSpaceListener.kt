package com.vallenix.tutor.live.mini

/**
 * Told when the device has too little disk space for the classroom.
 */
interface DiskSpaceListener {
    fun onDiskSpaceInsufficient()
}
