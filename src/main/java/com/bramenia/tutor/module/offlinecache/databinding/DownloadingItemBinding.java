/*
 * Holds references to one row's views: a LinearLayout root, three text views for episode count,
 * title and state, and a progress bar. Callers build it through the constructor with views they
 * have already located, and reach the row through getRoot.
 */
package com.bramenia.tutor.module.offlinecache.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class DownloadingItemBinding implements ViewBinding {

    public final TextView downloadingEpisodeCount;
    public final TextView downloadingEpisodeTitle;
    public final ProgressBar downloadingProgressBar;
    public final TextView downloadingState;
    public final LinearLayout root;

    public DownloadingItemBinding(LinearLayout rootView, LinearLayout downloadingContainer, TextView downloadingEpisodeCount, TextView downloadingEpisodeTitle, ProgressBar downloadingProgressBar, TextView downloadingState) {
        this.root = rootView;
        this.downloadingEpisodeCount = downloadingEpisodeCount;
        this.downloadingEpisodeTitle = downloadingEpisodeTitle;
        this.downloadingProgressBar = downloadingProgressBar;
        this.downloadingState = downloadingState;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
