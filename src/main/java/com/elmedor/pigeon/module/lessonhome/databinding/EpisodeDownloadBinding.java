/*
 * Holds an episode download row: a LinearLayout root with a title and an EpisodeDownloadStateView.
 * The constructor only stores the views it is given. EpisodeItemBinding nests one of these as its
 * download part.
 */
package com.elmedor.pigeon.module.lessonhome.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.lessonhome.agenda.ui.EpisodeDownloadStateView;

public final class EpisodeDownloadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EpisodeDownloadStateView downloadState;
    @NonNull
    public final TextView title;

    public EpisodeDownloadBinding(@NonNull LinearLayout rootView, @NonNull EpisodeDownloadStateView downloadState, @NonNull TextView title) {
        this.rootView = rootView;
        this.downloadState = downloadState;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
