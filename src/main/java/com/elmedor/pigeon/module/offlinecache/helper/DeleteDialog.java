/*
 * Shows a one-item delete sheet. It inflates a single-item layout into a translucent, cancelable
 * dialog that covers the window and labels the item with the delete string. A tap on the item
 * closes the dialog and is passed on to the caller's listener. A tap elsewhere on the root layout
 * only closes it.
 */
package com.elmedor.pigeon.module.offlinecache.helper;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bramenia.tutor.module.offlinecache.LayoutIds;
import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds;
import com.bramenia.tutor.module.offlinecache.StringIds;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.WindowUtils;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class DeleteDialog {
    @JvmStatic
    public static final void showDeleteDialog(
            @NotNull Context context,
            @NotNull View.OnClickListener onClickListener
    ) {
        String itemString = ResourceUtils.getString(StringIds.tutor_delete);
        final View view = LayoutInflater.from(context).inflate(LayoutIds.tutor_view_single_item_dialog, null);
        // With this theme the dialog covers the window, so the root layout serves as the backdrop
        // that the click handler below listens on.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        WindowUtils.setupDialogWindow(dialog.getWindow());
        int itemViewId = OfflineCacheViewIds.itemView;
        TextView itemView = ViewBindings.findChildViewById(view, itemViewId);
        // A layout without the item view fails here with the missing resource's name instead of
        // later at setText.
        if (itemView == null) {
            String resourceName = view.getResources().getResourceName(itemViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Assumes the layout's root is a RelativeLayout; any other root throws ClassCastException.
        RelativeLayout rootLayout = (RelativeLayout) view;
        itemView.setText(itemString);
        itemView.setOnClickListener(v -> {
            // The dialog is closed before the listener runs, and the listener receives the item
            // view as its argument.
            dialog.dismiss();
            onClickListener.onClick(v);
        });
        // Taps on the item are taken by its own listener, so only taps outside it reach this
        // dismiss-only handler.
        rootLayout.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
