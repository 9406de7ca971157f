package com.elmedor.pigeon.module.userCenter.account.avatar

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.module.userCenter.account.api.ProfileApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Presenter for avatar screens; source is kept for the upload step to decide which cached images
 * to delete.
 */
class AvatarPresenter(val source:Int) : MvpPresenter {
    // Plain field, so it does not clash with getView()
    @JvmField
    var view: AvatarView? = null
    /**
     * Must be assigned before first use, or reading it throws.
     */
    override lateinit var job: Job

    val profileApi by lazy {
        ProfileApi()
    }

    /**
     * Any view other than an AvatarView fails here with ClassCastException.
     */
    override fun attachView(view: MvpView) {
        this.view = (view as AvatarView)
    }

    override fun getView(): MvpView? {
        return view
    }

    override fun onViewAttached(view: MvpView) {
        super.onViewAttached(view as AvatarView)
    }

    override fun onViewDetached(view: MvpView) {
        super.onViewDetached(view as AvatarView)
    }

    override val coroutineContext: CoroutineContext
        get() = super.coroutineContext
}
