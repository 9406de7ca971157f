/*
 * Two callbacks, one for extra headers and one for post values for a URL; each passes a string map
 * alongside a map of Long values.
 */
package com.vallenix.engine.sdk.api;

import java.util.HashMap;

public interface LocalLarkCallback {

    void onLocalLarkUpdateHeader(HashMap<String, String> extra_header_map,
                                 HashMap<String, Long> extra_header_pri_value_map);

    void onLocalLarkPostValueEntry(String url,
                                   HashMap<String, String> post_value_map,
                                   HashMap<String, Long> post_value_pri_map);

}
