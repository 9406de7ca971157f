package com.elmedor.pigeon.referrer

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.elmedor.android.mediator.router.Router
import com.elmedor.pigeon.infra.router.BaseRouter
import com.elmedor.pigeon.infra.router.UriHelper2
import com.elmedor.pigeon.module.userStart.login.helper.AutoLoginState

/**
 * "pigeon/referrer?utm_content=…": a campaign link that opened the app; its utm_content is kept
 * for the next login, as the install referrer's is. No page opens.
 */
class ReferrerRouter : BaseRouter(false, *UriHelper2.buildUris("pigeon/referrer")) {

    override fun resolveFragment(uri: Uri?): Class<out Fragment>? = null

    override fun handle(router: Router?, uri: Uri?, originBundle: Bundle?): Boolean {
        AutoLoginState.saveUtmContent(uri?.getQueryParameter("utm_content"), fromReferrer = false)
        return true
    }
}
