/*
 * Holds a LinearLayout root with a RecyclerView and a TitleNavigation bar for a course list
 * screen. It is built only through its public constructor.
 */
package com.bramenia.tutor.module.mycourse.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.navigation.TitleNavigation;

public final class MyCourseListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView list;
    public final TitleNavigation navigation;

    public MyCourseListBinding(LinearLayout rootView, RecyclerView list, TitleNavigation navigation) {
        this.rootView = rootView;
        this.list = list;
        this.navigation = navigation;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
