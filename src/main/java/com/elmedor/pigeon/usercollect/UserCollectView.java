/*
 * Operations a user-info collection view offers: show input for one info type with an optional
 * preset value, toggle visibility, and dismiss.
 */
package com.elmedor.pigeon.usercollect;

import com.elmedor.pigeon.usercollect.model.UserInfoType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UserCollectView {
    void showUserInfoInput(@NotNull UserInfoType type, @Nullable String value);
    void setVisible(boolean visible);
    void dismiss();
}
