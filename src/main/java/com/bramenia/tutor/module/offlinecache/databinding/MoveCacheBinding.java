/*
 * Binds a RelativeLayout-rooted view holding a title, an info container, a hint text, two radio
 * buttons in a radio group, and a shared confirm-buttons block. The static bind method finds each
 * child by id in a fixed order and wraps the buttons block in its own binding. It then passes
 * everything to the constructor. If any view is absent it throws instead of returning a partial
 * binding, and getRoot hands back the root.
 */
package com.bramenia.tutor.module.offlinecache.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds;

import com.elmedor.android.common.databinding.ConfirmButtonsBinding;

public final class MoveCacheBinding implements ViewBinding {
    public final ConfirmButtonsBinding buttonLayout;
    public final TextView textTitleView;
    public final RadioButton tutorExternalSdcard;
    public final RadioButton tutorInternalSdcard;
    public final RadioGroup tutorSdcardGroup;
    public final RelativeLayout root;

    public MoveCacheBinding(RelativeLayout rootView, ConfirmButtonsBinding buttonLayout, TextView textTitleView, LinearLayout tutorContainerInfo, RadioButton tutorExternalSdcard, RadioButton tutorInternalSdcard, TextView tutorMoveCacheHint, RadioGroup tutorSdcardGroup) {
        this.root = rootView;
        this.buttonLayout = buttonLayout;
        this.textTitleView = textTitleView;
        this.tutorExternalSdcard = tutorExternalSdcard;
        this.tutorInternalSdcard = tutorInternalSdcard;
        this.tutorSdcardGroup = tutorSdcardGroup;
    }

    /**
     * rootView must contain every listed id and must be a RelativeLayout, because the cast at
     * construction throws ClassCastException otherwise.
     */
    public static MoveCacheBinding bind(View rootView) {
        int id = OfflineCacheViewIds.buttonLayout;
        View buttons = ViewBindings.findChildViewById(rootView, id);
        if (buttons != null) {
            ConfirmButtonsBinding buttonLayout = ConfirmButtonsBinding.bind(buttons);
            id = OfflineCacheViewIds.textTitleView;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            // Each step looks up the next view only if the previous one was found, and advances id
            // only then. Once a view is missing, every later value stays null and id keeps that
            // view's id. For example, with no textTitleView, title is null, id stays
            // textTitleView, group ends null, and the exception names textTitleView.
            id = title == null ? id : OfflineCacheViewIds.tutor_container_info;
            LinearLayout info = title == null ? null : ViewBindings.findChildViewById(rootView, id);
            id = info == null ? id : OfflineCacheViewIds.tutor_external_sdcard;
            RadioButton external = info == null ? null : ViewBindings.findChildViewById(rootView, id);
            id = external == null ? id : OfflineCacheViewIds.tutor_internal_sdcard;
            RadioButton internal = external == null ? null : ViewBindings.findChildViewById(rootView, id);
            id = internal == null ? id : OfflineCacheViewIds.tutor_move_cache_hint;
            TextView hint = internal == null ? null : ViewBindings.findChildViewById(rootView, id);
            id = hint == null ? id : OfflineCacheViewIds.tutor_sdcard_group;
            RadioGroup group = hint == null ? null : ViewBindings.findChildViewById(rootView, id);
            if (group != null) {
                return new MoveCacheBinding((RelativeLayout) rootView, buttonLayout, title, info, external, internal, hint, group);
            }
        }
        // Reached when the buttons block or any later view is missing; getResourceName turns the
        // id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
