/*
 * Checks two ways the share handler sends a ShareInfo. The "whatsapp" method starts a send intent
 * bound to WhatsApp's package. The copy method puts the text on the clipboard and shows a "Copied"
 * toast. In both cases the shared text is the ShareInfo's first argument, not the link in its text
 * content.
 */
package com.elmedor.pigeon.infra.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.pigeon.infra.share.content.ShareInfo;
import com.elmedor.pigeon.infra.share.content.TextShareContent;
import com.elmedor.pigeon.infra.share.dialog.ShareHandler;
import com.elmedor.pigeon.infra.share.dialog.ShareMethod;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareHandlerTest {
    private Activity activity;
    /**
     * The first argument is the text the tests expect to be shared; the link inside
     * TextShareContent never appears in the checks.
     */
    private final ShareInfo info = new ShareInfo("Join my class", new TextShareContent("https://www.app-one.example/l/1"), null);

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void whatsappGetsTheTextInASendIntentForItsPackage() {
        // fromValue turns the name into a ShareMethod, and the null second argument is accepted
        // for this method.
        new ShareHandler(activity, info).share(ShareMethod.fromValue("whatsapp"), null);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // A set package makes the send go only to WhatsApp, with no app chooser.
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("Join my class", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheTextOnTheClipboardAndSaysSo() {
        new ShareHandler(activity, info).share(ShareMethod.COPY_TO_CLIPBORD, null);

        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Join my class", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        // An unmatched name maps to UNKNOWN rather than throwing.
        assertEquals(ShareMethod.UNKNOWN, ShareMethod.fromValue("telegram"));
    }
}
