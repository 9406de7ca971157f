package com.elmedor.pigeon.classspace.modules

/**
 * Presenter of one header module. The class space presenter sets the class, source and batch,
 * then attaches the module's view (null when the screen has no view of that type).
 */
abstract class ModulePresenter<M : ClassSpaceModule> {

    var host: ModuleHost? = null
    var classId: Int = 0
    var source: String = ""
    var batchId: Long = 0L

    var view: M? = null
        private set

    open fun attach(module: M?) {
        view = module
        if (module != null) onRefresh()
    }

    open fun detach(module: M) {
        view = null
    }

    /** Loads the module's data again, as the feed list is refreshed. */
    abstract fun onRefresh()
}
