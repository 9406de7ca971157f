/*
 * Shows one settings row: the constructors inflate the row layout into this LinearLayout, look up
 * the description, arrow and title children and keep them in binding, and fail at once if any of
 * them is absent. Callers then fill the row through bindData, which also ties the arrow's
 * visibility to whether the row is enabled.
 */
package com.elmedor.pigeon.module.lessonhome.episode.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elmedor.pigeon.module.lessonhome.databinding.TutorViewSettingItemBinding;
import com.elmedor.pigeon.module.lessonhome.LessonHomeViewIds;
import com.elmedor.pigeon.module.lessonhome.LessonHomeLayouts;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingItemView extends LinearLayout {

    @NotNull
    public final TutorViewSettingItemBinding binding;

    @JvmOverloads
    public SettingItemView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public SettingItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public SettingItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with attachToRoot false and then added by hand, so root is the layout's own top
        // view, cast to LinearLayout for the binding, nested inside this view rather than merged
        // into it.
        View root = LayoutInflater.from(context).inflate(LessonHomeLayouts.tutor_view_setting_item, this, false);
        addView(root);
        // id holds the child currently looked up, so a missing one can be reported by name
        int id = LessonHomeViewIds.settingDescView;
        TextView settingDescView = (TextView) ViewBindings.findChildViewById(root, id);
        if (settingDescView != null) {
            id = LessonHomeViewIds.settingRightArrow;
            ImageView settingRightArrow = (ImageView) ViewBindings.findChildViewById(root, id);
            if (settingRightArrow != null) {
                id = LessonHomeViewIds.settingTitleView;
                TextView settingTitleView = (TextView) ViewBindings.findChildViewById(root, id);
                if (settingTitleView != null) {
                    this.binding = new TutorViewSettingItemBinding((LinearLayout) root, settingDescView, settingRightArrow, settingTitleView);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID, so the message
        // names the first missing view in the order description, arrow, title.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void bindData(@NotNull CharSequence settingTitle, @NotNull CharSequence settingDesc, boolean enable) {
        binding.settingTitleView.setText(settingTitle);
        binding.settingDescView.setText(settingDesc);
        // A disabled row gets no arrow; GONE rather than INVISIBLE lets the arrow's space collapse
        // as well.
        setEnabled(enable);
        binding.settingRightArrow.setVisibility(enable ? VISIBLE : GONE);
    }
}
