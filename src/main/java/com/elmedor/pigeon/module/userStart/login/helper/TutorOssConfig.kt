package com.elmedor.pigeon.module.userStart.login.helper

import com.elmedor.pigeon.infra.api.domainset.DomainSetManager

/** Where the app's object storage lives: the main domain of the selected domain set. */
class TutorOssConfig {
    val host: String
        get() = DomainSetManager.selectedSet.mainDomain
}
