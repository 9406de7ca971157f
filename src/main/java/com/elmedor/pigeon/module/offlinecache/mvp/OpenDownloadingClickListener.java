/*
 * Click listener on the home page that opens the downloading list fragment, passing an argument
 * that asks for a transparent status bar.
 */
package com.elmedor.pigeon.module.offlinecache.mvp;

import android.os.Bundle;
import android.view.View;

import com.elmedor.pigeon.infra.fragment.BaseFragment;

public class OpenDownloadingClickListener implements View.OnClickListener {
    public final OfflineCacheHomeFragment fragment;

    public OpenDownloadingClickListener(OfflineCacheHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle args = new Bundle();
        // Same key and value the home list uses when opening a lesson's episodes.
        args.putBoolean("activity_transparent_status_bar", true);
        OfflineCacheHomeFragment fragment = this.fragment;
        fragment.startFragment(OfflineCacheDownloadingFragment.class, args);
    }
}
