package com.vallenix.tutor.live

/** The live module's entry in the app's account callbacks (registered once by its init). */
class LiveAccountCallback
