/*
 * Receiver for a phone number, which may be null.
 */
package com.elmedor.pigeon.module.userStart.login;

import org.jetbrains.annotations.Nullable;

public interface PhoneNumberSetter {
   void setPhoneNumber(@Nullable String phoneNumber);
}
