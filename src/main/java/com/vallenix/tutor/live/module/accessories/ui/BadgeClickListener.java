/*
 * Routes a click to one of five reactions fixed at construction: show a badge's tip as a toast,
 * toggle a slide-menu entry, report a page-up panel's current page, hand the click to Bank.J5, or
 * open an agenda entry. The target is cast to the type its case expects, so a mismatched target
 * and id throw ClassCastException on click.
 */
package com.vallenix.tutor.live.module.accessories.ui;

import android.view.View;
import android.widget.CheckedTextView;

import com.vallenix.tutor.live.module.accessories.data.ExplorerBadgeItem;
import com.vallenix.tutor.live.module.menupanel.SlideMenuItem2;
import com.vallenix.tutor.live.module.menupanel.SlideMenuPresenter;
import com.vallenix.tutor.live.ui.widget.PageUpListener;
import com.vallenix.tutor.live.ui.widget.PageUpPanelHolder;
import com.payu.custombrowser.Bank;
import com.elmedor.android.common.util.ToastUtils;
import com.elmedor.pigeon.module.mycourse.home.agendas.ui.AgendaEntryItem;

/** Shared click listener; {@code actionId} selects what {@code target} is and how it reacts. */
public final class BadgeClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public BadgeClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                ExplorerBadgeItem badgeItem = (ExplorerBadgeItem) this.target;
                // The toast text is the current value of the badge's tipText, cast to String.
                ToastUtils.show((String) badgeItem.tipText.getValue());
                return;
            }
            case 1: {
                SlideMenuItem2 menuItem = (SlideMenuItem2) this.target;
                // Only a click on a CheckedTextView toggles anything; its tag is passed to the
                // presenter when it is an Integer, and any other tag passes null.
                CheckedTextView checkedView = view instanceof CheckedTextView ? (CheckedTextView) view : null;
                if (checkedView != null) {
                    SlideMenuPresenter presenter = menuItem.presenter;
                    Object tag = checkedView.getTag();
                    presenter.toggleItem(tag instanceof Integer ? (Integer) tag : null);
                }
                return;
            }
            case 2: {
                PageUpPanelHolder panelHolder = (PageUpPanelHolder) this.target;
                PageUpListener listener = panelHolder.listener;
                if (listener != null) {
                    listener.onClickPageUpBtn(panelHolder.getCurrentPage());
                }
                return;
            }
            case 3:
                Bank.J5((Bank) this.target, view);
                return;
            // Any id other than 0 to 3, negative ones included, is treated as an agenda entry, and
            // a null target is ignored.
            default: {
                AgendaEntryItem agendaEntryItem = (AgendaEntryItem) this.target;
                if (agendaEntryItem != null) {
                    agendaEntryItem.onEntryClick();
                }
                return;
            }
        }
    }
}
