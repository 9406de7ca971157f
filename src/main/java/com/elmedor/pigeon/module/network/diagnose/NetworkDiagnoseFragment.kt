/*
 * Builds the page from the inflated views, disables the copy button and shows a running message,
 * then starts LoadDiagnoseDomains in the lifecycle scope. diagnose checks the domains one after
 * another, appends each result to a single report and redraws it after every domain. The copy
 * button is enabled only after the last check. The button copies whatever the report holds at that
 * moment.
 */
package com.elmedor.pigeon.module.network.diagnose

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.network.diagnose.databinding.NetworkDiagnoseBinding
import kotlinx.coroutines.launch

/**
 * The network diagnosis page ("pigeon/network/diagnose"): loads the domains to check from the
 * backend (the selected domain set's own domains when that fails), checks each in turn and shows
 * the report, which the button copies.
 */
class NetworkDiagnoseFragment : BaseFragment() {

    /**
     * Created on the first check.
     */
    internal val diagnoseRepo: Lazy<NetworkDiagnoseRepo> = lazy { NetworkDiagnoseRepo() }

    private lateinit var binding: NetworkDiagnoseBinding

    /**
     * Collects the lines from every check; the copy button copies it whole.
     */
    private val report = StringBuilder()

    override fun getLayoutId(): Int = R.layout.tutor_fragment_network_diagnose

    override fun getPageName(): String = "networkDiagnose"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root view must be a LinearLayout, or this cast throws.
        binding = NetworkDiagnoseBinding(view as LinearLayout,
            view.findViewById(DiagnoseResourceIds.copyResultButton), view.findViewById(DiagnoseResourceIds.scrollView),
            view.findViewById(DiagnoseResourceIds.logTextView), view.findViewById(DiagnoseResourceIds.bottomDivider),
            view.findViewById(DiagnoseResourceIds.titleBar))
        view.findViewById<com.elmedor.pigeon.infra.navigation.TitleNavigation>(DiagnoseResourceIds.titleBar)
            .setTitle(getString(R.string.network_diagnose_title))
        // Kept disabled until diagnose has gone through every domain.
        binding.actionButton.isEnabled = false
        binding.actionButton.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("diagnose", report.toString()))
            ToastUtils.show(R.string.network_diagnose_copied)
        }
        binding.resultText.setText(R.string.network_diagnose_running)
        // lifecycleScope is cancelled when the fragment is destroyed, which stops loading and
        // checks that are still running.
        lifecycleScope.launch { LoadDiagnoseDomains(this@NetworkDiagnoseFragment).load() }
    }

    private fun diagnose(domains: List<String>) {
        lifecycleScope.launch {
            // Each check suspends until it finishes on the IO dispatcher, so blocks appear in list
            // order. Two domains give two blocks, then the button is enabled.
            for (domain in domains) {
                report.append(diagnoseRepo.value.check(domain))
                binding.resultText.text = report
            }
            binding.actionButton.isEnabled = true
        }
    }

    companion object {
        /** The selected domain set's main and network test domains. */
        @JvmField
        val DEFAULT_DOMAINS: List<String> = DomainSetManager.selectedSet.let { listOf(it.mainDomain, it.networkTestServer) }

        @JvmStatic
        fun onDomainsLoaded(fragment: NetworkDiagnoseFragment, domains: List<String>) {
            fragment.diagnose(domains)
        }
    }
}
