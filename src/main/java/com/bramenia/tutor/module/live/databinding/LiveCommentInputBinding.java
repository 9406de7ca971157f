/*
 * Keeps references to the comment input layout's views: a text field, a hint label, a tags
 * container and a custom tags view, all inside a LinearLayout root. The constructor copies each
 * argument into its field, and getRoot returns the root.
 */
package com.bramenia.tutor.module.live.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.live.outroom.ui.EpisodeCommentTagsView;

public final class LiveCommentInputBinding implements ViewBinding {
    public final EpisodeCommentTagsView commentTagsView;
    public final EditText inputField;
    public final TextView hintText;
    public final LinearLayout tagsContainer;
    public final LinearLayout rootView;

    /**
     * Parameter order differs from field order, with commentTagsView last, so positional callers
     * must follow this list.
     */
    public LiveCommentInputBinding(
            LinearLayout rootView,
            EditText inputField,
            LinearLayout tagsContainer,
            TextView hintText,
            EpisodeCommentTagsView commentTagsView) {
        this.rootView = rootView;
        this.inputField = inputField;
        this.tagsContainer = tagsContainer;
        this.hintText = hintText;
        this.commentTagsView = commentTagsView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
