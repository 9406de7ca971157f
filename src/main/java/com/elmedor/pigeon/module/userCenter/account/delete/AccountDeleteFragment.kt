/*
 * Shows the first step of account deletion: an explanatory screen whose bottom button opens
 * AccountDeleteConfirmFragment, passing this fragment's arguments on unchanged.
 * DeleteBindingInflater builds the binding lazily from the view the fragment already has, checking
 * every required child id before the binding is used. The status bar style is set on each resume,
 * and onViewCreated sizes the status-bar spacer, lifts the button and wires its click.
 */
package com.elmedor.pigeon.module.userCenter.account.delete

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.ViewBindingProperty
import com.elmedor.android.common.extension.ViewExtensions
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.TutorFragmentDeleteAccountBinding
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.navigation.TitleNavigation

class AccountDeleteFragment : BaseFragment() {
    /**
     * Built on the first read of _binding; the inflater calls requireView(), so a read before the
     * view exists throws IllegalStateException.
     */
    private val bindingDelegate: ViewBindingProperty<TutorFragmentDeleteAccountBinding, Fragment> =
        LazyBinding(DeleteBindingInflater())
    val _binding: TutorFragmentDeleteAccountBinding by bindingDelegate

    /**
     * Every id that DeleteBindingInflater looks up must be present in the view built for this
     * fragment, or the first read of _binding throws.
     */
    override fun getLayoutId(): Int = R.layout.tutor_fragment_delete_account

    override fun onResume() {
        super.onResume()
        // Applied on every resume so the style is restored after another screen has changed it.
        WindowUtils.setStatusBarStyle(requireActivity().window, 0)
    }

    /**
     * The first _binding read in this class happens here, after super.onViewCreated, when the view
     * already exists for the inflater's requireView() call.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        WindowUtils.setStatusBarPaddingViewHeight(_binding.statusBarPaddingView)
        // The same bottom margin as in the confirmation step: 30 dp times the density, truncated
        // to whole pixels. For example, 30 × 3.0 = 90 px.
        ViewExtensions.setMarginBottom(
            _binding.bottomBtn,
            (30 * AppContext.context.resources.displayMetrics.density).toInt()
        )
        // the second step: the user confirms with the account's number
        _binding.bottomBtn.setOnClickListener { startFragment(AccountDeleteConfirmFragment::class.java, arguments) }
    }

    /**
     * Binds the already-inflated view instead of inflating a new one. Fifteen child ids are looked
     * up in a fixed order, and the binding is returned only when all of them are found.
     */
    class DeleteBindingInflater : Function1<Fragment, TutorFragmentDeleteAccountBinding> {
        override fun invoke(fragment: Fragment): TutorFragmentDeleteAccountBinding {
            // requireView() throws IllegalStateException if the fragment has no view yet.
            val requireView: View = fragment.requireView()
            // Id of the view currently looked up, reported if it is missing.
            var missingId = R.id.bottomBtn
            // Each nested lookup runs only when the previous one found its view. missingId is
            // updated just before each lookup, so after a failure it names the view that was
            // absent.
            val bottomBtn = ViewBindings.findChildViewById<TextView>(requireView, R.id.bottomBtn)
            if (bottomBtn != null) {
                // The description rows come in icon and text pairs, desc1 through desc5, and each
                // icon is looked up before its text.
                missingId = R.id.desc1IconView
                val desc1IconView = ViewBindings.findChildViewById<View>(requireView, R.id.desc1IconView)
                if (desc1IconView != null) {
                    missingId = R.id.desc1View
                    val desc1View = ViewBindings.findChildViewById<TextView>(requireView, R.id.desc1View)
                    if (desc1View != null) {
                        missingId = R.id.desc2IconView
                        val desc2IconView = ViewBindings.findChildViewById<View>(requireView, R.id.desc2IconView)
                        if (desc2IconView != null) {
                            missingId = R.id.desc2View
                            val desc2View = ViewBindings.findChildViewById<TextView>(requireView, R.id.desc2View)
                            if (desc2View != null) {
                                missingId = R.id.desc3IconView
                                val desc3IconView = ViewBindings.findChildViewById<View>(requireView, R.id.desc3IconView)
                                if (desc3IconView != null) {
                                    missingId = R.id.desc3View
                                    val desc3View = ViewBindings.findChildViewById<TextView>(requireView, R.id.desc3View)
                                    if (desc3View != null) {
                                        missingId = R.id.desc4IconView
                                        val desc4IconView =
                                            ViewBindings.findChildViewById<View>(requireView, R.id.desc4IconView)
                                        if (desc4IconView != null) {
                                            missingId = R.id.desc4View
                                            val desc4View =
                                                ViewBindings.findChildViewById<TextView>(requireView, R.id.desc4View)
                                            if (desc4View != null) {
                                                missingId = R.id.desc5IconView
                                                val desc5IconView =
                                                    ViewBindings.findChildViewById<View>(requireView, R.id.desc5IconView)
                                                if (desc5IconView != null) {
                                                    missingId = R.id.desc5View
                                                    val desc5View =
                                                        ViewBindings.findChildViewById<TextView>(requireView, R.id.desc5View)
                                                    if (desc5View != null) {
                                                        missingId = R.id.prefixView
                                                        val prefixView =
                                                            ViewBindings.findChildViewById<TextView>(requireView, R.id.prefixView)
                                                        if (prefixView != null) {
                                                            // statusBarPaddingView and bottomBtn are the two
                                                            // views that onViewCreated reads; the rest only have
                                                            // to exist for the binding to be built.
                                                            missingId = R.id.statusBarPaddingView
                                                            val statusBarPaddingView =
                                                                ViewBindings.findChildViewById<View>(requireView, R.id.statusBarPaddingView)
                                                            if (statusBarPaddingView != null) {
                                                                missingId = R.id.titleBar
                                                                val titleBar =
                                                                    ViewBindings.findChildViewById<TitleNavigation>(requireView, R.id.titleBar)
                                                                if (titleBar != null) {
                                                                    missingId = R.id.topIconView
                                                                    val topIconView =
                                                                        ViewBindings.findChildViewById<ImageView>(requireView, R.id.topIconView)
                                                                    if (topIconView != null) {
                                                                        // The arguments follow the constructor's order, with
                                                                        // the root cast to ConstraintLayout; a root of
                                                                        // another type throws ClassCastException here.
                                                                        return TutorFragmentDeleteAccountBinding(
                                                                            requireView as ConstraintLayout,
                                                                            bottomBtn,
                                                                            desc1IconView,
                                                                            desc1View,
                                                                            desc2IconView,
                                                                            desc2View,
                                                                            desc3IconView,
                                                                            desc3View,
                                                                            desc4IconView,
                                                                            desc4View,
                                                                            desc5IconView,
                                                                            desc5View,
                                                                            prefixView,
                                                                            statusBarPaddingView,
                                                                            titleBar,
                                                                            topIconView
                                                                        )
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
            }
            // Reached only after a lookup returned null. For example, if the desc1 and desc2 pairs
            // and desc3IconView are found but desc3View is absent, missingId is R.id.desc3View,
            // and its full resource name ends the message.
            throw NullPointerException("Missing required view with ID: ".plus(requireView.resources.getResourceName(missingId)))
        }
    }
}
