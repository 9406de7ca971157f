/*
 * Exposes a FiltersView through the ViewBinding interface by holding it as the root, which getRoot
 * returns unchanged.
 */
package com.bramenia.tutor.infra.filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.infra.filter.FiltersView;

public final class FiltersViewBinding implements ViewBinding {

    @NonNull
    public final FiltersView rootView;

    public FiltersViewBinding(@NonNull FiltersView rootView, @NonNull FiltersView filtersView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
