/*
 * Bare view holder that only wraps an inflated avatar row view for the adapter.
 */
package com.elmedor.pigeon.module.home.ui.classsapce;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeClassSpaceViewHolder extends RecyclerView.ViewHolder {
    public HomeClassSpaceViewHolder (View view) {
        super(view);
    }
}
