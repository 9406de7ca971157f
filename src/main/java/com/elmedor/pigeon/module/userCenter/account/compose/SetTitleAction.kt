/*
 * Function object that sets its fixed title on whatever TitleNavigation it is invoked with.
 */
package com.elmedor.pigeon.module.userCenter.account.compose

import com.elmedor.pigeon.infra.navigation.TitleNavigation

class SetTitleAction(private val title: String) : Function1<TitleNavigation, Unit> {
    override fun invoke(navigation: TitleNavigation) {
        navigation.setTitle(title)
    }

}
