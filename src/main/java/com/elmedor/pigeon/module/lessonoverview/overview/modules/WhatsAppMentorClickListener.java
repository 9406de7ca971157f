/*
 * Dispatches a click on kind, casting owner and payload for whichever case runs. Kind 0 calls
 * onEntranceClick on a comment entrance view with its listener. Any other kind logs the mentor
 * click on the payment success fragment, then opens the mentor URL from the fragment's context
 * with the mentor navigator error string.
 */
package com.elmedor.pigeon.module.lessonoverview.overview.modules;

import android.view.View;

import com.elmedor.android.common.CommonStrings;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.ToastUtil;
import com.elmedor.pigeon.module.payment.PayLessonSuccessFragment;

public final class WhatsAppMentorClickListener implements View.OnClickListener {
  public final int kind;
  public final Object owner;
  public final Object payload;

  public WhatsAppMentorClickListener(Object owner, Object payload, int kind) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final void onClick(View view) {
    // owner and payload are only cast inside each case, so a kind paired with the wrong objects
    // throws ClassCastException at click time.
    switch (this.kind) {
      case 0:
        LessonCommentEntranceView.onEntranceClick((LessonCommentEntranceView) this.owner, (CommentEntranceListener) this.payload, 0, 2);
        return;
      default:
        PayLessonSuccessFragment fragment = (PayLessonSuccessFragment) this.owner;
        String url = (String) this.payload;
        int i = PayLessonSuccessFragment.defaultValue;
        fragment.logEvent("/click/SuccessOrderResult/WhatsAppMentorClick");
        ToastUtil.openUrl(fragment.getContext(), url, ResourceUtils.getString(CommonStrings.tutor_mentor_navigator_error));
        return;
    }
  }
}
