/*
 * Holds the views of a live chat panel under a RelativeLayout root. These are a chat RecyclerView
 * inside a pull-to-refresh layout, a new-message indicator, hint and ban texts, a message filter
 * entry, a quick phrases entry and a mask view. Callers reach each one through the public fields.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dinuscxj.refresh.tutor.RecyclerRefreshLayout;

public final class LiveChatBinding implements ViewBinding {
    public final View appReviewMaskView;
    public final TextView banView;
    public final TextView chatHintView;
    public final RecyclerView chatListView;
    public final ImageView msgFilterView;
    public final TextView newMsgView;
    public final ImageView quickPhrasesEntryView;
    public final RecyclerRefreshLayout swipeRefreshLayout;
    public final RelativeLayout rootView;

    /**
     * The sixth and seventh arguments, a ConstraintLayout and a second RelativeLayout, are not
     * stored. The other nine map one-to-one onto the fields.
     */
    public LiveChatBinding(RelativeLayout rootView, View appReviewMaskView, TextView banView, TextView chatHintView, RecyclerView chatListView, ConstraintLayout constraintLayout, RelativeLayout relativeLayout2, ImageView msgFilterView, TextView newMsgView, ImageView quickPhrasesEntryView, RecyclerRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.appReviewMaskView = appReviewMaskView;
        this.banView = banView;
        this.chatHintView = chatHintView;
        this.chatListView = chatListView;
        this.msgFilterView = msgFilterView;
        this.newMsgView = newMsgView;
        this.quickPhrasesEntryView = quickPhrasesEntryView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
