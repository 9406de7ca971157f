/*
 * A Callable whose mode picks the call: mode 0 calls Callables.c on the target, and other modes
 * call FirebaseInstallations.e.
 */
package com.google.common.util.concurrent;

import com.google.firebase.installations.FirebaseInstallations;

import java.util.concurrent.Callable;

public final class f implements Callable {
    // Selects which call this instance performs.
    public final int a;
    /**
     * The target for the chosen call; for nonzero modes it must be a FirebaseInstallations.
     */
    public final Object b;

    public f(Object target, int mode) {
        a = mode;
        b = target;
    }

    @Override
    public final Object call() {
        switch (a) {
            case 0:
                return Callables.c(b);
            default:
                return FirebaseInstallations.e((FirebaseInstallations) b);
        }
    }
}
