/*
 * RecyclerView adapter for a horizontal row of sign-in reward cards, where the card at
 * selectedPosition is today's. A full bind lays out each card: it raises today's card and colours
 * its description, makes it clickable only when it is still signable, and then either shows the
 * final status or starts an idle animation. A partial bind with payload 1 restarts the idle
 * animation. A partial bind with payload 2 flips the card to its reward face and drops its click
 * handler. markTodaySigned drives the payload-2 path after a successful sign-in.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;

import com.elmedor.android.common.util.AppContext;
import com.vallenix.tutor.live.LayoutRes;
import com.vallenix.tutor.live.StringResourceIds;
import com.vallenix.tutor.live.module.signin.data.BCSignInBigRewardType;
import com.vallenix.tutor.live.module.signin.data.SignInItemInfo;
import com.vallenix.tutor.live.module.signin.data.SignInStatus;
import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.android.common.ui.FlipAnimation;
import com.elmedor.android.common.util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class BcSignInAdapter extends RecyclerView.Adapter {
    @NotNull
    public final Function1<Boolean, Unit> onToggle;
    @NotNull
    public final SignInViewCallback callbacks;
    @NotNull
    public final List<SignInItemInfo> items = new ArrayList<>();
    /**
     * Index of today's card; -1 means none, so no card is treated as today.
     */
    public int selectedPosition = -1;

    public BcSignInAdapter(@NotNull SignInViewCallback callbacks, @NotNull Function1<? super Boolean, Unit> onToggle) {
        this.callbacks = callbacks;
        this.onToggle = (Function1<Boolean, Unit>) onToggle;
    }

    public final void markTodaySigned() {
        // getOrNull returns null for -1 or an out-of-range index, so the call does nothing until a
        // valid selection exists.
        SignInItemInfo signInItemInfo = (SignInItemInfo) CollectionsKt.getOrNull(this.items, this.selectedPosition);
        if (signInItemInfo == null) {
            return;
        }
        signInItemInfo.setSignInStatus(SignInStatus.SIGNED);
        // Payload 2 triggers a partial rebind that plays the flip instead of a full relayout.
        notifyItemChanged(this.selectedPosition, 2);
    }

    public void onBindViewHolder(@NotNull SignInRewardViewHolder holder, int position, @NotNull List<? extends Object> payloads) {
        boolean isToday;
        int topMargin;
        boolean signable;
        SignInItemInfo signInItemInfo = this.items.get(position);
        if (position == this.selectedPosition) {
            isToday = true;
        } else {
            isToday = false;
        }
        // The previous animator's listeners are removed before it is cancelled, so its end
        // callbacks do not fire against the newly bound item.
        Animator animator = holder.currentAnimator;
        if (animator != null) {
            animator.removeAllListeners();
        }
        Animator animator2 = holder.currentAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
        if (!payloads.isEmpty()) {
            BCSignInBigRewardType rewardType = BCSignInBigRewardType.Companion.findByType(signInItemInfo.getBigRewardType());
            // Payload 1 forces the idle animation on whether or not the card is today's: rotation
            // for a big reward, shake otherwise.
            if (payloads.contains(1)) {
                if (rewardType != BCSignInBigRewardType.NONE) {
                    holder.startRotation(true);
                } else {
                    holder.startShake(true);
                }
            }
            // If payload 2 arrives with payload 1, both run; the flip path then returns without a
            // full bind.
            if (payloads.contains(2)) {
                // The click listener is cleared so a card being flipped cannot be signed again.
                holder.binding.rootView.setOnClickListener(null);
                int coinCount = signInItemInfo.getCoinCount();
                if (rewardType == BCSignInBigRewardType.NONE) {
                    holder.bindCoinCount(coinCount, isToday);
                } else {
                    holder.bindBigReward(rewardType, isToday);
                }
                // Plays a 600 ms flip that holds its final frame; the progress callback gets the
                // holder, reward type and today flag, and the end listener gets the holder.
                Animation animation = new FlipAnimation(0.0f, 0.0f, 0.0f, null, false,
                        new FlipProgressCallback(holder, rewardType, isToday));
                animation.setDuration(600L);
                animation.setFillAfter(true);
                animation.setAnimationListener(new AnimationEndListener(holder));
                holder.binding.contentContainer.startAnimation(animation);
                return;
            }
            return;
        }
        SignInStatus signInStatus = signInItemInfo.signInStatus();
        int dayXForBC = signInItemInfo.getDayXForBC();
        holder.binding.rootView.setSelected(isToday);
        if (isToday) {
            topMargin = 0;
        } else {
            // Non-today cards sit 10 dp lower, so today's card looks raised; at density 3.0 that
            // is 30 px.
            topMargin = (int) (10 * AppContext.context.getResources().getDisplayMetrics().density);
        }
        ViewExtensions.setMargins(holder.binding.rootView, 0, topMargin, 0, 0, 13);
        int descColor = Color.parseColor(isToday ? "#FF7400" : "#7D7D7D");
        holder.binding.descView.setTextColor(descColor);
        int bottomMargin = 0;
        if (isToday) {
            // Only today's description gets an 8 dp bottom margin; the others get 0.
            bottomMargin = (int) (8 * AppContext.context.getResources().getDisplayMetrics().density);
        }
        ViewExtensions.setMargins(holder.binding.descView, 0, 0, 0, bottomMargin, 7);
        if (isToday) {
            holder.binding.descView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        } else {
            holder.binding.descView.setTypeface(Typeface.DEFAULT);
        }
        if (isToday) {
            holder.binding.descView.setText(ResourceUtils.getString(StringResourceIds.live_sign_in_item_bc_today_desc));
        } else {
            holder.binding.descView.setText(ResourceUtils.formatString(StringResourceIds.live_sign_in_item_bc_desc_prefix, Integer.valueOf(dayXForBC)));
        }
        // A card is clickable only when it is today's and still IN_COMING; past, signed or missed
        // cards get no listener.
        if (isToday && signInStatus == SignInStatus.IN_COMING) {
            signable = true;
        } else {
            signable = false;
        }
        if (signable) {
            holder.binding.rootView.setOnClickListener(v -> holder.callbacks.onComplete());
        } else {
            holder.binding.rootView.setOnClickListener(null);
        }
        BCSignInBigRewardType rewardType = BCSignInBigRewardType.Companion.findByType(signInItemInfo.getBigRewardType());
        // A card that is no longer IN_COMING shows its final status and gets no idle animation.
        if (signInStatus != SignInStatus.IN_COMING) {
            holder.bindStatus(signInStatus, rewardType, isToday);
            return;
        }
        // Upcoming cards show the big reward or the coin count; their rotation or shake starts
        // only when the card is today's.
        if (rewardType != BCSignInBigRewardType.NONE) {
            holder.bindBigReward(rewardType, isToday);
            holder.startRotation(isToday);
        } else {
            holder.bindCoinCount(signInItemInfo.getCoinCount(), isToday);
            holder.startShake(isToday);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The two-argument bind passes an empty payload list, so it always does a full bind.
        onBindViewHolder((SignInRewardViewHolder) viewHolder, position, CollectionsKt.emptyList());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Each holder gets a HighlightNextAction tied to this adapter and the shared callbacks.
        return new SignInRewardViewHolder(ViewExtensions.inflate(viewGroup, LayoutRes.live_view_bc_sign_in_item, false, 2), new HighlightNextAction(this), this.callbacks);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        onBindViewHolder((SignInRewardViewHolder) viewHolder, position, payloads);
    }
}
