/*
 * Keeps one implementation per contract class in a static concurrent map: register fills it, get
 * looks it up and throws IllegalStateException when nothing is there, and the typed shortcuts call
 * get. A contract must therefore be registered before its first lookup. Beside this it holds a
 * session cache map and a replaceable logout listener, and the single instance gives openPhone.
 */
package com.elmedor.android.mediator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.elmedor.android.mediator.infra.calendar.CalendarService;
import com.elmedor.android.mediator.infra.user.UserService;
import com.elmedor.android.mediator.order.BellyService;
import com.elmedor.android.mediator.login.LoginHelper;
import com.elmedor.android.mediator.webview.WebViewSpec;

import org.jetbrains.annotations.NotNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the mediator contracts: each module's implementation is registered once at start-up
 * (the Application does it) and looked up by its contract type.
 */
public final class Mediator {
    /**
     * Keyed by contract class; registering a contract again replaces the earlier implementation.
     */
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private static final Map<String, Object> cache = new ConcurrentHashMap<>();
    /**
     * Starts as a listener that does nothing, so getLogoutListener never returns null; volatile
     * lets other threads see a newly set one.
     */
    private static volatile LogoutListener logoutListener = () -> { };
    private static final Mediator INSTANCE = new Mediator();

    private Mediator() {
    }

    /** Told when the user logs out. */
    public interface LogoutListener {
        void onLogout();
    }

    /** Values the modules keep for the session; cleared on logout. */
    @NotNull
    public static Map<String, Object> getCache() {
        return cache;
    }

    @NotNull
    public static LogoutListener getLogoutListener() {
        return logoutListener;
    }

    public static void setLogoutListener(@NotNull LogoutListener listener) {
        logoutListener = listener;
    }

    @NotNull
    public static Mediator instance() {
        return INSTANCE;
    }

    /** Opens the dialer with {@code phone} filled in. */
    public void openPhone(@NotNull Context context, @NotNull String phone) {
        // ACTION_DIAL only fills in the number, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static <T> void register(@NotNull Class<T> contract, @NotNull T service) {
        services.put(contract, service);
    }

    public static boolean isRegistered(@NotNull Class<?> contract) {
        return services.containsKey(contract);
    }

    @NotNull
    public static <T> T get(@NotNull Class<T> contract) {
        Object service = services.get(contract);
        // A missing registration fails here at first use rather than as a null later; isRegistered
        // lets a caller check first.
        if (service == null) {
            throw new IllegalStateException("no implementation registered for " + contract.getName());
        }
        return contract.cast(service);
    }

    /**
     * Each shortcut throws the same way as get when its contract has no implementation.
     */
    @NotNull
    public static UserService userService() {
        return get(UserService.class);
    }

    @NotNull
    public static WebViewSpec webViewSpec() {
        return get(WebViewSpec.class);
    }

    @NotNull
    public static LoginHelper loginHelper() {
        return get(LoginHelper.class);
    }

    @NotNull
    public static CalendarService calendarService() {
        return get(CalendarService.class);
    }

    @NotNull
    public static BellyService bellyService() {
        return get(BellyService.class);
    }
}
