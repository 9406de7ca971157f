/*
 * Combines an episode row's check box with two nested bindings under one root: one for the
 * download part and one for the agenda item part. Callers reach the nested views through download
 * and item, not directly.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class EpisodeItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EpisodeDownloadBinding download;
    @NonNull
    public final AgendaItemBinding item;

    public EpisodeItemBinding(@NonNull View rootView, @NonNull CheckBox checkBox, @NonNull EpisodeDownloadBinding download, @NonNull AgendaItemBinding item) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.download = download;
        this.item = item;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
