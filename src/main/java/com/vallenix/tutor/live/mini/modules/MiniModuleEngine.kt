package com.vallenix.tutor.live.mini.modules

/**
 * The view side of a mini module. Its presenter is [controller]; [module] is that presenter as P.
 */
abstract class MiniModuleEngine<P> {

    var controller: MiniModuleController<*>? = null

    @Suppress("UNCHECKED_CAST")
    val module: P?
        get() = controller as? P
}
