/*
 * Shared click listener whose target and payload types depend on kind. Kind 0 forwards the entry's
 * stored URL to its presenter. Every other kind passes the view holder, payment mode and clicked
 * view to QuickPayBNPLViewHolder.b.
 */
package com.vallenix.tutor.live.module.report.anual;

import android.view.View;

import com.payu.base.models.PaymentMode;
import com.payu.ui.model.adapters.viewholders.QuickPayBNPLViewHolder;

public final class AnnualReportClickListener implements View.OnClickListener {

  public final int kind; public final Object target; public final Object payload;
  @Override public final void onClick(View view) {
    switch (kind) {
      case 0: {
        AnnualReportEntry entry = (AnnualReportEntry) target;
        String url = (String) payload;
        // The URL is captured when the listener is built, not read from the entry at click time.
        entry.presenter.onClickEntrance(url);
        return;
      }
      default: {
        QuickPayBNPLViewHolder viewHolder = (QuickPayBNPLViewHolder) target;
        PaymentMode paymentMode = (PaymentMode) payload;
        QuickPayBNPLViewHolder.b(viewHolder, paymentMode, view);
        return;
      }
    }
  }

  public AnnualReportClickListener(Object target, Object payload, int kind) {
    this.kind = kind; this.target = target; this.payload = payload;
  }
}
