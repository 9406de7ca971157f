/*
 * Carries out one chosen share method for a ShareInfo. Instagram and WhatsApp get the text through
 * ShareHelper.shareText, aimed at their app package. System share passes no package.
 * Copy-to-clipboard puts the text on the clipboard and shows a toast for success or failure.
 * Facebook shares the link URL through the Facebook SDK share dialog, after first copying a
 * separate Facebook text to the clipboard. When a path lacks what it needs, such as a null text or
 * a non-Activity context, it returns without sharing, and the optional onDone callback still runs.
 */
package com.elmedor.pigeon.infra.share.dialog;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.bramenia.tutor.infra.share.R;
import com.elmedor.android.common.extension.ExtensionUtils;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.pigeon.infra.share.ShareHelper;
import com.elmedor.pigeon.infra.share.content.ShareContent2;
import com.elmedor.pigeon.infra.share.content.ShareInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareHandler {
    @NotNull
    public final Context context;
    /**
     * Each method reads a different part: the text for most methods, and the link and facebookText
     * for Facebook.
     */
    @NotNull
    public final ShareInfo content;

    public ShareHandler(@NotNull Context context, @NotNull ShareInfo content) {
        this.context = context;
        this.content = content;
    }

    /**
     * onDone runs after the chosen action, whatever its outcome, including when nothing was
     * shared.
     */
    public void share(@NotNull ShareMethod shareMethod, @Nullable Function0<Unit> onDone) {
        switch (shareMethod) {
            case INSTAGRAM:
                {
                    String text = this.content.text;
                    if (text != null) {
                        ShareHelper.shareText(text, this.context, "com.instagram.android");
                    }
                    break;
                }
            case FACEBOOK:
                {
                    // The clipboard copy and the Facebook share dialog both take an Activity, so
                    // any other context ends this case without sharing.
                    Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
                    if (activity == null) {
                        break;
                    }
                    ShareContent2 link = this.content.link;
                    String shareHtml = link != null ? link.getText() : null;
                    // A null or blank link means there is nothing to post, and the Facebook text
                    // is not copied either.
                    if (shareHtml == null || StringsKt.isBlank(shareHtml)) {
                        break;
                    }
                    String facebookText = this.content.facebookText;
                    // The toast appears only when the copy succeeds. A failed or skipped copy is
                    // silent, and the link share still goes ahead.
                    if (facebookText != null && !StringsKt.isBlank(facebookText)
                            && ExtensionUtils.copyToClipboard(activity, facebookText)) {
                        ToastUtils.show(ResourceUtils.getString(R.string.tutor_facebook_share_text_copied));
                    }
                    ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
                    builder.setContentUrl(Uri.parse(shareHtml));
                    ShareLinkContent linkContent = builder.build();
                    ShareDialog shareDialog = new ShareDialog(activity);
                    // When the SDK dialog cannot present a link share, a toast reports that
                    // Facebook sharing is not supported instead.
                    if (shareDialog.canShow(linkContent)) {
                        shareDialog.show(linkContent);
                        break;
                    }
                    ToastUtils.show(ResourceUtils.getString(R.string.tutor_share_not_support_facebook));
                    break;
                }
            case WHATSAPP:
                {
                    String text = this.content.text;
                    if (text != null) {
                        ShareHelper.shareText(text, this.context, "com.whatsapp");
                    }
                    break;
                }
            case SYSTEM_SHARE:
                // Passes null where the Instagram and WhatsApp cases pass an app package.
                shareToPackage(null);
                break;
            case COPY_TO_CLIPBORD:
                {
                    Activity activity = this.context instanceof Activity ? (Activity) this.context : null;
                    if (activity == null) {
                        break;
                    }
                    String text = this.content.text;
                    if (text == null) {
                        break;
                    }
                    // The result of the copy chooses between the copied toast and the copy-failed
                    // toast.
                    if (ExtensionUtils.copyToClipboard(activity, text)) {
                        ToastUtils.show(ResourceUtils.getString(R.string.tutor_share_text_copied));
                        break;
                    }
                    ToastUtils.show(ResourceUtils.getString(R.string.tutor_share_text_copy_failed));
                    break;
                }
            // Any other enum constant does nothing here but still reaches onDone.
            default:
                break;
        }
        if (onDone != null) {
            onDone.invoke();
        }
    }

    /**
     * packageName goes to ShareHelper unchanged, and SYSTEM_SHARE calls this with null. A null
     * text shares nothing and returns normally.
     */
    public final void shareToPackage(String packageName) {
        String text = content.text;
        if (text != null) {
            ShareHelper.shareText(text, context, packageName);
        }
    }
}
