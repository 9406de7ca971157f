/*
 * Holds the root and nine child views of an open session row's status area, so callers reach each
 * view by field instead of by id lookup. There is no bind or inflate method here, so whoever
 * builds it must find every view and pass it in. The constructor only stores what it is given, and
 * getRoot hands back the root.
 */
package com.bramenia.tutor.module.lessonoverview.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elmedor.pigeon.module.lessonoverview.opensessions.ui.OpenSessionCountdownView;

/** Binding of an open session row's status area (tutor_view_open_session_item_status). */
public final class OpenSessionItemStatusBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView bookButton;
    @NonNull
    public final TextView bookedView;
    @NonNull
    public final OpenSessionCountdownView liveCountdownView;
    @NonNull
    public final LottieAnimationView livingAnimView;
    @NonNull
    public final LinearLayout livingButton;
    @NonNull
    public final TextView replayButton;
    @NonNull
    public final LinearLayout timeContainer;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView watchCountTv;

    public OpenSessionItemStatusBinding(@NonNull View rootView, @NonNull TextView bookButton,
            @NonNull TextView bookedView, @NonNull OpenSessionCountdownView liveCountdownView,
            @NonNull LottieAnimationView livingAnimView, @NonNull LinearLayout livingButton,
            @NonNull TextView replayButton, @NonNull LinearLayout timeContainer, @NonNull TextView timeTv,
            @NonNull TextView watchCountTv) {
        this.rootView = rootView;
        this.bookButton = bookButton;
        this.bookedView = bookedView;
        this.liveCountdownView = liveCountdownView;
        this.livingAnimView = livingAnimView;
        this.livingButton = livingButton;
        this.replayButton = replayButton;
        this.timeContainer = timeContainer;
        this.timeTv = timeTv;
        this.watchCountTv = watchCountTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the view passed as rootView. Nothing here checks that the other fields actually
        // sit under it.
        return rootView;
    }
}
