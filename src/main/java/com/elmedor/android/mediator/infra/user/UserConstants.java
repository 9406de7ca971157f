/*
 * Holds the account page route as a Uri, built once at class initialization and shared by every
 * reader.
 */
package com.elmedor.android.mediator.infra.user;

import android.net.Uri;

import com.elmedor.android.common.extension.RouteBuilder;

import org.jetbrains.annotations.NotNull;

public final class UserConstants {
    public static final @NotNull Uri accountUri = RouteBuilder.toUri("pigeon/user/account");
}
