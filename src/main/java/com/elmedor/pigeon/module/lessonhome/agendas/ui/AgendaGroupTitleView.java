/*
 * A ConstraintLayout that inflates the agenda group heading into itself, finds its three child
 * views and keeps them in a binding. bindGroup then shows either the day title, or the week title
 * with its left mark, depending on the group's type. The constructor must finish before bindGroup
 * is called. bindGroup can be called again with another group, since each call resets the
 * visibility of all three views and the text of both titles.
 */
package com.elmedor.pigeon.module.lessonhome.agendas.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.pigeon.R;
import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.pigeon.module.lessonhome.LessonHomeLayouts;
import com.elmedor.pigeon.module.lessonhome.agendas.model.AgendaGroupTitle;
import com.elmedor.pigeon.module.lessonhome.agendas.model.AgendaGroupType;
import com.elmedor.pigeon.module.lessonhome.databinding.AgendaGroupTitleBinding;

import kotlin.jvm.JvmOverloads;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AgendaGroupTitleView extends ConstraintLayout {
    @NotNull
    public final AgendaGroupTitleBinding binding;

    @JvmOverloads
    public AgendaGroupTitleView(@NotNull Context context) {
        // Delegates with no attributes and style 0, so every constructor inflates and binds the
        // same way.
        this(context, null, 0);
    }

    @JvmOverloads
    public AgendaGroupTitleView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public AgendaGroupTitleView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as the parent attaches the children directly to it, which is
        // why the lookups below search this view.
        LayoutInflater.from(context).inflate(LessonHomeLayouts.tutor_view_agenda_group, this);
        // id always holds the view being looked up, so on failure the exception names the first
        // child that is missing.
        int id = R.id.dayTitleTv;
        TextView dayTitle = ViewBindings.findChildViewById(this, id);
        if (dayTitle != null) {
            id = R.id.weekLeftMarkView;
            View weekLeftMark = ViewBindings.findChildViewById(this, id);
            if (weekLeftMark != null) {
                id = R.id.weekTitleTv;
                TextView weekTitle = ViewBindings.findChildViewById(this, id);
                if (weekTitle != null) {
                    // The binding's root is this view itself.
                    binding = new AgendaGroupTitleBinding(this, dayTitle, weekLeftMark, weekTitle);
                    return;
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String missingId = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final void bindGroup(@NotNull AgendaGroupTitle group, int itemIndex) {
        // The top margin is 16dp only for the first item when it is a day group, and 8dp
        // otherwise; for example, itemIndex 0 with a WEEK group gives 8.
        float topMarginDp = itemIndex == 0 && group.getType() == AgendaGroupType.DAY ? (float) 16 : 8;
        // Converts dp to pixels with the screen density and truncates the result: 16dp at density
        // 3.5 gives 56px.
        ViewExtensions.setMargins(binding.dayTitle, 0, (int) (topMarginDp * AppContext.getApplicationContext().getResources().getDisplayMetrics().density), 0, 0, 13);
        binding.dayTitle.setVisibility(group.getType() == AgendaGroupType.DAY ? View.VISIBLE : View.GONE);
        // Clears the hidden title's text, so it never keeps a title from a previous group.
        binding.dayTitle.setText(group.getType() == AgendaGroupType.DAY ? group.getTitle() : "");
        binding.weekTitle.setVisibility(group.getType() == AgendaGroupType.WEEK ? View.VISIBLE : View.GONE);
        binding.weekTitle.setText(group.getType() == AgendaGroupType.WEEK ? group.getTitle() : "");
        binding.weekLeftMark.setVisibility(group.getType() == AgendaGroupType.WEEK ? View.VISIBLE : View.GONE);
    }
}
