/*
 * Bottom dialog that asks for a gender choice. The constructor picks the window theme, and
 * inflateContent fills the given stub with the gender layout. afterInflated then looks up every
 * child view, wraps them in contentBinding, wires the close button and styles the two option
 * labels as rounded pills. The female and male click listeners in this package dismiss the dialog
 * and report the chosen string.
 */
package com.elmedor.pigeon.module.ai.career.upload.gender;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.extension.ViewExtensions;
import com.elmedor.pigeon.infra.fragment.BaseFragment;
import com.elmedor.pigeon.module.ai.career.CareerViewIds;
import com.elmedor.pigeon.module.ai.career.CareerLayouts;
import com.elmedor.pigeon.module.ai.career.databinding.CareerItemBinding;
import com.elmedor.pigeon.module.ai.career.ui.BaseBottomDialog;

import org.jetbrains.annotations.NotNull;

public final class GenderSelectDialog extends BaseBottomDialog {
    public static final int NO_STYLE;
    /**
     * Null until afterInflated has found every child view, so reading it earlier gives null.
     */
    public CareerItemBinding contentBinding;

    static {
        NO_STYLE = 0;
    }

    // Bit 2 of defaultsMask selects the default translucent theme
    public GenderSelectDialog(BaseFragment baseFragment, int theme, int defaultsMask) {
        // Example: defaultsMask 3 gives 3 & 2 = 2, so the translucent platform theme replaces
        // theme; defaultsMask 1 gives 0 and keeps theme.
        super(baseFragment, (defaultsMask & 2) != 0 ? android.R.style.Theme_Translucent_NoTitleBar : theme);
    }

    @NotNull
    @Override
    public View inflateContent(@NotNull ViewStub viewStub) {
        // Sets the layout before inflate(), which replaces the stub with that layout and returns
        // its root.
        viewStub.setLayoutResource(CareerLayouts.pigeon_gender_select);
        View inflate = viewStub.inflate();
        // Binding and styling happen before the view is returned, so the caller receives a fully
        // set-up content view or an exception.
        afterInflated(inflate);
        return inflate;
    }

    /**
     * Each lookup is nested inside the previous success, and id is set just before each lookup, so
     * on failure it names the first missing child.
     */
    private final void afterInflated(View view) {
        int id = CareerViewIds.bottomBgView;
        View bottomBgView = ViewBindings.findChildViewById(view, id);
        if (bottomBgView != null) {
            id = CareerViewIds.closeBtn;
            ImageView closeBtn = (ImageView) ViewBindings.findChildViewById(view, id);
            if (closeBtn != null) {
                id = CareerViewIds.femaleIconView;
                ImageView femaleIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (femaleIconView != null) {
                    id = CareerViewIds.femaleView;
                    TextView femaleView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (femaleView != null) {
                        id = CareerViewIds.guideView;
                        View guideView = ViewBindings.findChildViewById(view, id);
                        if (guideView != null) {
                            id = CareerViewIds.maleIconView;
                            ImageView maleIconView = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (maleIconView != null) {
                                id = CareerViewIds.maleView;
                                TextView maleView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (maleView != null) {
                                    id = CareerViewIds.titleView;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (titleView != null) {
                                        // contentBinding is set only after every required child has been
                                        // found.
                                        this.contentBinding = new CareerItemBinding((ConstraintLayout) view, bottomBgView, closeBtn, femaleIconView, femaleView, guideView, maleIconView, maleView, titleView);
                                        // The close button dismisses the dialog directly, with no
                                        // gender reported.
                                        closeBtn.setOnClickListener(v -> dismiss());
                                        final int pillColor = Color.parseColor("#F2F2F2");
                                        // Converts 45 dp to pixels; with density 2.0 the radius is
                                        // 90 px.
                                        final float pillRadius = AppContext.context.getResources().getDisplayMetrics().density * 45.0f;
                                        // Each option label gets its own GradientDrawable, so a
                                        // later change to one background does not affect the
                                        // other.
                                        for (TextView pillText : new TextView[] {this.contentBinding.femaleView, this.contentBinding.maleView}) {
                                            GradientDrawable pillBackground = new GradientDrawable();
                                            // The large corner radius rounds the rectangle's ends.
                                            pillBackground.setShape(GradientDrawable.RECTANGLE);
                                            pillBackground.setCornerRadius(pillRadius);
                                            pillBackground.setColor(ColorStateList.valueOf(pillColor));
                                            pillText.setBackground(pillBackground);
                                        }
                                        // Pushes the female label down by 35 dp; at density 3.0
                                        // that is (int) 105.0 = 105 px.
                                        ViewExtensions.setTopMargin(this.contentBinding.femaleView, (int) (35 * AppContext.context.getResources().getDisplayMetrics().density));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name of
        // that ID.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
