/*
 * Finds and holds the views of a quiz result display under a ConstraintLayout root: three Lottie
 * animation views for the badge, the quiz killer and the quiz result, two description texts, an
 * animation background and a guide view. bind looks up seven children by ID in a fixed order and
 * stops at the first one that is absent, throwing an exception that names it. Otherwise it wraps
 * all seven.
 */
package com.vallenix.tutor.live.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vallenix.tutor.live.ViewIds;

import com.airbnb.lottie.LottieAnimationView;

public final class QuizKillerResultBinding implements ViewBinding {
    public final View animBgView;
    public final LottieAnimationView badgeAnimView;
    public final TextView centerQuizKillerDescView;
    public final View honorAnimGuideView;
    public final LottieAnimationView quizKillerAnimView;
    public final TextView quizKillerDescView;
    public final LottieAnimationView quizResultAnimView;
    public final ConstraintLayout rootView;

    /**
     * Every argument maps to the field of the same name, and none is dropped.
     */
    public QuizKillerResultBinding(ConstraintLayout rootView, View animBgView, LottieAnimationView badgeAnimView, TextView centerQuizKillerDescView, View honorAnimGuideView, LottieAnimationView quizKillerAnimView, TextView quizKillerDescView, LottieAnimationView quizResultAnimView) {
        this.rootView = rootView;
        this.animBgView = animBgView;
        this.badgeAnimView = badgeAnimView;
        this.centerQuizKillerDescView = centerQuizKillerDescView;
        this.honorAnimGuideView = honorAnimGuideView;
        this.quizKillerAnimView = quizKillerAnimView;
        this.quizKillerDescView = quizKillerDescView;
        this.quizResultAnimView = quizResultAnimView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * rootView must be a ConstraintLayout whose subtree holds all seven IDs. Lookups search
     * beneath rootView, and each one runs only when every lookup before it succeeded.
     */
    public static QuizKillerResultBinding bind(View rootView) {
        // id is reassigned before each lookup, so when the chain falls through it names the
        // missing child. For example, with the badge animation present but
        // centerQuizKillerDescView absent, id equals ViewIds.centerQuizKillerDescView at the
        // throw.
        int id = ViewIds.animBgView;
        View animBgView = ViewBindings.findChildViewById(rootView, id);
        if (animBgView != null) {
            id = ViewIds.badgeAnimView;
            LottieAnimationView badgeAnimView = ViewBindings.findChildViewById(rootView, id);
            if (badgeAnimView != null) {
                id = ViewIds.centerQuizKillerDescView;
                TextView centerQuizKillerDescView = ViewBindings.findChildViewById(rootView, id);
                if (centerQuizKillerDescView != null) {
                    id = ViewIds.honorAnimGuideView;
                    View honorAnimGuideView = ViewBindings.findChildViewById(rootView, id);
                    if (honorAnimGuideView != null) {
                        id = ViewIds.quizKillerAnimView;
                        LottieAnimationView quizKillerAnimView = ViewBindings.findChildViewById(rootView, id);
                        if (quizKillerAnimView != null) {
                            id = ViewIds.quizKillerDescView;
                            TextView quizKillerDescView = ViewBindings.findChildViewById(rootView, id);
                            if (quizKillerDescView != null) {
                                id = ViewIds.quizResultAnimView;
                                LottieAnimationView quizResultAnimView = ViewBindings.findChildViewById(rootView, id);
                                if (quizResultAnimView != null) {
                                    // The ConstraintLayout cast comes last, so a wrong root type
                                    // shows up as ClassCastException only after all seven views
                                    // were found.
                                    return new QuizKillerResultBinding((ConstraintLayout) rootView, animBgView, badgeAnimView,
                                            centerQuizKillerDescView, honorAnimGuideView, quizKillerAnimView,
                                            quizKillerDescView, quizResultAnimView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message carries the resource name of id, not its
        // raw number.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
