package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for FlutterBoost's page container (com.idlefish.flutterboost.containers
 * .FlutterBoostFragment), which renders a Dart page through the Flutter engine. Without an engine
 * it shows the name of the page it was asked for and the parameters handed to it, so that a user
 * and a test can see which page opened, and for what.
 */
public class FlutterBoostFragment extends Fragment {
    private static final String ARG_URL = "url";
    private static final String ARG_PARAMS = "url_param";
    private static final String ARG_UNIQUE_ID = "unique_id";

    public String getUrl() {
        return getArguments() == null ? null : getArguments().getString(ARG_URL);
    }

    public String getUniqueId() {
        return getArguments() == null ? null : getArguments().getString(ARG_UNIQUE_ID);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getUrlParams() {
        Serializable params = getArguments() == null ? null : getArguments().getSerializable(ARG_PARAMS);
        return params instanceof Map ? (Map<String, Object>) params : new HashMap<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView page = new TextView(inflater.getContext());
        page.setGravity(Gravity.CENTER);
        page.setText(getUrlParams().isEmpty() ? getUrl() : getUrl() + " " + getUrlParams());
        return page;
    }

    public static class CachedEngineFragmentBuilder {
        private final Bundle args = new Bundle();

        public CachedEngineFragmentBuilder url(String url) {
            args.putString(ARG_URL, url);
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, Object> params) {
            args.putSerializable(ARG_PARAMS, params == null ? new HashMap<>() : new HashMap<>(params));
            return this;
        }

        public CachedEngineFragmentBuilder uniqueId(String uniqueId) {
            args.putString(ARG_UNIQUE_ID, uniqueId);
            return this;
        }

        public FlutterBoostFragment build() {
            FlutterBoostFragment fragment = new FlutterBoostFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
