/*
 * Shows a full-screen translucent dialog that previews a provider's card and lists one row per
 * share method under it. onCreate inflates the layout and puts the provider's view into the
 * container. Every row's listener holds that same view, the dialog and the row's method, so all
 * methods share the one previewed card. The back press, a touch outside and the close icon all
 * reach onCancel. A share's outcome comes back through ShareCallback, which removes the loading
 * dialog and closes this one only when the share went out.
 */
package com.elmedor.pigeon.infra.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bramenia.tutor.infra.share.R;
import com.bramenia.tutor.infra.share.databinding.ShareLayoutBinding;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.WindowUtils;
import com.elmedor.pigeon.infra.share.content.ShareViewProvider;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Shares an image made from a view: the provider's view shows as a preview, each method row shares
 * a snapshot of it (ScreenshotShareClickListener), the close icon or a cancel closes the dialog.
 */
public final class ImageShareDialog extends Dialog {
    public static int cancelMarker;
    /** The methods offered, one row each. */
    public static final List<ShareMethod> SHARE_METHODS = Arrays.asList(ShareMethod.WHATSAPP, ShareMethod.FACEBOOK, ShareMethod.SYSTEM_SHARE);
    @NotNull
    public final Context context;
    @NotNull
    public final ShareViewProvider viewProvider;
    /** The text that goes with the image. */
    @Nullable
    public final String shareConfig;
    @Nullable
    public Function1<ShareMethod, Unit> onShareMethodSelected;
    @Nullable
    public Function0<Unit> onCancel;
    /** Shown while a snapshot is shared. */
    @Nullable
    public Dialog loadingDialog;

    public ImageShareDialog(@NotNull Context context, @NotNull ShareViewProvider viewProvider) {
        this(context, viewProvider, null);
    }

    public ImageShareDialog(@NotNull Context context, @NotNull ShareViewProvider viewProvider, @Nullable String shareConfig) {
        // The translucent, title-less theme keeps the page behind visible around the card.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = context;
        this.viewProvider = viewProvider;
        this.shareConfig = shareConfig;
        // Back press and a touch outside both cancel the dialog, which runs the listener set in
        // onCreate rather than the close icon's handler.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowUtils.setupWindow(getWindow());
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent because the root is handed to setContentView at the end of
        // onCreate.
        View view = LayoutInflater.from(context).inflate(R.layout.share_layout, null, false);
        ShareLayoutBinding binding = new ShareLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.icon),
                view.findViewById(R.id.container), (HorizontalScrollView) view.findViewById(R.id.horizontalScrollView),
                view.findViewById(R.id.scrollView), view.findViewById(R.id.tabLayoutCover), (TextView) view.findViewById(R.id.title),
                view.findViewById(R.id.contentLayout));
        // The container is passed only so the provider can build layout params for it; the next
        // line attaches the view, so the card is added exactly once.
        View shareView = viewProvider.createView(binding.container);
        binding.container.addView(shareView);
        // ActionClickListener's branch for this dialog (its other branch is the genie page's):
        // dismiss() does not fire the cancel listener, so onCancel is invoked here.
        binding.icon.setOnClickListener(v -> {
            if (onCancel != null) {
                onCancel.invoke();
            }
            dismiss();
        });
        setOnCancelListener(new ShareCancelListener(this));
        // Rows appear in SHARE_METHODS order. Only WHATSAPP and FACEBOOK have their own label and
        // icon; any other method takes the default "more" look, so INSTAGRAM added to the list
        // would show as a second "more" row.
        for (ShareMethod method : SHARE_METHODS) {
            TextView optionView = (TextView) LayoutInflater.from(context).inflate(R.layout.tutor_share_option_item, binding.contentLayout, false);
            switch (method) {
                case WHATSAPP:
                    optionView.setText(ResourceUtils.getString(R.string.tutor_share_option_whatsapp));
                    optionView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tutor_share_option_item_whatsapp, 0, 0);
                    break;
                case FACEBOOK:
                    optionView.setText(ResourceUtils.getString(R.string.tutor_share_option_facebook));
                    optionView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tutor_share_option_item_facebook, 0, 0);
                    break;
                default:
                    optionView.setText(ResourceUtils.getString(R.string.tutor_share_option_more));
                    optionView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.tutor_share_option_item_more, 0, 0);
                    break;
            }
            // Each row's listener gets the same shareView instance, so what is shared is the card
            // as it is shown here.
            optionView.setOnClickListener(new ScreenshotShareClickListener(shareView, this, method));
            binding.contentLayout.addView(optionView);
        }
        setContentView(binding.root);
    }

    /** The outcome of a share: the loading dialog goes, and a share that went out closes the dialog. */
    public static final class ShareCallback implements Function1<Boolean, Unit> {
        public final ImageShareDialog dialog;

        public ShareCallback(ImageShareDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public Unit invoke(Boolean shared) {
            if (dialog.loadingDialog != null) {
                dialog.loadingDialog.dismiss();
            }
            // A failed share leaves the dialog open so another method can be tried; the loading
            // dialog goes in both cases and is skipped when there is none.
            if (shared) {
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        }
    }
}
