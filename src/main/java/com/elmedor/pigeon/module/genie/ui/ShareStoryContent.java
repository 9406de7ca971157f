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

/**
 * Share payload of an optional title and a list of sentences. The list is stored as given, so
 * later changes to it show up in views created afterwards.
 */
public final class ShareStoryContent implements ShareContent3 {

    @Nullable
    public final String title;

    @NotNull
    public final List<String> sentences;

    public ShareStoryContent(@Nullable String title, @NotNull List<String> sentences) {
        this.title = title;
        this.sentences = sentences;
    }

    @Override
    @NotNull
    public View createView(@NotNull ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(
            GenieLayoutIds.pigeon_genie_share_story_view,
            parent,
            false
        );
        // i tracks the lookup in progress, so the exception at the end names the first missing
        // view. A wrong view type throws ClassCastException instead.
        int i = GenieViewIds.bgView;
        View findChildViewById = ViewBindings.findChildViewById(inflate, i);
        if (findChildViewById != null) {
            i = GenieViewIds.bottomBgView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, i);
            if (imageView != null) {
                i = GenieViewIds.bottomHintView;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i);
                if (textView != null) {
                    i = GenieViewIds.contentBgView;
                    View findChildViewById2 = ViewBindings.findChildViewById(inflate, i);
                    if (findChildViewById2 != null) {
                        i = GenieViewIds.contentView;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, i);
                        if (linearLayout != null) {
                            i = GenieViewIds.titleHighlightView;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                            if (imageView2 != null) {
                                i = GenieViewIds.titleView;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i);
                                if (textView2 != null) {
                                    i = GenieViewIds.topBgView;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                    if (imageView3 != null) {
                                        i = GenieViewIds.topIconView;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, i);
                                        if (imageView4 != null) {
                                            // The layout root must be a ConstraintLayout, or the
                                            // cast throws.
                                            LinearBinding binding = new LinearBinding(
                                                (ConstraintLayout) inflate,
                                                findChildViewById,
                                                imageView,
                                                textView,
                                                findChildViewById2,
                                                linearLayout,
                                                imageView2,
                                                textView2,
                                                imageView3,
                                                imageView4
                                            );
                                            // Corner radius of 16 dp in pixels, e.g. a density of
                                            // 2.75 gives 44 px.
                                            float dimension = AppContext.context
                                                .getResources()
                                                .getDisplayMetrics()
                                                .density *
                                                16.0f;
                                            // Without clipping, the rounded outline would shape
                                            // only the shadow, and the content would keep square
                                            // corners.
                                            findChildViewById2.setClipToOutline(true);
                                            findChildViewById2.setOutlineProvider(
                                                new RoundOutlineProvider(dimension)
                                            );
                                            // Adds one item per sentence, in list order. An empty
                                            // list leaves the container empty, and a null list
                                            // throws NullPointerException here.
                                            for (String str : sentences) {
                                                // Inflating against the container gives LinearLayout
                                                // params. Passing attachToRoot false lets the item
                                                // be added explicitly below.
                                                View inflate2 = LayoutInflater
                                                    .from(parent.getContext())
                                                    .inflate(
                                                        GenieLayoutIds.pigeon_genie_share_sentence_item,
                                                        binding.linearContainer,
                                                        false
                                                    );
                                                if (inflate2 == null) {
                                                    throw new NullPointerException(
                                                        "rootView"
                                                    );
                                                } else {
                                                    // The item layout's root must be a TextView, or the
                                                    // cast throws. A null sentence shows as empty text.
                                                    TextView textView3 = (TextView) inflate2;
                                                    textView3.setText(str);
                                                    binding.linearContainer.addView(
                                                        textView3
                                                    );
                                                }
                                            }
                                            // A null title shows as empty text.
                                            binding.textView.setText(title);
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
        throw new NullPointerException(
            "Missing required view with ID: ".concat(
                inflate.getResources().getResourceName(i)
            )
        );
    }
}
