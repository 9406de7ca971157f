/*
 * Wraps an already inflated material list screen, binding its RecyclerView and TitleNavigation
 * children under a LinearLayout root. The bind method looks up the list first, then the navigation
 * bar. It throws a NullPointerException naming the resource of whichever ID was missing.
 */
package com.bramenia.tutor.module.material.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.module.material.MaterialViewIds;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;

public final class MaterialListBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView list;
    public final TitleNavigation navigation;

    public MaterialListBinding(LinearLayout rootView, RecyclerView list, TitleNavigation navigation) {
        this.rootView = rootView;
        this.list = list;
        this.navigation = navigation;
    }

    /**
     * The view passed in must be the layout root itself, because it is cast to LinearLayout and
     * later returned by getRoot.
     */
    public static MaterialListBinding bind(View view) {
        int i = MaterialViewIds.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
        if (recyclerView != null) {
            i = MaterialViewIds.titleNavigation;
            TitleNavigation titleNavigation = (TitleNavigation) ViewBindings.findChildViewById(view, i);
            if (titleNavigation != null) {
                return new MaterialListBinding((LinearLayout) view, recyclerView, titleNavigation);
            }
        }
        // The variable i still holds the failed lookup's ID. If the list exists but the navigation
        // bar does not, the message names the titleNavigation resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
