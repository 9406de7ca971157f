/*
 * RecyclerView adapter for the sign-in day list. Each bind reads one SignInItemInfo to set the
 * signed and missed markers, the coin text, a normal or big-reward icon, and today's highlight.
 * Today's item is found by matching its ordinal to the ordinal of the item at selectedPosition,
 * not by position. onCreateViewHolder looks up the row views by hand into a LiveSignInBinding and
 * throws if any is missing.
 */
package com.vallenix.tutor.live.module.signin.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ColorRes;
import com.vallenix.tutor.live.DrawableResources;
import com.vallenix.tutor.live.LayoutRes;
import com.vallenix.tutor.live.StringResourceIds;
import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.databinding.LiveSignInBinding;
import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.android.common.util.ResourceUtils;
import com.vallenix.tutor.live.module.signin.data.SignInItemInfo;
import com.vallenix.tutor.live.module.signin.data.SignInStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class SignInItemAdapter extends RecyclerView.Adapter {
    @NotNull
    public final List<SignInItemInfo> items = new ArrayList<>();
    /**
     * Index of the item whose ordinal marks today; -1 means none.
     */
    public int selectedPosition = -1;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int selectedOrdinal;
        boolean missed;
        SignInItemViewHolder holder = (SignInItemViewHolder) viewHolder;
        // With no valid selection, selectedOrdinal stays -1, so no item is highlighted unless its
        // own ordinal is -1.
        SignInItemInfo selectedItem = (SignInItemInfo) CollectionsKt.getOrNull(this.items, this.selectedPosition);
        boolean signed = true;
        if (selectedItem != null) {
            selectedOrdinal = selectedItem.getCurrentOrdinal();
        } else {
            selectedOrdinal = -1;
        }
        SignInItemInfo info = this.items.get(position);
        // The first item gets no leading margin and each later item gets itemMarginPx, so gaps
        // appear only between items.
        if (position == 0) {
            ViewExtensions.setMargins(holder.itemView, 0, 0, 0, 0, 14);
        } else {
            ViewExtensions.setMargins(holder.itemView, SignInItemViewHolder.itemMarginPx, 0, 0, 0, 14);
        }
        SignInStatus signInStatus = info.signInStatus();
        // The activated state and the completed check both follow SIGNED; the missed label shows
        // only for MISSED.
        holder.itemView.setActivated(signInStatus == SignInStatus.SIGNED);
        ImageView imageView = holder.binding.signInCompletedView;
        if (signInStatus != SignInStatus.SIGNED) {
            signed = false;
        }
        imageView.setVisibility(signed ? View.VISIBLE : View.GONE);
        TextView textView = holder.binding.missedStatusView;
        if (signInStatus == SignInStatus.MISSED) {
            missed = true;
        } else {
            missed = false;
        }
        textView.setVisibility(missed ? View.VISIBLE : View.GONE);
        holder.binding.coinDesc.setText(ResourceUtils.formatString(StringResourceIds.live_sign_in_coin_count_format, Integer.valueOf(info.getCoinCount())));
        Drawable drawable = null;
        // The big-reward icon needs both the big-rewards flag and a coin count equal to the
        // expected count; for example, expected 50 with 20 coins shows the normal icon.
        if (!info.getBigRewards() || info.getCoinCount() != info.getExpectedCoinCount()) {
            drawable = ResourceUtils.getDrawable(DrawableResources.tutor_live_sign_in_normal_icon);
        } else {
            drawable = ResourceUtils.getDrawable(DrawableResources.tutor_live_sign_in_big_rewards_icon);
        }
        holder.binding.signInIconView.setImageDrawable(drawable);
        boolean isToday = true;
        // Ordinals are compared instead of positions, so an item counts as today when its ordinal
        // matches the selected one.
        if (selectedOrdinal != info.getCurrentOrdinal()) {
            isToday = false;
        }
        SignInStatus currentStatus = info.signInStatus();
        if (isToday) {
            holder.binding.continueDesc.setTextColor(ResourceUtils.getColor(ColorRes.tutor_color_app_green));
            holder.binding.continueDesc.setText(ResourceUtils.getString(StringResourceIds.live_sign_in_item_bc_today_desc));
        } else {
            holder.binding.continueDesc.setTextColor(ResourceUtils.getColor(ColorRes.tutor_color_std_C003));
            TextView descView = holder.binding.continueDesc;
            Object[] formatArgs = new Object[1];
            formatArgs[0] = Integer.valueOf(info.getCurrentOrdinal());
            // Other days show a prefix formatted with their own ordinal in the standard grey.
            descView.setText(ResourceUtils.formatString(StringResourceIds.live_sign_in_item_desc_prefix, formatArgs));
        }
        // The signable top background appears only for today's item while it is still IN_COMING.
        if (!isToday || currentStatus != SignInStatus.IN_COMING) {
            holder.binding.topBg.setBackground(ResourceUtils.getDrawable(DrawableResources.live_sign_in_item_top_bg_normal));
        } else {
            holder.binding.topBg.setBackground(ResourceUtils.getDrawable(DrawableResources.live_sign_in_item_top_bg_current_signable));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.live_view_sign_in_item, parent, false);
        // The views are looked up in a fixed order, and id tracks the one being looked up so the
        // error names the first view that is missing.
        int id = ViewIds.coinDescView;
        TextView coinDescView = (TextView) ViewBindings.findChildViewById(view, id);
        if (coinDescView != null) {
            id = ViewIds.descView;
            TextView descView = (TextView) ViewBindings.findChildViewById(view, id);
            if (descView != null) {
                id = ViewIds.missedStatusView;
                TextView missedStatusView = (TextView) ViewBindings.findChildViewById(view, id);
                if (missedStatusView != null) {
                    id = ViewIds.signInCompletedView;
                    ImageView signInCompletedView = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (signInCompletedView != null) {
                        id = ViewIds.signInIconView;
                        ImageView signInIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (signInIconView != null) {
                            id = ViewIds.topBgView;
                            View topBgView = ViewBindings.findChildViewById(view, id);
                            if (topBgView != null) {
                                LiveSignInBinding liveSignInBinding = new LiveSignInBinding((ConstraintLayout) view, coinDescView, descView, missedStatusView, signInCompletedView, signInIconView, topBgView);
                                return new SignInItemViewHolder(liveSignInBinding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
