/*
 * Exposes the root of a chat message item and its three text views for content, icons and
 * nickname. The constructor stores all four arguments as given.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class MessageItemBinding implements ViewBinding {
    public final View rootView;
    public final TextView contentTv;
    public final TextView iconsView;
    public final TextView nicknameTv;

    public MessageItemBinding(View rootView, TextView contentTv, TextView iconsView, TextView nicknameTv) {
        this.rootView = rootView;
        this.contentTv = contentTv;
        this.iconsView = iconsView;
        this.nicknameTv = nicknameTv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
