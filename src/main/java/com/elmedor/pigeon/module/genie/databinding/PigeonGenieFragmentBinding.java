/*
 * Holds typed references to the views of the Genie screen's layout, one final field per view. It
 * does no inflating itself: the constructor takes views that have already been found and stores
 * each one as given. getRoot returns the ConstraintLayout passed as rootView. The fields are never
 * reassigned, so a binding stays tied to the one inflated layout it was built for.
 */
package com.elmedor.pigeon.module.genie.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import com.elmedor.pigeon.module.genie.ui.GenieBgView;
import com.elmedor.pigeon.module.genie.ui.GenieFirstEnterView;
import com.elmedor.pigeon.module.genie.ui.GenieLoadStateView;
import com.elmedor.pigeon.module.genie.ui.GenieNextBtn;
import com.elmedor.pigeon.module.genie.ui.MarqueeView;
import com.elmedor.pigeon.module.genie.ui.StoryLoadStateView;

/**
 * Views of pigeon_genie_fragment.xml; GenieFragment looks each one up and names a missing one.
 */
public final class PigeonGenieFragmentBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The layout's root, returned by getRoot.
     */
    public final ConstraintLayout rootView;
    public final ImageView avatarView;
    public final ImageView backImageView;
    public final MarqueeView bottomMarqueeView;
    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references in the
     * layout, so a whole set of controls can be shown or hidden together.
     */
    public final Group contentViews;
    public final TextView currentIndexView;
    public final TextView defaultTitleView;
    public final GenieBgView dynamicBgView;
    public final GenieFirstEnterView firstEnterView;
    public final TextView latestBtn;
    public final GenieLoadStateView loadStateView;
    public final View maskBgView;
    public final GenieNextBtn nextBtn;
    public final TextView nextIndexView;
    public final ImageView playBtn;
    public final TextView previousIndexView;
    public final TextView reachLimitView;
    public final ImageView shareBtn;
    public final View speedDownView;
    public final View speedUpView;
    public final View statusBarPaddingView;
    /**
     * Separate from loadStateView: the two are distinct view classes, each with its own field.
     */
    public final StoryLoadStateView storyLoadStatusView;
    public final TextView titleView;
    /**
     * The ViewPager that holds the story pages.
     */
    public final ViewPager viewPager;

    /**
     * The arguments follow the field order one for one. Each is stored exactly as passed, so a
     * null argument stays null in its field.
     */
    public PigeonGenieFragmentBinding(ConstraintLayout rootView,
            ImageView avatarView,
            ImageView backImageView,
            MarqueeView bottomMarqueeView,
            Group contentViews,
            TextView currentIndexView,
            TextView defaultTitleView,
            GenieBgView dynamicBgView,
            GenieFirstEnterView firstEnterView,
            TextView latestBtn,
            GenieLoadStateView loadStateView,
            View maskBgView,
            GenieNextBtn nextBtn,
            TextView nextIndexView,
            ImageView playBtn,
            TextView previousIndexView,
            TextView reachLimitView,
            ImageView shareBtn,
            View speedDownView,
            View speedUpView,
            View statusBarPaddingView,
            StoryLoadStateView storyLoadStatusView,
            TextView titleView,
            ViewPager viewPager) {
        // Plain assignments only; the constructor inflates nothing and runs no lookups.
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.backImageView = backImageView;
        this.bottomMarqueeView = bottomMarqueeView;
        this.contentViews = contentViews;
        this.currentIndexView = currentIndexView;
        this.defaultTitleView = defaultTitleView;
        this.dynamicBgView = dynamicBgView;
        this.firstEnterView = firstEnterView;
        this.latestBtn = latestBtn;
        this.loadStateView = loadStateView;
        this.maskBgView = maskBgView;
        this.nextBtn = nextBtn;
        this.nextIndexView = nextIndexView;
        this.playBtn = playBtn;
        this.previousIndexView = previousIndexView;
        this.reachLimitView = reachLimitView;
        this.shareBtn = shareBtn;
        this.speedDownView = speedDownView;
        this.speedUpView = speedUpView;
        this.statusBarPaddingView = statusBarPaddingView;
        this.storyLoadStatusView = storyLoadStatusView;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    /**
     * Satisfies ViewBinding, so generic code can reach the root without knowing this layout's
     * type.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
