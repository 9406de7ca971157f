/*
 * Presenter that writes a clipped avatar image to the crop cache file and then hands the upload to
 * UploadAvatarCoroutine, after showing loading on the view. The view field is set only in attach,
 * so calls made before attach show nothing. The upload step reads this presenter's view, source
 * and profileApi, and launches work in its scope.
 */
package com.elmedor.pigeon.module.userCenter.account.avatar

import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.module.userCenter.account.api.ProfileApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class AvatarPresenter(val source:Int) : MvpPresenter<AvatarView> {
    // Plain field, so it does not clash with getView()
    @JvmField
    var view: AvatarView? = null
    override lateinit var job: Job

    /**
     * Built on first access; UploadAvatarCoroutine calls updateAvatar on it.
     */
    val profileApi by lazy {
        ProfileApi()
    }

    override fun attach(view: AvatarView) {
        this.view = view
        super.attach(view)
    }

    override fun detach(view: AvatarView) {
        super.detach(view)
    }

    /** Keeps the clipped image as the crop cache file and uploads it. */
    fun uploadAvatarByHttp(image: ByteArray) {
        launch {
            view?.showLoading()
            // The write runs on the IO dispatcher and finishes before the upload step, which reads
            // the same cropPath.
            withContext(Dispatchers.IO) { File(AvatarCache.cropPath).writeBytes(image) }
            UploadAvatarCoroutine(this@AvatarPresenter)()
        }
    }

    override val coroutineContext: CoroutineContext
        get() = super.coroutineContext
}
