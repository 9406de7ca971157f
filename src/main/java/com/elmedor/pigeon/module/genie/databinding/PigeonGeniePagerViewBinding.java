/*
 * Binds the pager page layout by inflating it straight into a given parent. The parent then serves
 * as this binding's root, and the RecyclerView is looked up under it.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.pigeon.module.genie.R;

/**
 * Views of pigeon_genie_pager_view.xml, merged into the page view that inflates it.
 */
public final class PigeonGeniePagerViewBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final RecyclerView recyclerView;

    private PigeonGeniePagerViewBinding(View rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static PigeonGeniePagerViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Inflating with a parent and no attach flag attaches the layout's views to that parent,
        // which is why the RecyclerView is searched for in parent.
        inflater.inflate(R.layout.pigeon_genie_pager_view, parent);
        RecyclerView recyclerView = parent.findViewById(R.id.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(R.id.recyclerView));
        }
        // The parent itself becomes rootView, since the inflated views now hang under it.
        return new PigeonGeniePagerViewBinding(parent, recyclerView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
