/*
 * Coupon card row view. Its constructor inflates the coupon item layout into itself, looks up each
 * required child, fails on the first missing ID, and stores the children in a CouponDetailBinding.
 * bindCoupon fills that binding from a Coupon: the formatted amount, rule text, expiry line,
 * status texts and description, a gradient or plain amount colour by validity, and the selection
 * and status marks by mode. The card's action button gets a CouponItemClickListener that tracks
 * the click and forwards the coupon, and each bind logs a display event through trackCouponEvent.
 */
package com.elmedor.pigeon.module.coupon.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.bramenia.tutor.module.coupon.ColorIds;
import com.bramenia.tutor.module.coupon.CouponResourceIds;
import com.bramenia.tutor.module.coupon.CouponViewIds;
import com.bramenia.tutor.module.coupon.DrawableIds;
import com.bramenia.tutor.module.coupon.LayoutIds;
import com.bramenia.tutor.module.coupon.databinding.CouponDetailBinding;
import com.elmedor.android.common.text.util.SpannableBuilder;
import com.elmedor.android.common.util.ResourceUtils;
import com.elmedor.android.common.util.TimeUtils;
import com.elmedor.android.common.widget.pressable.PressableFrameLayout;
import com.elmedor.pigeon.infra.frog.FrogTracker;
import com.elmedor.pigeon.infra.widget.text.ExpandableTextView;
import com.elmedor.pigeon.module.coupon.model.Coupon;
import com.elmedor.pigeon.module.coupon.model.CouponCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 优惠券列表项目
 */
public final class CouponItemView extends FrameLayout {
    public static final int defaultMode = 0;

    /**
     * Set only when every child lookup succeeds; otherwise the constructor throws, so a
     * constructed view always has it.
     */
    @NotNull public final CouponDetailBinding binding;

    @JvmOverloads
    public CouponItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // attachToRoot is false and the root is added on the next line, which makes it this
        // FrameLayout's only child.
        View root = layoutInflater.inflate(LayoutIds.tutor_view_coupon_item, this, false);
        addView(root);
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // chain drops out of the nested ifs with that ID still set.
        int missingId = CouponViewIds.bottomAnchor;
        View bottomAnchor = ViewBindings.findChildViewById(root, CouponViewIds.bottomAnchor);
        if (bottomAnchor != null) {
            missingId = CouponViewIds.couponDashLine;
            ImageView couponDashLine = (ImageView)ViewBindings.findChildViewById(root, CouponViewIds.couponDashLine);
            if (couponDashLine != null) {
                missingId = CouponViewIds.couponDescView;
                ExpandableTextView couponDescView = (ExpandableTextView)ViewBindings.findChildViewById(root, CouponViewIds.couponDescView);
                if (couponDescView != null) {
                    missingId = CouponViewIds.couponExpireInfoView;
                    TextView couponExpireInfoView = (TextView)ViewBindings.findChildViewById(root, CouponViewIds.couponExpireInfoView);
                    if (couponExpireInfoView != null) {
                        missingId = CouponViewIds.couponExpiredDescView;
                        TextView couponExpiredDescView = (TextView)ViewBindings.findChildViewById(root, CouponViewIds.couponExpiredDescView);
                        if (couponExpiredDescView != null) {
                            missingId = CouponViewIds.couponNameView;
                            TextView couponNameView = (TextView)ViewBindings.findChildViewById(root, CouponViewIds.couponNameView);
                            if (couponNameView != null) {
                                // The inflated root must be a PressableFrameLayout; it is passed
                                // twice to the binding below.
                                PressableFrameLayout rootLayout = (PressableFrameLayout)root;
                                missingId = CouponViewIds.couponUseButton;
                                TextView couponUseButton = (TextView)ViewBindings.findChildViewById(root, CouponViewIds.couponUseButton);
                                if (couponUseButton != null) {
                                    missingId = CouponViewIds.couponValueDescView;
                                    TextView couponValueDescView = (TextView)ViewBindings.findChildViewById(root, CouponViewIds.couponValueDescView);
                                    if (couponValueDescView != null) {
                                        missingId = CouponViewIds.couponValueView;
                                        AppCompatTextView couponValueView = (AppCompatTextView)ViewBindings.findChildViewById(root, CouponViewIds.couponValueView);
                                        if (couponValueView != null) {
                                            missingId = CouponViewIds.dot;
                                            ImageView dot = (ImageView)ViewBindings.findChildViewById(root, CouponViewIds.dot);
                                            if (dot != null) {
                                                missingId = CouponViewIds.expireSoonView;
                                                TextView expireSoonView = (TextView)ViewBindings.findChildViewById(root, CouponViewIds.expireSoonView);
                                                if (expireSoonView != null) {
                                                    missingId = CouponViewIds.leftPart;
                                                    LinearLayout leftPart = (LinearLayout)ViewBindings.findChildViewById(root, CouponViewIds.leftPart);
                                                    if (leftPart != null) {
                                                        missingId = CouponViewIds.rightPart;
                                                        ConstraintLayout rightPart = (ConstraintLayout)ViewBindings.findChildViewById(root, CouponViewIds.rightPart);
                                                        if (rightPart != null) {
                                                            missingId = CouponViewIds.selectMark;
                                                            ImageView selectMark = (ImageView)ViewBindings.findChildViewById(root, CouponViewIds.selectMark);
                                                            if (selectMark != null) {
                                                                // Returning here skips the failure path, so reaching
                                                                // the code after the ifs means one child was
                                                                // missing.
                                                                this.binding = new CouponDetailBinding(rootLayout, bottomAnchor, couponDashLine, couponDescView, couponExpireInfoView, couponExpiredDescView, couponNameView, rootLayout, couponUseButton, couponValueDescView, couponValueView, dot, expireSoonView, leftPart, rightPart, selectMark);
                                                                return;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if couponDescView is absent, missingId is couponDescView's ID and the
        // message ends with that ID's resource name.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @JvmOverloads public CouponItemView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    /**
     * CouponAdapterFactory uses this constructor, since it looks up the (Context) constructor
     * reflectively.
     */
    @JvmOverloads public CouponItemView(@NotNull Context context) {
        this(context,null,0);
    }


    /**
     * Each call creates a new FrogTracker that carries the coupon's id as couponId and logs the
     * given event path.
     */
    public final void trackCouponEvent(String event,Coupon coupon){
        FrogTracker tracker = FrogTracker.create();
        tracker.extra("couponId", coupon.getId());
        tracker.log(event);
    }

    /**
     * forSelection switches between selection mode and normal mode, and selectedCouponId is
     * compared with coupon.getId() only in selection mode. listener may be null and is handed on
     * to the action button's click listener.
     */
    public final void bindCoupon(boolean forSelection,@NotNull Coupon coupon, int selectedCouponId, @Nullable Function1<? super Coupon, Unit> listener) {

        CharSequence value;

        TextView amount = this.binding.amount;
        String amountText = coupon.getValue();
        CouponCategory category = coupon.getCategory();
        // CASH shows the rupee symbol, a space from appendSpace(2, true), then the value; DISCOUNT
        // shows the value, the same space, then the discount label; any other category shows the
        // raw value.
        switch (category) {
            case CASH:
                SpannableBuilder spannableBuilder = new SpannableBuilder();
                spannableBuilder.append("₹");
                spannableBuilder.appendSpace(2, true);
                spannableBuilder.append(amountText);
                value = spannableBuilder.getSpannable();
                break;
            case DISCOUNT:
                SpannableBuilder spannableBuilder1 = new SpannableBuilder();
                spannableBuilder1.append(amountText);
                spannableBuilder1.appendSpace(2, true);
                spannableBuilder1.append(ResourceUtils.getString(CouponResourceIds.tutor_discount));
                value = spannableBuilder1.getSpannable();
                break;
            default:
                value = amountText;
                break;
        }
        amount.setText(value);

        this.binding.ruleText.setText(coupon.getValueDesc());

        View ruleText = this.binding.ruleText;
        String valueDesc = coupon.getValueDesc();
        // Blank counts as empty: null, an empty string, or whitespace only such as "  " hides the
        // rule text with GONE, which frees its space.
        boolean visible = valueDesc != null && !StringsKt.isBlank(valueDesc);
        ruleText.setVisibility(visible ? View.VISIBLE : View.GONE);

        TextView title = this.binding.title;
        // The expiry timestamp is formatted as a date and inserted into the valid-through string
        // resource.
        String info = ResourceUtils.formatString(CouponResourceIds.tutor_valid_through, TimeUtils.formatDate(coupon.getExpiredTime()));
        title.setText((new SpannableBuilder(info)).getSpannable());

        this.binding.tag.setVisibility(coupon.getExpiring() ? View.VISIBLE : View.GONE);
        // Expired takes precedence over used. A coupon that is neither gets an empty string, which
        // clears any text left from an earlier bind.
        this.binding.price.setText(coupon.isExpired() ? ResourceUtils.getString(CouponResourceIds.tutor_coupon_expired) : (coupon.isUsed() ? ResourceUtils.getString(CouponResourceIds.tutor_coupon_used) : ""));
        this.binding.validity.setText(coupon.getName());
        this.binding.description.setText(coupon.getDesc());
        // The expand state lives on the coupon: the listener writes changes back, and the next
        // line restores the stored state, so a reused row shows each coupon the way the user left
        // it.
        this.binding.description.setExpandableStateListener(expanded -> coupon.setExpand(expanded));
        this.binding.description.setExpanded(coupon.getExpand());
        // Valid coupons get the active background and a gradient shader on the amount text.
        // Invalid ones get the invalid background, no shader and a plain white colour. Both
        // branches set the shader because a paint shader stays in place across binds.
        if (coupon.getValid()) {
            this.binding.actionButton.setBackground(ResourceUtils.getDrawable(DrawableIds.tutor_coupon_bg));
            Paint paint = this.binding.amount.getPaint();
            // The gradient height is 30 dp in pixels: at density 2.0 it spans 60 px, and at 3.0 it
            // spans 90 px.
            float gradientHeight = AppContext.getApplicationContext().getResources().getDisplayMetrics().density * 30.0F;
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            List<Integer> colors = CollectionsKt.listOf(new Integer[]{Color.parseColor("#FD7439"), Color.parseColor("#F64055")});
            // A vertical gradient from y 0 to gradientHeight; null positions spread the two
            // colours evenly, and CLAMP repeats the edge colour past both ends.
            paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, gradientHeight, CollectionsKt.toIntArray(colors), (float[])null, tileMode));
        } else {
            this.binding.actionButton.setBackground(ResourceUtils.getDrawable(DrawableIds.tutor_coupon_invalid_bg));
            this.binding.amount.getPaint().setShader(null);
            this.binding.amount.setTextColor(ResourceUtils.getColor(ColorIds.tutor_color_std_white));
        }

        ImageView selectIcon = this.binding.icon;
        // Shown only in selection mode for the selected id: forSelection true with id 7 and
        // selectedCouponId 7 shows it, while the same ids with forSelection false hide it.
        visible = forSelection && coupon.getId() == selectedCouponId;
        selectIcon.setVisibility(visible ? View.VISIBLE : View.GONE);

        View statusView = this.binding.status;
        // Shown only outside selection mode, and only for valid coupons.
        visible = !forSelection && coupon.getValid();
        statusView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A disabled button keeps its listener but receives no clicks, so invalid coupons cannot
        // be picked.
        this.binding.actionButton.setEnabled(coupon.getValid());
        this.binding.actionButton.setOnClickListener(new CouponItemClickListener(this, coupon, listener));
        // Logged on every bind, so each rebind of the same coupon, payload rebinds included, logs
        // another display event.
        this.trackCouponEvent("/event/Coupons/CouponCardDisplay", coupon);
    }

}
