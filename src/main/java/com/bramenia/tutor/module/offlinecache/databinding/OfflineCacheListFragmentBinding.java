/*
 * Inflates and binds a LinearLayout-rooted screen with a title bar, status-bar spacer, filter bar,
 * list, empty and error states, a loading overlay, a delete action and a storage-usage strip. The
 * static inflate method builds the view tree, optionally attaches it, then resolves thirteen
 * children by id one after another. Only when all are present does it call the constructor. Along
 * the way it makes nested bindings for the error block and the filter view, and getRoot returns
 * the inflated root.
 */
package com.bramenia.tutor.module.offlinecache.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramenia.tutor.infra.filter.databinding.FiltersViewBinding;
import com.bramenia.tutor.module.offlinecache.LayoutIds;
import com.bramenia.tutor.module.offlinecache.OfflineCacheViewIds;
import com.elmedor.android.common.widget.pressable.PressableTextView;
import com.elmedor.pigeon.infra.api.databinding.EmptyViewBinding;
import com.elmedor.pigeon.infra.filter.FiltersView;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;

public final class OfflineCacheListFragmentBinding implements ViewBinding {
    public final View bottomGuideView;
    public final EmptyViewBinding errorLayout;
    public final View statusBarPaddingView;
    public final LinearLayout root;

    public OfflineCacheListFragmentBinding(LinearLayout rootView, View bottomGuideView, EmptyViewBinding errorLayout, FiltersViewBinding filterView, FrameLayout loadingContainer, ProgressBar loadingProgressBar, PressableTextView offlineCacheDelete, LinearLayout offlineCacheEmptyView, RecyclerView offlineCacheList, View offlineCacheOccupiedSpace, TextView offlineCacheSpace, RelativeLayout offlineCacheSpaceContainer, View statusBarPaddingView, TitleNavigation titleBar) {
        this.root = rootView;
        this.bottomGuideView = bottomGuideView;
        this.errorLayout = errorLayout;
        this.statusBarPaddingView = statusBarPaddingView;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null because addView is called on it.
     * When false, viewGroup may be null, in which case the root gets no layout params from a
     * parent.
     */
    public static OfflineCacheListFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int i = LayoutIds.tutor_offline_cache_list_fragment;
        // Inflating with attachToRoot false still lets a non-null parent supply layout params for
        // the root, while the add below controls attachment. The view is added before any lookup,
        // so a missing child throws after the tree is already in the parent.
        View inflate = layoutInflater.inflate(i, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // i is reassigned to the next id just before each lookup, and each lookup sits inside the
        // previous null check, so lookups stop at the first missing view.
        i = OfflineCacheViewIds.bottomGuideView;
        View bottomGuide = ViewBindings.findChildViewById(inflate, i);
        if (bottomGuide != null) {
            i = OfflineCacheViewIds.errorLayout;
            View errorLayoutView = ViewBindings.findChildViewById(inflate, i);
            if (errorLayoutView != null) {
                // The error block gets its own nested binding built from the found view, and that
                // binding object, not the raw view, is what the constructor receives.
                EmptyViewBinding bind = EmptyViewBinding.bind(errorLayoutView);
                i = OfflineCacheViewIds.filter_view;
                View filterView = ViewBindings.findChildViewById(inflate, i);
                if (filterView != null) {
                    // The found view is cast to FiltersView, so a different view type under this
                    // id throws ClassCastException rather than the missing-view exception. The
                    // same instance is passed to FiltersViewBinding as both of its arguments.
                    FiltersView filtersView = (FiltersView) filterView;
                    FiltersViewBinding filtersViewBinding = new FiltersViewBinding(filtersView, filtersView);
                    i = OfflineCacheViewIds.loadingContainer;
                    // Each cast is applied to what findChildViewById returns, and casting null is
                    // allowed in Java, so a missing view passes through the cast and is caught by
                    // the following null check.
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, i);
                    if (frameLayout != null) {
                        i = OfflineCacheViewIds.loadingProgressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, i);
                        if (progressBar != null) {
                            i = OfflineCacheViewIds.offline_cache_delete;
                            PressableTextView pressableTextView = (PressableTextView) ViewBindings.findChildViewById(inflate, i);
                            if (pressableTextView != null) {
                                i = OfflineCacheViewIds.offline_cache_empty_view;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                                if (linearLayout != null) {
                                    i = OfflineCacheViewIds.offline_cache_list;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, i);
                                    if (recyclerView != null) {
                                        i = OfflineCacheViewIds.offline_cache_occupied_space;
                                        View occupiedSpace = ViewBindings.findChildViewById(inflate, i);
                                        if (occupiedSpace != null) {
                                            i = OfflineCacheViewIds.offline_cache_space;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                                            if (textView != null) {
                                                i = OfflineCacheViewIds.offline_cache_space_container;
                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, i);
                                                if (relativeLayout != null) {
                                                    i = OfflineCacheViewIds.status_bar_padding_view;
                                                    View statusBarPadding = ViewBindings.findChildViewById(inflate, i);
                                                    if (statusBarPadding != null) {
                                                        i = OfflineCacheViewIds.titleBar;
                                                        TitleNavigation titleNavigation = (TitleNavigation) ViewBindings.findChildViewById(inflate, i);
                                                        if (titleNavigation != null) {
                                                            // Reached only when all thirteen lookups succeed;
                                                            // the inflated root is cast to LinearLayout, so the
                                                            // layout's top-level view must be one.
                                                            return new OfflineCacheListFragmentBinding((LinearLayout) inflate, bottomGuide, bind, filtersViewBinding, frameLayout, progressBar, pressableTextView, linearLayout, recyclerView, occupiedSpace, textView, relativeLayout, statusBarPadding, titleNavigation);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the first view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public View getRoot() {
        // Returns the inflated tree's root; when attachToParent was false, the caller is the one
        // who attaches it.
        return this.root;
    }
}
