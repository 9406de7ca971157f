package com.elmedor.pigeon.module.lessonoverview.opensessions

/** Forwards to the fragment's back handling. */
class FragmentRetryAction(
    private val fragment: OpenSessionsFragment
) : () -> Unit {
    override fun invoke() {
        // Retrying leaves the page, the same as a back press.
        fragment.onBackPressed()
    }
}
