/*
 * Builds the shareable view for a story, made of a title and one row per sentence. createView
 * inflates the share layout without attaching it, resolves nine required children into a
 * LinearBinding, rounds the content background's corners, adds the sentence rows, sets the title
 * and returns the binding's root. Title and sentences are fixed at construction and read again on
 * each call, and each call inflates new views.
 */
package com.elmedor.pigeon.module.genie.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.extension.ViewExtensions.RoundOutlineProvider;
import com.elmedor.pigeon.infra.share.content.ShareContent3;
import com.elmedor.pigeon.module.genie.GenieLayoutIds;
import com.elmedor.pigeon.module.genie.GenieViewIds;
import com.elmedor.pigeon.module.genie.databinding.LinearBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareStoryContent implements ShareContent3 {

    @Nullable
    public final String title;

    @NotNull
    public final List<String> sentences;

    /**
     * Keeps the given list reference without copying, so later changes to that list show up in
     * views created afterwards.
     */
    public ShareStoryContent(@Nullable String title, @NotNull List<String> sentences) {
        this.title = title;
        this.sentences = sentences;
    }

    @Override
    @NotNull
    public View createView(@NotNull ViewGroup parent) {
        // Passing parent with attachToRoot false gives the layout root the parent's layout params
        // while leaving it for the caller to add.
        View view = LayoutInflater.from(parent.getContext()).inflate(
            GenieLayoutIds.pigeon_genie_share_story_view,
            parent,
            false
        );
        // id tracks the lookup in progress, so the exception at the end names the first missing
        // view. A wrong view type throws ClassCastException instead.
        int id = GenieViewIds.bgView;
        View bgView = ViewBindings.findChildViewById(view, id);
        if (bgView != null) {
            id = GenieViewIds.bottomBgView;
            ImageView bottomBgView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (bottomBgView != null) {
                id = GenieViewIds.bottomHintView;
                TextView bottomHintView = (TextView) ViewBindings.findChildViewById(view, id);
                if (bottomHintView != null) {
                    id = GenieViewIds.contentBgView;
                    View contentBgView = ViewBindings.findChildViewById(view, id);
                    if (contentBgView != null) {
                        id = GenieViewIds.contentView;
                        LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (contentView != null) {
                            id = GenieViewIds.titleHighlightView;
                            ImageView titleHighlightView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (titleHighlightView != null) {
                                id = GenieViewIds.titleView;
                                TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (titleView != null) {
                                    id = GenieViewIds.topBgView;
                                    ImageView topBgView = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (topBgView != null) {
                                        id = GenieViewIds.topIconView;
                                        ImageView topIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (topIconView != null) {
                                            // The inflated root is cast to ConstraintLayout, so
                                            // the share layout's root must be one.
                                            LinearBinding binding = new LinearBinding(
                                                (ConstraintLayout) view,
                                                bgView,
                                                bottomBgView,
                                                bottomHintView,
                                                contentBgView,
                                                contentView,
                                                titleHighlightView,
                                                titleView,
                                                topBgView,
                                                topIconView
                                            );
                                            // Corner radius is 16 dp in pixels from the app-wide
                                            // density: density 3.0 gives 48 px, density 2.0 gives
                                            // 32.
                                            float cornerRadius = AppContext.context
                                                .getResources()
                                                .getDisplayMetrics()
                                                .density *
                                                16.0f;
                                            // Clipping to the outline makes the content obey the
                                            // rounded shape, not only its drawn background.
                                            contentBgView.setClipToOutline(true);
                                            contentBgView.setOutlineProvider(
                                                new RoundOutlineProvider(cornerRadius)
                                            );
                                            for (String sentence : sentences) {
                                                // Each sentence inflates a fresh item with
                                                // linearContainer as parent for its layout params,
                                                // then adds it explicitly.
                                                View itemView = LayoutInflater
                                                    .from(parent.getContext())
                                                    .inflate(
                                                        GenieLayoutIds.pigeon_genie_share_sentence_item,
                                                        binding.linearContainer,
                                                        false
                                                    );
                                                if (itemView == null) {
                                                    throw new NullPointerException(
                                                        "rootView"
                                                    );
                                                } else {
                                                    // The item layout's root must be a TextView, or this
                                                    // cast throws ClassCastException.
                                                    TextView sentenceView = (TextView) itemView;
                                                    sentenceView.setText(sentence);
                                                    binding.linearContainer.addView(
                                                        sentenceView
                                                    );
                                                }
                                            }
                                            binding.titleView.setText(title);
                                            return binding.root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; id then holds the first of the nine ids not found, e.g.
        // titleView when every view before it exists.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                view.getResources().getResourceName(id)
            )
        );
    }
}
