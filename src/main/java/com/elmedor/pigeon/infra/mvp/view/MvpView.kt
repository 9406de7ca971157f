package com.elmedor.pigeon.infra.mvp.view

/**
 * The view side of an MVP pair; each screen's view interface extends it with what its presenter
 * shows.
 */
interface MvpView
