/*
 * Dismisses the clicked dialog first, then routes from the given fragment to the order list URI,
 * passing null as the final argument.
 */
package com.elmedor.pigeon.module.payment.helper

import android.content.DialogInterface
import com.elmedor.android.mediator.order.OrderUris
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.router.UriRouterRegistry

class DismissAndOpenOrderAction(val fragment: BaseFragment) : Function1<DialogInterface, Unit> {
    override fun invoke(d: DialogInterface) {
        d.dismiss()
        UriRouterRegistry.route(fragment, OrderUris.LIST_URI, null)
    }
}
