/*
 * Holds a section made of a title TextView and a RecyclerView under a LinearLayout root, which
 * getRoot returns.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LessonOverviewSectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The title comes before the RecyclerView in the arguments, the opposite of the field
     * declaration order.
     */
    public LessonOverviewSectionBinding(LinearLayout rootView, TextView titleView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }
}
