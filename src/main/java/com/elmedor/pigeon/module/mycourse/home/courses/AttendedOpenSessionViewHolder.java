/*
 * Holds the attended open session entry row in the course list. The constructor checks that the
 * inflated row contains four required child views and tints the arrow icon green. Binding logs a
 * display event and attaches a click listener that forwards taps to the fragment's presenter.
 */
package com.elmedor.pigeon.module.mycourse.home.courses;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramenia.tutor.module.mycourse.R;
import com.bramenia.tutor.module.mycourse.MyCourseViewIds;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.list.ListViewHolder;
import com.elmedor.pigeon.module.mycourse.home.model.AttendedOpenSessionItem;

import androidx.viewbinding.ViewBindings;

public final class AttendedOpenSessionViewHolder extends ListViewHolder<AttendedOpenSessionItem> {
    public final MyAllCoursesFragment fragment;

    public AttendedOpenSessionViewHolder(MyAllCoursesFragment fragment, View inflate) {
        super(inflate);
        this.fragment = fragment;
        // id is updated before each lookup so that the exception names the view that was not
        // found.
        // Tracks the view id being looked up so a missing one can be reported.
        int id = MyCourseViewIds.agendaItemContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(itemView, id);
        if (linearLayout != null) {
            // itemView is cast to FrameLayout, so a root of another type fails here with
            // ClassCastException rather than with the missing-view error.
            FrameLayout rootLayout = (FrameLayout) itemView;
            id = MyCourseViewIds.descView;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, id);
            if (textView != null) {
                id = MyCourseViewIds.rightArrowView;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, id);
                if (imageView != null) {
                    id = MyCourseViewIds.tipsDescView;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(itemView, id);
                    if (textView2 != null) {
                        // getDrawable returns null when the image view has no drawable set, and
                        // tinting is then skipped.
                        Drawable drawable = imageView.getDrawable();
                        if (drawable != null) {
                            androidx.core.graphics.drawable.DrawableCompat.setTint(drawable,
                                    ResourceUtils.getColor(R.color.tutor_color_app_green));
                        }
                        // Only this return avoids the throw below; any failed lookup falls through
                        // to it.
                        return;
                    }
                }
            }
        }
        // getResourceName turns the last looked-up id into its resource name, so if rightArrowView
        // were the first view missing, its name would appear in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    @Override
    public void bind(AttendedOpenSessionItem entry, int i) {
        FrogTracker.create().log("/event/MyClass/AttendedOSEntry/Display");
        // A new listener is created on each bind, and the entry itself is not read.
        this.itemView.setOnClickListener(new AttendedOpenSessionClickListener(this.fragment));
    }
}
