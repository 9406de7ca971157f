/*
 * Builds the mentor card of the class-space feed: the constructor inflates the layout, binds five
 * required child views, and gives the card a rounded fill and the bottom-left view an oval fill.
 * render writes a MentorInfoFeedItem's nickname and introduction into the binding. An item without
 * a mentor introduction fails an AssertUtil check and leaves the views as they were. A non-blank
 * introduction gets a ColorSpan over its whole length, while a null or blank one clears the
 * message. bindPayloads does nothing.
 */
package com.elmedor.pigeon.classspace.ui.items;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.elmedor.android.common.util.AppContext;
import com.elmedor.android.common.extension.StringExtensions;
import com.elmedor.android.common.text.span.ColorSpan;
import com.elmedor.android.common.util.AssertUtil;
import com.elmedor.pigeon.classspace.model.FeedItem;
import com.elmedor.pigeon.classspace.model.FeedMentorInfo;
import com.elmedor.pigeon.classspace.model.MentorInfoFeedItem;
import com.elmedor.pigeon.classspace.ui.FeedItemView;
import com.elmedor.pigeon.classspace.ui.ItemCallbacks;
import com.elmedor.pigeon.module.classspace.ClassspaceViewIds;
import com.elmedor.pigeon.module.classspace.LayoutIds;
import com.elmedor.pigeon.module.classspace.databinding.PigeonClassSpaceTextPairBinding;

import java.util.List;

import kotlin.jvm.JvmOverloads;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/*
 * Feed item showing the mentor's name and introduction text.
 */
public final class MentorInfoContentView extends ConstraintLayout implements FeedItemView {

    /**
     * Holds the five child views found in the constructor; render reads only titleView and
     * subtitleView from it.
     */
    @NotNull
    public final PigeonClassSpaceTextPairBinding binding;

    @JvmOverloads
    public MentorInfoContentView(@NotNull Context context) {
        this(context, null, 0);
    }

    @JvmOverloads
    public MentorInfoContentView(@NotNull Context context, @Nullable AttributeSet attrSet) {
        this(context, attrSet, 0);
    }

    @JvmOverloads
    public MentorInfoContentView(@NotNull Context context, @Nullable AttributeSet attrSet, int defStyleAttr) {
        super(context, attrSet, defStyleAttr);
        LayoutInflater.from(context).inflate(LayoutIds.pigeon_class_space_mentor_info_content, this);
        // Look up every child view of the layout; a missing one is reported by its resource name.
        int id = ClassspaceViewIds.avatarView;
        ImageView avatarView = ViewBindings.findChildViewById(this, id);
        if (avatarView != null) {
            id = ClassspaceViewIds.bottomLeftView;
            View bottomLeftView = ViewBindings.findChildViewById(this, id);
            if (bottomLeftView != null) {
                // As in the earlier lookups, id is updated before each search, so the failure
                // message always names the first view that is missing.
                id = ClassspaceViewIds.dividerView;
                View dividerView = ViewBindings.findChildViewById(this, id);
                if (dividerView != null) {
                    id = ClassspaceViewIds.mentorNameView;
                    TextView mentorNameView = ViewBindings.findChildViewById(this, id);
                    if (mentorNameView != null) {
                        id = ClassspaceViewIds.messageView;
                        TextView messageView = ViewBindings.findChildViewById(this, id);
                        if (messageView != null) {
                            this.binding = new PigeonClassSpaceTextPairBinding(this, avatarView, bottomLeftView,
                                    dividerView, mentorNameView, messageView);
                            // The card background is a rounded rectangle with a 4dp radius (12px
                            // at density 3.0), filled with a fixed color.
                            GradientDrawable background = new GradientDrawable();
                            background.setCornerRadius(4 * AppContext.getApplicationContext().getResources().getDisplayMetrics().density);
                            background.setColor(ColorStateList.valueOf(Color.parseColor("#F7F6FE")));
                            setBackground(background);
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            // Shape 1 is GradientDrawable.OVAL, so the bottom-left view is drawn
                            // as an oval, or a circle if the view is square, in a second fixed
                            // color.
                            gradientDrawable.setShape(1);
                            gradientDrawable.setColor(ColorStateList.valueOf(Color.parseColor("#E5EAFE")));
                            bottomLeftView.setBackground(gradientDrawable);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id, so the message
        // names it.
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Payload-only updates leave the view unchanged.
     */
    @Override
    public void bindPayloads(FeedItem item, List payloads, ItemCallbacks callbacks) {
    }

    @Override
    public void render(FeedItem item, ItemCallbacks callbacks) {
        // The cast throws ClassCastException for any other item type.
        MentorInfoFeedItem mentorInfoFeedItem = (MentorInfoFeedItem) item;
        FeedMentorInfo mentorIntroduction = mentorInfoFeedItem.getMentorIntroduction();
        if (mentorIntroduction == null) {
            // A missing introduction passes a failed check with an IllegalArgumentException naming
            // the item type, then returns without touching the views, so a recycled view keeps the
            // text of the item it showed before.
            AssertUtil.check(false, null, new IllegalArgumentException(new StringBuilder("Illegal type ").append(mentorInfoFeedItem.getType()).toString()));
            return;
        }
        TextView titleTextView = this.binding.titleView;
        String nickname = mentorIntroduction.getNickname();
        // A null nickname clears the title; otherwise the nickname's display text is shown.
        titleTextView.setText(nickname == null ? null : StringExtensions.toDisplayText(nickname));
        TextView subtitleTextView = this.binding.subtitleView;
        String text = mentorIntroduction.getText();
        CharSequence message;
        // Null or blank text sets an empty message, which clears any text left over from an
        // earlier render.
        if (text == null || StringsKt.isBlank(text)) {
            message = "";
        } else {
            Spannable spannable = SpannableString.valueOf(mentorIntroduction.getText());
            // endInclusive equals the string length and is passed as the exclusive span end, so
            // the span covers every character: for "Hello" it runs from 0 to 5.
            IntRange intRange = new IntRange(0, mentorIntroduction.getText().length());
            // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. getText is called several times here,
            // and each call must return the same string for the range to match the spanned text.
            spannable.setSpan(new ColorSpan(mentorIntroduction.getText(), mentorIntroduction.getText(), Color.parseColor("#4E6AFF"), Color.parseColor("#FF3459")), intRange.getStart(), intRange.getEndInclusive(), 17);
            message = spannable;
        }
        subtitleTextView.setText(message);
    }
}
