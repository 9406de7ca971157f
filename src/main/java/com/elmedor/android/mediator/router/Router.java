/*
 * Declares navigation state and actions: nullable context, path and target getters, navigation by
 * Uri and Bundle or by Bundle with an integer request code, setting a fragment class, going back
 * and closing.
 */
package com.elmedor.android.mediator.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.Nullable;

public interface Router {

    @Nullable
    Context getContext();

    @Nullable
    String getPath();

    @Nullable
    Object getTarget();

    boolean navigate(@Nullable Uri uri, @Nullable Bundle bundle);

    void setFragmentClass(@Nullable Class<? extends Fragment> fragmentClass);

    boolean navigateForResult(@Nullable Bundle bundle, int requestCode);

    void goBack();

    void close();
}
