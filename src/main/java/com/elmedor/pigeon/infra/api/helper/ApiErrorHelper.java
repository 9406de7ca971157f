/*
 * Turns API failures into user-facing text and error visuals, choosing network or server wording
 * by asking NetworkHelper.isNetworkAvailable at the moment of each call. getErrorMessage prefers
 * the exception's own non-blank message when the network is up, and showError toasts that result.
 * showDefaultError toasts a stock text picked by a bit mask, and applyErrorViews sets an image and
 * text on a view's children, with updateErrorTextAndImage supplying the ids EmptyViewBinding uses.
 */
package com.elmedor.pigeon.infra.api.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.android.common.helper.NetworkHelper;
import com.elmedor.common.network.model.TutorApiException;
import com.elmedor.pigeon.infra.api.DrawableRes;
import com.elmedor.pigeon.infra.api.IdRes;
import com.elmedor.pigeon.infra.api.StringResources;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ApiErrorHelper {

    @JvmStatic
    @NotNull
    public static final String getErrorMessage(@Nullable TutorApiException exception) {
        String message;
        // Network state is checked first, so with no connection the net error text is returned
        // even when the exception carries a server message; a null exception is accepted.
        if (!NetworkHelper.isNetworkAvailable()) {
            message = ResourceUtils.getString(StringResources.tutor_api_net_error);
        } else {
            String serverMessage = exception != null ? exception.getErrorMessage() : null;
            // A message that is null, empty or only whitespace counts as absent and falls back to
            // the generic server error; for example "  " yields the server error text.
            if (serverMessage != null && !StringsKt.isBlank(serverMessage)) {
                message = exception != null ? exception.getErrorMessage() : null;
            } else {
                message = ResourceUtils.getString(StringResources.tutor_api_server_error);
            }
        }
        return message;
    }

    @JvmStatic
    public static final void showError(@Nullable TutorApiException exception) {
        ToastUtils.show(getErrorMessage(exception));
    }

    /** The default error text for the current network state. */
    public static void showDefaultError() {
        // Mask 3 sets both bits, so both stock texts are loaded and the network check picks one.
        showDefaultError(null, null, 3);
    }

    // The passed texts are not used: bit 1 of defaultMask selects the default network error text,
    // bit 2 the default server error text; an unselected text stays null.
    public static void showDefaultError(String networkError, String serverError, int defaultMask) {
        String serverText = null;
        String networkText = (defaultMask & 1) != 0 ? ResourceUtils.getString(StringResources.tutor_api_net_error) : null;
        if ((defaultMask & 2) != 0) {
            serverText = ResourceUtils.getString(StringResources.tutor_api_server_error);
        }
        // With the network up the server text is shown, otherwise the network text; with mask 1
        // and the network up, serverText stays null and null is what ToastUtils.show receives.
        if (NetworkHelper.isNetworkAvailable()) {
            ToastUtils.show(serverText);
        } else {
            ToastUtils.show(networkText);
        }
    }

    @JvmStatic
    @JvmOverloads
    public static final void applyErrorViews(@Nullable View v, int imageViewId, int textViewId) {
        TextView textView = null;
        // A null view leaves both lookups null and each missing child is skipped, so the call then
        // changes nothing.
        ImageView imageView = v != null ? (ImageView) v.findViewById(imageViewId) : null;
        if (v != null) {
            textView = (TextView) v.findViewById(textViewId);
        }
        if (NetworkHelper.isNetworkAvailable()) {
            if (imageView != null) {
                imageView.setImageResource(DrawableRes.tutor_api_icon_other_error);
            }
            if (textView != null) {
                textView.setText(ResourceUtils.getString(StringResources.tutor_api_load_other_error));
                return;
            }
            return;
        }
        if (imageView != null) {
            imageView.setImageResource(DrawableRes.tutor_api_icon_no_network_error);
        }
        if (textView != null) {
            textView.setText(ResourceUtils.getString(StringResources.tutor_api_load_no_network_error));
        }
    }

    @JvmStatic
    @JvmOverloads
    public static final void updateErrorTextAndImage(@Nullable View view) {
        applyErrorViews(view, IdRes.emptyImageView, IdRes.emptyTextView);
    }
}
