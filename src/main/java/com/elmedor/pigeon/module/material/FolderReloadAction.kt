/*
 * Wraps a MaterialFolderListFragment as a no-argument callback that calls its presenter's reload.
 */
package com.elmedor.pigeon.module.material

class FolderReloadAction : () -> Unit {
    private val fragment: MaterialFolderListFragment
    constructor(f: MaterialFolderListFragment) : super() {
        this.fragment = f
    }
    override fun invoke() {
        fragment.presenter.reload()
    }
}
