/*
 * Builds a static table from UserInfoType ordinals that is used to switch on that enum.
 */
package com.elmedor.pigeon.usercollect;

import com.elmedor.pigeon.usercollect.model.UserInfoType;

// Maps UserInfoType ordinals to switch case indices
public final class UserInfoTypeWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[UserInfoType.values().length];
        try {
            // BOARD maps to 1 and STATE to 2, and any other ordinal stays 0. A missing constant is
            // skipped by catching NoSuchFieldError.
            mapping[UserInfoType.BOARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[UserInfoType.STATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
