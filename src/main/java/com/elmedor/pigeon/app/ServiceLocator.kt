/*
 * Holds app-wide singletons, each created lazily on first access and then reused.
 */
package com.elmedor.pigeon.app

import com.elmedor.pigeon.api.PigeonAppApi

// simple service locator
object ServiceLocator {

    val reporter by lazy { Reporter() }

    val processor by lazy { Processor() }

    val listener by lazy { Listener() }

    val client by lazy { Client() }

    val pigeonApi by lazy { PigeonAppApi() }
}
