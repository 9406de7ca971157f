/*
 * A horizontal option row for a ballot card: it inflates its layout, finds the option label, a
 * cross icon and a count label, and renders one of four OptionStates. setState applies the state's
 * selected, enabled and color values to the label, and for NORMAL alone hides the cross and count
 * and resets the count to 0. setCount shows both again with the given number.
 */
package com.vallenix.tutor.live.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.tutor.live.LayoutRes;
import com.vallenix.tutor.live.ViewIds;
import com.vallenix.tutor.live.ui.widget.adminInterception.AdminInterceptionLinearLayout;
import com.elmedor.android.common.util.UiUtils;

public class BallotCardOptionView extends AdminInterceptionLinearLayout {

    public static final int verticalMargin = UiUtils.dip2px(5.0F);
    public static final int bottomMargin = UiUtils.dip2px(4.0F);

    public View crossIcon;

    public TextView optionText;
    public TextView countText;

    public OptionState state;
    public static final int normalTextColor = Color.parseColor("#333333");
    public static final int answeredTextColor = Color.parseColor("#FF7400");

    /**
     * Each state fixes the label's color and its selected and enabled flags. The constructor takes
     * selected before enabled, so ANSWERED is selected but disabled, CORRECT is both, and WRONG is
     * neither.
     */
    public static enum OptionState {
        NORMAL(normalTextColor, false, true),
        ANSWERED(answeredTextColor, true, false),
        CORRECT(Color.WHITE, true, true),
        WRONG(Color.WHITE, false, false);

        private int textColor;
        private boolean enabled;
        private boolean selected;

        OptionState(int textColor, boolean selected, boolean enabled) {
            this.textColor = textColor;
            this.selected = selected;
            this.enabled = enabled;
        }

        public int getTextColor() {
            return this.textColor;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public boolean isSelected() {
            return this.selected;
        }
    }

    /**
     * The row is wrap-content with a 5dp top margin and a 4dp bottom margin. The option label gets
     * an empty click listener, which makes it clickable but runs no action.
     */
    public BallotCardOptionView(Context context) {
        super(context);
        inflate(context, LayoutRes.live_view_ballot_card_option, this);
        setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(0, verticalMargin, 0, bottomMargin);
        setLayoutParams(params);

        optionText = (TextView) findViewById(ViewIds.live_option);
        crossIcon = findViewById(ViewIds.live_option_x);
        countText = (TextView) findViewById(ViewIds.live_option_count);

        optionText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    public OptionState getState() {
        return this.state;
    }

    public void setCount(int count) {
        countText.setText(String.valueOf(count));
        crossIcon.setVisibility(VISIBLE);
        countText.setVisibility(VISIBLE);

    }

    /**
     * States other than NORMAL leave the cross and count visibility as it was, so call setCount
     * after leaving NORMAL to show a tally.
     */
    public void setState(OptionState state) {
        this.state = state;
        optionText.setSelected(state.isSelected());
        optionText.setEnabled(state.isEnabled());
        optionText.setTextColor(state.getTextColor());
        if (state == OptionState.NORMAL) {
            crossIcon.setVisibility(GONE);
            countText.setVisibility(GONE);
            countText.setText("0");
        }
    }

    /**
     * Returns early when the width already matches, which avoids a needless relayout. Otherwise
     * the params object is changed at once and reapplied later on the UI thread through post. It
     * needs layout params to exist, and the constructor sets them.
     */
    public void setWidth(int width) {
        final ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams.width == width) {
            return;
        }
        layoutParams.width = width;
        post(new Runnable() {
            @Override
            public void run() {
                setLayoutParams(layoutParams);
            }
        });
    }
}
