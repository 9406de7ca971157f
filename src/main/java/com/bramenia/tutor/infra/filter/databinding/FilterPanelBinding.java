/*
 * Gathers eight views of a filter panel into final fields so callers can use them without lookups.
 * These include a ScrollView, a container for filter options, a bottom bar, and the reset and
 * confirm buttons.
 */
package com.bramenia.tutor.infra.filter.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elmedor.android.common.text.FakeBoldTextView;
import com.elmedor.android.common.widget.pressable.PressableTextView;

public final class FilterPanelBinding implements ViewBinding {

    @NonNull
    public final PressableTextView confirmButton;
    @NonNull
    public final LinearLayout backgroundView;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayout filterOptionContainer;
    @NonNull
    public final FakeBoldTextView resetButton;

    /**
     * After the root, the parameters come in alphabetical order, not the order the fields are
     * declared in. Four of them share the LinearLayout type, so passing two in swapped order would
     * still compile.
     */
    public FilterPanelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout backgroundView, @NonNull LinearLayout bottomBar, @NonNull PressableTextView confirmButton, @NonNull LinearLayout content, @NonNull LinearLayout filterOptionContainer, @NonNull FakeBoldTextView resetButton, @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.bottomBar = bottomBar;
        this.confirmButton = confirmButton;
        this.content = content;
        this.filterOptionContainer = filterOptionContainer;
        this.resetButton = resetButton;
        this.scrollView = scrollView;
    }

    /**
     * Returns the outer FrameLayout, not backgroundView or content, so that frame is the view to
     * attach to a parent.
     */
    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
