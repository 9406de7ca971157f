/*
 * A cancelable dialog that lists share methods as tappable rows, each with a label and an icon,
 * with divider views between them. The rows are built from shareMethods inside setContentView,
 * which onCreate calls, so callers must set shareMethods and shareContent before the dialog is
 * first shown. Tapping a row goes to ShareOptionClickListener, which reports the method, shares
 * shareContent through ShareHandler and dismisses the dialog. Cancelling goes through
 * DialogCancelListener to the optional onCancel callback. The view binding is created lazily on
 * first use, and the same instance is returned on every later call.
 */
package com.elmedor.pigeon.infra.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.tutor.live.module.mic.audiomic.ui.AudioMicClickListener;
import com.bramenia.tutor.infra.share.R;
import com.bramenia.tutor.infra.share.databinding.ShareFooterBinding;
import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.WindowUtils;
import com.elmedor.pigeon.infra.share.content.ShareInfo;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareDialog3 extends Dialog {
    /**
     * Content handed to ShareHandler when a row is tapped. If it is null, a tap still reports the
     * method and dismisses the dialog but shares nothing.
     */
    @Nullable
    public ShareInfo shareContent;
    /**
     * Read only while setContentView builds the rows, so changing it later has no effect until
     * setContentView runs again.
     */
    @Nullable
    public List<? extends ShareMethod> shareMethods;
    @NotNull
    public final Context context;
    @Nullable
    public final Function1<ShareMethod, Unit> onShareMethodSelected;
    @Nullable
    public final Function0<Unit> onCancel;
    @NotNull
    public final Lazy bindingLazy;

    // Set bits of defaultMask mark arguments that take their default value
    public ShareDialog3(Context context, int theme, Function1 onShareMethodSelected, Function0 onCancel, int defaultMask) {
        // Bit 2 selects the platform translucent no-title theme in place of theme. For example,
        // defaultMask 6 (bits 2 and 4) uses that theme and drops onShareMethodSelected, but keeps
        // onCancel.
        super(context, (defaultMask & 2) != 0 ? android.R.style.Theme_Translucent_NoTitleBar : theme);
        Function1 selectedCallback = (defaultMask & 4) != 0 ? null : onShareMethodSelected;
        Function0 cancelCallback = (defaultMask & 8) != 0 ? null : onCancel;
        this.context = context;
        this.onShareMethodSelected = selectedCallback;
        this.onCancel = cancelCallback;
        // Both the back key and a touch outside the window cancel the dialog, which runs the
        // listener installed in onCreate.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowUtils.setup(getWindow());
        // Building the binding waits until getBinding is first called, which onCreate does.
        bindingLazy = LazyKt.lazy(new ShareDialogBindingFactory(this));
    }

    public final ShareFooterBinding getBinding() {
        return (ShareFooterBinding) bindingLazy.getValue();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        getBinding().root.setOnClickListener(new AudioMicClickListener(this, 1));
        setOnCancelListener(new DialogCancelListener(this));
        // Calls the overridden setContentView below, which fills the option list.
        setContentView(getBinding().root);
    }

    @Override
    public void setContentView(@NotNull View view) {
        super.setContentView(view);
        LinearLayout container = getBinding().content;
        // Clearing first means a repeated call rebuilds the list instead of adding duplicate rows.
        container.removeAllViews();
        // A null or empty method list leaves the container empty.
        if (shareMethods == null || shareMethods.isEmpty()) {
            return;
        }
        // The total count, including entries that get no row, decides where dividers go.
        int count = shareMethods != null ? shareMethods.size() : 0;
        List<? extends ShareMethod> methods = shareMethods;
        if (methods != null) {
            int index = 0;
            for (ShareMethod method : methods) {
                String optionText;
                switch (method) {
                    case INSTAGRAM:
                        optionText = ResourceUtils.getString(R.string.tutor_share_option_instagram);
                        break;
                    case FACEBOOK:
                        optionText = ResourceUtils.getString(R.string.tutor_share_option_facebook);
                        break;
                    case WHATSAPP:
                        optionText = ResourceUtils.getString(R.string.tutor_share_option_whatsapp);
                        break;
                    case COPY_TO_CLIPBORD:
                        optionText = ResourceUtils.getString(R.string.tutor_share_option_copy_to_clipbord);
                        break;
                    case SYSTEM_SHARE:
                        optionText = ResourceUtils.getString(R.string.tutor_share_option_more);
                        break;
                    default:
                        optionText = "";
                        break;
                }
                int optionIconDrawable;
                switch (method) {
                    case INSTAGRAM:
                        optionIconDrawable = R.drawable.tutor_share_option_item_instagram;
                        break;
                    case FACEBOOK:
                        optionIconDrawable = R.drawable.tutor_share_option_item_facebook;
                        break;
                    case WHATSAPP:
                        optionIconDrawable = R.drawable.tutor_share_option_item_whatsapp;
                        break;
                    case COPY_TO_CLIPBORD:
                        optionIconDrawable = R.drawable.tutor_share_option_item_copy;
                        break;
                    case SYSTEM_SHARE:
                        optionIconDrawable = R.drawable.tutor_share_option_item_more;
                        break;
                    default:
                        optionIconDrawable = 0;
                        break;
                }
                // A method gets a row only if it has both a non-blank label and an icon. The
                // default branches give an empty label and icon 0, so any enum constant not listed
                // above is skipped.
                if (!StringsKt.isBlank(optionText) && optionIconDrawable != 0) {
                    TextView optionView = (TextView) ViewExtensions.inflate(container, R.layout.tutor_share_option_item,
                            false, 2);
                    optionView.setText(optionText);
                    optionView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(optionIconDrawable),
                            null, null, null);
                    // Listener type 0 reports the method, shares shareContent and then dismisses
                    // this dialog.
                    optionView.setOnClickListener(new ShareOptionClickListener(this, method, 0));
                    container.addView(optionView);
                    // A divider follows each row except the one at the last list position, so
                    // three methods give row, divider, row, divider, row.
                    if (index < count - 1) {
                        container.addView(ViewExtensions.inflate(container, R.layout.tutor_share_option_divider, false, 2));
                    }
                }
                index++;
            }
        }
    }
}
