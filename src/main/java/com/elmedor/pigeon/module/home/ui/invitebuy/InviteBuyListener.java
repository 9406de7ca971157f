/*
 * Callback contract for reporting a click on the invite-buy entry along with its config.
 */
package com.elmedor.pigeon.module.home.ui.invitebuy;

import com.elmedor.pigeon.module.home.model.InviteBuyConfig;

import org.jetbrains.annotations.NotNull;

public interface InviteBuyListener {
    void onInviteBuyClicked (@NotNull InviteBuyConfig inviteBuyConfig);
}
