/*
 * Binds the header of a class space page: a ConstraintLayout with a teacher avatar and texts for
 * nickname, school, subject, years and likedRadioView. The static bind method looks up each
 * required child by id in a fixed order and builds the binding when all are present. If any is
 * missing, it throws an exception naming the first id it could not find. The constructor can also
 * be called directly with views already in hand.
 */
package com.elmedor.pigeon.module.classspace.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.elmedor.pigeon.module.classspace.ClassspaceViewIds;

public final class PigeonClassSpaceHeaderInfoBinding implements ViewBinding {
    public final TextView likedRadioView;
    public final TextView nicknameView;
    public final ConstraintLayout rootView;
    public final TextView schoolView;
    public final TextView subjectView;
    public final ImageView teacherAvatarView;
    public final TextView yearsView;

    public PigeonClassSpaceHeaderInfoBinding(ConstraintLayout rootView, TextView likedRadioView, TextView nicknameView, TextView schoolView, TextView subjectView, ImageView teacherAvatarView, FrameLayout teacherContainer, View teacherInfoBgView, TextView yearsView) {
        this.rootView = rootView;
        this.likedRadioView = likedRadioView;
        this.nicknameView = nicknameView;
        this.schoolView = schoolView;
        this.subjectView = subjectView;
        this.teacherAvatarView = teacherAvatarView;
        this.yearsView = yearsView;
    }

    /**
     * Each lookup runs only after the previous one succeeded, so the search stops at the first
     * missing view. For example, if nicknameView is absent, id still holds
     * ClassspaceViewIds.nicknameView when the nesting falls through, and the exception names that
     * resource.
     */
    public static PigeonClassSpaceHeaderInfoBinding bind(View rootView) {
        // id holds the last looked-up view id so the error names the missing one
        int id = ClassspaceViewIds.likedRadioView;
        // findChildViewById searches the children of rootView. The cast assumes the layout
        // declares this id on a TextView; otherwise a ClassCastException is thrown instead of the
        // missing-view error.
        TextView likedRadioView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (likedRadioView != null) {
            id = ClassspaceViewIds.nicknameView;
            TextView nicknameView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nicknameView != null) {
                id = ClassspaceViewIds.schoolView;
                TextView schoolView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (schoolView != null) {
                    id = ClassspaceViewIds.subjectView;
                    TextView subjectView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (subjectView != null) {
                        id = ClassspaceViewIds.teacherAvatarView;
                        ImageView teacherAvatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (teacherAvatarView != null) {
                            id = ClassspaceViewIds.teacherContainer;
                            FrameLayout teacherContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (teacherContainer != null) {
                                id = ClassspaceViewIds.teacherInfoBgView;
                                // This view is only checked for presence and kept as a plain View,
                                // so any view type with this id satisfies the lookup.
                                View teacherInfoBgView = ViewBindings.findChildViewById(rootView, id);
                                if (teacherInfoBgView != null) {
                                    id = ClassspaceViewIds.yearsView;
                                    TextView yearsView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (yearsView != null) {
                                        // rootView must be a ConstraintLayout here. Any other root
                                        // type fails with a ClassCastException even when all
                                        // children were found.
                                        return new PigeonClassSpaceHeaderInfoBinding((ConstraintLayout) rootView, likedRadioView, nicknameView, schoolView, subjectView, teacherAvatarView, teacherContainer, teacherInfoBgView, yearsView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the stored id into
        // its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
