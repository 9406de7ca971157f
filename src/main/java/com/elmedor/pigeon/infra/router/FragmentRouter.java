/*
 * Route handler that opens one fixed Fragment class for every URI built from a single path segment
 * by UriHelper2.buildUris.
 */
package com.elmedor.pigeon.infra.router;

import android.net.Uri;

import androidx.fragment.app.Fragment;

@Deprecated
public class FragmentRouter extends BaseRouter {
    public final Class<? extends Fragment> fragmentClass;

    public FragmentRouter(boolean requiresLogin, Class<? extends Fragment> fragmentClass, String pathSegment) {
        super(requiresLogin, UriHelper2.buildUris(pathSegment));
        this.fragmentClass = fragmentClass;
    }

    @Override
    public Class<? extends Fragment> resolveFragment(Uri uri) {
        // The uri is ignored; every match resolves to the class given at construction.
        return fragmentClass;
    }
}
