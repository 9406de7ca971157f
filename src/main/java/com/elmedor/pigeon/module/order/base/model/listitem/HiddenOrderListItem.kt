package com.elmedor.pigeon.module.order.base.model.listitem

/** An order list entry of a product type that the app does not show; lists drop it. */
class HiddenOrderListItem : IOrderListItem
