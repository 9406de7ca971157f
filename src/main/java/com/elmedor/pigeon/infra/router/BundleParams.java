/*
 * Converts a string entry in a Bundle into a typed int or long entry under another key, leaving
 * the bundle unchanged when the source is absent, empty or not all digits. Both methods return the
 * bundle they were given.
 */
package com.elmedor.pigeon.infra.router;

import android.os.Bundle;
import android.text.TextUtils;

public class BundleParams {
    public static Bundle parseIntParam(String from, String to, Bundle bundle) {
        if (bundle.containsKey(from) && !TextUtils.isEmpty(bundle.getString(from))
                && TextUtils.isDigitsOnly(bundle.getString(from))) {
            // isDigitsOnly rejects a minus sign, so negative values are skipped; a digit string
            // beyond the int range, such as "3000000000", still reaches parseInt and throws
            // NumberFormatException.
            bundle.putInt(to, Integer.parseInt(bundle.getString(from)));
        }
        return bundle;
    }

    public static Bundle parseLongParam(String from, String to, Bundle bundle) {
        if (bundle.containsKey(from) && !TextUtils.isEmpty(bundle.getString(from))
                && TextUtils.isDigitsOnly(bundle.getString(from))) {
            bundle.putLong(to, Long.parseLong(bundle.getString(from)));
        }
        return bundle;
    }
}
