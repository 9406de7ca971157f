/*
 * Delivery channels for one-time codes, each mapped to the string key returned by getValue.
 */
package com.elmedor.pigeon.module.userStart.login;

import org.jetbrains.annotations.NotNull;

public enum OtpWay {
    SMS("sms"), WHATSAPP("whatsApp");

    private final @NotNull String value;

    OtpWay(String value) {
        this.value = value;
    }

    public final @NotNull String getValue() {
        return this.value;
    }
}
