/*
 * Holds the views of the delete-account screen: a ConstraintLayout root, a title bar, a status bar
 * padding view, a top icon, a prefix text, five description rows and a bottom button. Each
 * description row is an icon view with a text. There is no inflate or bind method here; the caller
 * finds every view and passes all sixteen to the constructor, which stores them as given, and
 * getRoot returns the root.
 */
package com.elmedor.pigeon.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.elmedor.pigeon.infra.navigation.TitleNavigation;

/** ViewBinding for tutor_fragment_delete_account.xml (AccountDeleteFragment binds it from its view). */
public final class TutorFragmentDeleteAccountBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView bottomBtn;
    public final View desc1IconView;
    public final TextView desc1View;
    public final View desc2IconView;
    public final TextView desc2View;
    public final View desc3IconView;
    public final TextView desc3View;
    public final View desc4IconView;
    public final TextView desc4View;
    public final View desc5IconView;
    public final TextView desc5View;
    public final TextView prefixView;
    public final View statusBarPaddingView;
    public final TitleNavigation titleBar;
    public final ImageView topIconView;

    /**
     * Nothing here checks for null. Many parameters share the type View or TextView, so a swapped
     * argument still compiles; only the caller's order decides which view lands in which field.
     */
    public TutorFragmentDeleteAccountBinding(ConstraintLayout rootView, TextView bottomBtn, View desc1IconView, TextView desc1View, View desc2IconView, TextView desc2View, View desc3IconView, TextView desc3View, View desc4IconView, TextView desc4View, View desc5IconView, TextView desc5View, TextView prefixView, View statusBarPaddingView, TitleNavigation titleBar, ImageView topIconView) {
        this.rootView = rootView;
        this.bottomBtn = bottomBtn;
        this.desc1IconView = desc1IconView;
        this.desc1View = desc1View;
        this.desc2IconView = desc2IconView;
        this.desc2View = desc2View;
        this.desc3IconView = desc3IconView;
        this.desc3View = desc3View;
        this.desc4IconView = desc4IconView;
        this.desc4View = desc4View;
        this.desc5IconView = desc5IconView;
        this.desc5View = desc5View;
        this.prefixView = prefixView;
        this.statusBarPaddingView = statusBarPaddingView;
        this.titleBar = titleBar;
        this.topIconView = topIconView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
