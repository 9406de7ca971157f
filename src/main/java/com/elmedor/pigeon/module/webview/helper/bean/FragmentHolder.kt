package com.elmedor.pigeon.module.webview.helper.bean

import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.webview.base.browser.BrowserView

/**
 * The page a share call came from, kept for the share's result.
 */
class FragmentHolder(fragment: BaseFragment, view: BrowserView) : BrowserViewProvider(fragment, view)
