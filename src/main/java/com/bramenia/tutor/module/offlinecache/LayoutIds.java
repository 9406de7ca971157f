package com.bramenia.tutor.module.offlinecache;

/**
 * Layouts of the offline cache screens. The app's own table of their numbers is not in the tree, so
 * these read R.
 */
public final class LayoutIds {
    public static final int tutor_offline_cache_list_fragment = R.layout.tutor_offline_cache_list_fragment;
    public static final int tutor_offline_cache_header_downloading = R.layout.tutor_offline_cache_header_downloading;
    public static final int tutor_offline_cache_adapter_episode = R.layout.tutor_offline_cache_adapter_episode;
    public static final int tutor_view_single_item_dialog = R.layout.tutor_view_single_item_dialog;
    public static final int tutor_offline_cache_dialog_upgrading = R.layout.tutor_offline_cache_dialog_upgrading;
    public static final int tutor_offline_cache_adapter_product = R.layout.tutor_offline_cache_adapter_product;
    public static final int tutor_offline_cache_downloading_item = R.layout.tutor_offline_cache_downloading_item;

    private LayoutIds() {
    }
}
