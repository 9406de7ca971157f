/*
 * Packs a fragment's class name, simple name and arguments, plus an extras Bundle, into one Bundle
 * stored on an Intent under a fixed key, and lets an activity check its launch intent for that
 * key. createBuilder must run first, because it creates the Intent and both Bundles that
 * setFragment and build write into; build then nests extras inside params and attaches params to
 * the intent.
 */
package com.elmedor.pigeon.infra.activity.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elmedor.pigeon.infra.activity.ReusingActivity;

/**
 * <summary>
 * for activity only have single Fragment
 * </summary>
 */
public class SingleFragmentActivityHelper {

    /**
     * keys
     */
    private static final String SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM = "SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM";
    /**
     * These keys live inside the params Bundle; only SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM is
     * put directly on the Intent.
     */
    private static final String FRAGMENT_NAME = "fragment_name";
    private static final String FRAGMENT_TAG = "fragment_tag";
    private static final String FRAGMENT_ARGU = "fragment_argu";

    /**
     * Creates a builder for an intent that starts the given activity.
     */
    public static Builder createBuilder(Context context, Class<? extends Activity> cls) {
        // A Builder's fields stay null until they are set here, so a Builder made with new
        // Builder() throws NullPointerException in setFragment or build.
        Builder builder = new Builder();

        builder.intent = new Intent(context, cls);
        builder.params = new Bundle();
        builder.extras = new Bundle();

        return builder;
    }

    /**
     * Returns whether the activity was started with single fragment parameters.
     */
    public static boolean isSingleFragmentLaunch(Activity activity) {
        // Returns true only when the launch intent holds a Bundle under the outer key, as build
        // puts there; an intent without that key gives false.
        Intent intent = activity.getIntent();
        Bundle param = intent.getBundleExtra(SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM);
        return param != null;
    }

    public static class Builder {
        public Intent intent;
        public Bundle params;
        public Bundle extras;

        /**
         * For a nested class Outer.Inner in package p, the stored name is "p.Outer$Inner" and the
         * tag is "Inner"; a second call overwrites all three entries.
         */
        public Builder setFragment(Class<? extends Fragment> cls, Bundle bundle) {
            params.putString(FRAGMENT_NAME, cls.getName());
            params.putString(FRAGMENT_TAG, cls.getSimpleName());
            params.putBundle(FRAGMENT_ARGU, bundle);
            return this;
        }

        /**
         * Extras are placed under the literal key "extra" when this runs; calling build again
         * repeats both puts on the same params and returns the same Intent.
         */
        public Intent build() {
            params.putBundle("extra", extras);
            intent.putExtra(SINGLE_FRAGMENT_ACTIVITY_START_ME_PARAM, params);
            return intent;
        }
    }

    /**
     * fields
     */
    public Fragment fragment;
    public ReusingActivity activity;


    public SingleFragmentActivityHelper(ReusingActivity activity) {
        this.activity = activity;
    }
}
