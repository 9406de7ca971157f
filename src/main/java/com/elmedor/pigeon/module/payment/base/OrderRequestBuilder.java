/*
 * Builds open-order requests from a single product or from a list of order items. The product path
 * wraps the product's id and variant into one item with quantity 1 and hands off to the list path.
 * The list path settles the key-from value and the extras list before constructing the request.
 */
package com.elmedor.pigeon.module.payment.base;

import com.elmedor.android.common.configuration.Config;
import android.util.Log;
import com.elmedor.pigeon.model.common.product.Product;
import com.elmedor.pigeon.module.payment.base.model.OpenOrderExtra;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderRequestBuilder {
    @NotNull
    public static final RequestOpenOrder createOpenOrderFromProduct(@NotNull Product product, @Nullable String keyfrom, @Nullable String accreditationSnapshotId, @Nullable OpenOrderExtra extra) {
        int pid = product.getId();
        int varId = product.getVariantId();
        List<RequestOrderItem> list = CollectionsKt.listOf(new RequestOrderItem(pid, varId, keyfrom, 1));
        return createOpenOrderFromItems(list, keyfrom, accreditationSnapshotId, extra);
    }

    @NotNull
    public static final RequestOpenOrder createOpenOrderFromItems(@NotNull List<RequestOrderItem> items, @Nullable String keyfrom, @Nullable String accreditationSnapshotId, @Nullable OpenOrderExtra extra) {
        String finalKeyFrom = keyfrom;
        boolean keyFromBlank;
        // Null, empty and whitespace-only strings such as " " all count as blank.
        if (finalKeyFrom != null && !StringsKt.isBlank((CharSequence) finalKeyFrom)) {
            keyFromBlank = false;
        } else {
            keyFromBlank = true;
        }

        // A blank key-from becomes "app". The warning is logged only in debug builds, so release
        // builds substitute silently.
        if (keyFromBlank) {
            if (Config.isDebug()) {
                Log.w("OrderRequestBuilder", "[ALERT! TEST ONLY!] order keyfrom is empty! using default \"app\" instead!");
            }

            finalKeyFrom = "app";
        }

        List extras;
        // The optional extra becomes a one-element list; without it an empty list is passed, so
        // the request never carries a null extras list.
        if (extra != null) {
            extras = CollectionsKt.listOf(extra);
            if (extras != null) {
                return new RequestOpenOrder(finalKeyFrom, accreditationSnapshotId, extras, items);
            }
        }

        extras = CollectionsKt.emptyList();
        return new RequestOpenOrder(finalKeyFrom, accreditationSnapshotId, extras, items);
    }

}
