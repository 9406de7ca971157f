/*
 * Logging helpers under the PAYU tag. logMessage is the sink that GPayUtils routes its messages
 * through, and appendObjectTag writes a short identity tag for an object.
 */
package com.payu.gpay.utils;

import android.util.Log;

public class SdkLog {
        private final static String TAG = "PAYU";

        // Only queries the log level; the message itself is not written
        public static synchronized void logMessage( String Message) {
            Log.isLoggable(TAG, Log.VERBOSE);
        }

        /**
         * Writes the simple class name and identity hash, such as "Foo{1a2b3c", with no closing
         * brace; a null object writes "null".
         */
        public static void appendObjectTag(final Object obj, final StringBuilder out) {
            if (null == obj) {
                out.append("null");
            }
            else {
                String objName = obj.getClass().getSimpleName();
                // Anonymous classes have an empty simple name, so the full name is cut after its
                // last dot, and "com.x.Foo$1" becomes "Foo$1".
                if (objName.length() <= 0) {
                    objName = obj.getClass().getName();
                    final int startPos = objName.lastIndexOf('.');
                    if (0 < startPos) {
                        objName = objName.substring(startPos + 1);
                    }
                }
                out.append(objName);
                out.append('{');
                out.append(Integer.toHexString(System.identityHashCode(obj)));
            }
        }
}
