/*
 * Turns a failed create-order API exception into user feedback. A server-supplied native url goes
 * first to a server-exception dispatcher wired with dialog and retry routers. Only if that
 * dispatch reports the url unhandled does the code match the error code against business statuses.
 * Most matches show a toast, but a pending order gets a dialog that opens the orders. Toast paths
 * pass null to the dismiss callback through showMessageAndCallback.
 */
package com.elmedor.pigeon.module.payment.helper;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.elmedor.android.common.dialog.DialogBuilder;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.common.network.model.NetworkErrorDetail;
import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.infra.serverexception.DialogRouter;
import com.elmedor.pigeon.infra.serverexception.RetryRouter;
import com.elmedor.pigeon.infra.serverexception.ServerExceptionDispatcher;
import com.elmedor.pigeon.module.payment.R;
import com.elmedor.pigeon.module.payment.base.model.BusinessStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class CreateOrderErrorHandler {
    @NotNull
    public static final CreateOrderErrorHandler instance = new CreateOrderErrorHandler();

    /**
     * The fragment supplies the activity used to build dialogs and is also handed to the
     * dispatcher; the callbacks may be null.
     */
    public static void handleCreateOrderFailure(BaseFragment f, TutorApiException t, Function1<? super DialogInterface, Unit> onDismiss, Function1 onRetryBySwithId, int defaultsMask) {
        // default-argument mask: bit 4 drops onDismiss, bit 8 drops onRetryBySwithId
        if ((defaultsMask & 4) != 0) {
            onDismiss = null;
        }
        if ((defaultsMask & 8) != 0) {
            onRetryBySwithId = null;
        }
        // With no error detail there is no code or url to inspect, so the generic failure toast is
        // shown and onDismiss, if present, receives null.
        if (t.errorDetail == null) {
            instance.showMessageAndCallback(R.string.tutor_create_order_failed, onDismiss);
            return;
        }
        int code = t.getErrorCode();
        NetworkErrorDetail detail = t.errorDetail;
        boolean handled = false;
        // a native url in the error detail lets the server exception handler deal with it first
        if (!TextUtils.isEmpty(detail == null ? null : detail.getNativeUrl())) {
            ServerExceptionDispatcher exceptionHandler = new ServerExceptionDispatcher();
            exceptionHandler.fragment = f;
            exceptionHandler.dialogRouter = new DialogRouter(f.getActivity(), exceptionHandler, (Function1<DialogInterface, Unit>) onDismiss);
            // Without a retry callback the dispatcher gets no retry router at all.
            exceptionHandler.retryRouter = onRetryBySwithId == null ? null : new RetryRouter(onRetryBySwithId);
            // dispatch reports whether the url was handled; false leaves handled unset and falls
            // through to error-code matching.
            handled = exceptionHandler.dispatch(Uri.parse(detail == null ? null : detail.getNativeUrl()));
        }
        if (!handled) {
            if (code == BusinessStatus.PRODUCT_OUT_OF_STOCK.toInt()) {
                instance.showMessageAndCallback(R.string.tutor_toast_lesson_soldout, onDismiss);
            } else if (code == BusinessStatus.PRODUCT_EXPIRED.toInt()) {
                instance.showMessageAndCallback(R.string.tutor_toast_lesson_over, onDismiss);
            } else if (code == BusinessStatus.ORDER_PENDING.toInt()) {
                // The pending-order dialog is skipped entirely when the fragment has no activity,
                // and onDismiss is not invoked on this branch either way.
                FragmentActivity activity = f.getActivity();
                if (activity != null) {
                    DialogBuilder dialogBuilder = new DialogBuilder(activity);
                    dialogBuilder.setMessage(ResourceUtils.getString(R.string.tutor_found_unpaied_order_go_check_it));
                    DismissAndOpenOrderAction openOrders = new DismissAndOpenOrderAction(f);
                    dialogBuilder.setPositiveButton(ResourceUtils.getString(R.string.tutor_go_check), true, (dialog, which) -> openOrders.invoke(dialog));
                    dialogBuilder.setNegativeButton((CharSequence) null);
                    dialogBuilder.show();
                }
            } else if (code == BusinessStatus.ORDER_PAID.toInt()) {
                instance.showMessageAndCallback(R.string.tutor_toast_lesson_paid, onDismiss);
            } else if (!StringsKt.isBlank(t.getErrorMessage())) {
                ToastUtils.showText(t.getErrorMessage());
                if (onDismiss != null) {
                    onDismiss.invoke(null);
                }
            } else {
                instance.showMessageAndCallback(R.string.tutor_create_order_failed, onDismiss);
            }
        }
    }

    /**
     * Toasts the string resource, then calls dismiss with null because no dialog interface exists
     * on this path.
     */
    public final void showMessageAndCallback(int msg, Function1<? super DialogInterface, Unit> dismiss) {
        ToastUtils.show(msg);
        if (dismiss != null) {
            dismiss.invoke(null);
        }
    }
}
