/*
 * Holds a sign-in row's LiveSignInBinding and uses its root as the item view.
 */
package com.vallenix.tutor.live.module.signin.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.tutor.live.databinding.LiveSignInBinding;

import org.jetbrains.annotations.NotNull;

public final class SignInItemViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final LiveSignInBinding binding;
    /**
     * Computed once, when the class is first used, from the app context's density: 6 dp, or 18 px
     * at density 3.0. AppContext.context must be set by then.
     */
    public static final int itemMarginPx = (int) (6 * AppContext.context.getResources().getDisplayMetrics().density);

    public SignInItemViewHolder(@NotNull LiveSignInBinding liveSignInBinding) {
        super(liveSignInBinding.rootView);
        this.binding = liveSignInBinding;
    }
}
