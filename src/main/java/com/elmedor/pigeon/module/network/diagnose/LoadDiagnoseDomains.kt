/*
 * Asks the fragment's diagnose repository for the server domain list and passes it to
 * NetworkDiagnoseFragment.onDomainsLoaded. If the list comes back empty or the call fails,
 * DEFAULT_DOMAINS is passed instead.
 */
package com.elmedor.pigeon.module.network.diagnose

import com.elmedor.common.network.model.TutorApiException

internal class LoadDiagnoseDomains(private val fragment: NetworkDiagnoseFragment) {
    suspend fun load() {
        try {
            val response = fragment.diagnoseRepo.value.fetchServers()
            if (response.domains.isEmpty()) {
                NetworkDiagnoseFragment.onDomainsLoaded(fragment, NetworkDiagnoseFragment.DEFAULT_DOMAINS)
                return
            }
            NetworkDiagnoseFragment.onDomainsLoaded(fragment, response.domains)
        } catch (e: TutorApiException) {
            NetworkDiagnoseFragment.onDomainsLoaded(fragment, NetworkDiagnoseFragment.DEFAULT_DOMAINS)
        }
    }
}
