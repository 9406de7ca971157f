package com.elmedor.pigeon.infra.activity

/**
 * The [ReusingActivity] that hosts the login page opened from a live room (LoginSupportImpl.launchLogin).
 */
class LiveLoginActivity : ReusingActivity()
