/*
 * Runs the second step of account deletion: the user types the account's number, and only when it
 * equals the signed-in user's identity does a confirmation dialog open, whose OK button starts
 * DeleteAccountTask on the fragment's lifecycle scope. ConfirmBindingInflater builds the binding
 * from the view the fragment already has, so _binding may be read only once that view exists.
 * onViewCreated sets up the input, the button and the keyboard, and adds a layout listener that
 * onDestroyView removes again. FrogTracker logs both the dialog display and the confirm click.
 */
package com.elmedor.pigeon.module.userCenter.account.delete

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.dialog.DialogBuilder
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.ViewBindingProperty
import com.elmedor.android.common.extension.ViewExtensions
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.TutorFragmentDeleteAccountConfirmBinding
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.infra.widget.business.InputLengthFilter
import com.elmedor.pigeon.infra.widget.text.ClearableEditText
import com.elmedor.pigeon.module.userCenter.account.api.ProfileApi
import kotlinx.coroutines.launch

class AccountDeleteConfirmFragment : BaseFragment() {
    var topPadding = 0f
    /**
     * The inflater calls requireView(), so building the binding before the view exists throws
     * IllegalStateException.
     */
    private val bindingDelegate: ViewBindingProperty<TutorFragmentDeleteAccountConfirmBinding, Fragment> =
        LazyBinding(ConfirmBindingInflater())
    val _binding: TutorFragmentDeleteAccountConfirmBinding by bindingDelegate
    /**
     * Created on the first read of profileApi.value through ProfileApiProvider, and kept for the
     * fragment's lifetime after that.
     */
    val profileApi: kotlin.Lazy<ProfileApi> = kotlin.lazy(ProfileApiProvider)
    /**
     * Lazy so that the instance added in onViewCreated is the same one removed in onDestroyView;
     * removing a new instance would leave the first one registered.
     */
    private val layoutListener by kotlin.lazy { KeyboardLayoutListener(this) }

    override fun getLayoutId(): Int = R.layout.tutor_fragment_delete_account_confirm

    override fun onResume() {
        super.onResume()
        // Set on each resume rather than once, so the style is restored when the screen comes back
        // to the front.
        WindowUtils.setStatusBarStyle(requireActivity().window, 0)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        WindowUtils.setStatusBarPaddingViewHeight(_binding.statusBarPaddingView)
        // 30 dp is turned into pixels by the display density and truncated: at density 2.0 this is
        // 60 px, and at 1.75 it is 52.5, stored as 52.
        ViewExtensions.setMarginBottom(
            _binding.bottomBtn,
            (30 * AppContext.context.resources.displayMetrics.density).toInt()
        )
        // Numeric keyboard, with InputLengthFilter(10) as the only filter; assigning filters
        // replaces any filters set earlier on this view.
        _binding.inputView.inputType = InputType.TYPE_CLASS_NUMBER
        _binding.inputView.filters = arrayOf(InputLengthFilter(10))
        _binding.inputView.addTextChangedListener(InputTextWatcher(this))
        _binding.inputView.setOnEditorActionListener(EditorActionListener(this))
        _binding.bottomBtn.setOnClickListener { confirmDeletion() }
        // The call is skipped when no activity is attached.
        getAttachedActivity()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // Registered on every view creation; onDestroyView removes it, so a recreated view does
        // not keep the listener from the old one.
        view.viewTreeObserver.addOnGlobalLayoutListener(
            layoutListener
        )
    }

    override fun onDestroyView() {
        // Read into a local so that the null check holds; view is null when no view was created.
        val view = view
        if (view != null) {
            val viewTreeObserver = view.viewTreeObserver
            viewTreeObserver?.removeOnGlobalLayoutListener(
                layoutListener
            )
        }
        super.onDestroyView()
    }

    /**
     * Checks the typed text against the signed-in user's identity by plain string equality, with
     * no trimming. Typing 123 when the identity is 124 shows the wrong-number message and returns
     * before any log or dialog. Only on a match is the display logged and the dialog built.
     */
    fun confirmDeletion() {
        if (_binding.inputView.text?.toString() != Mediator.userService().user?.identity) {
            _binding.errorMsgView.setText(ResourceUtils.getString(R.string.tutor_account_delete_wrong_number))
            return
        }
        FrogTracker.create()
            .log("/event/DeleteAccountDialog/Display")
        val dialog = DialogBuilder(requireContext())
        dialog.setTitle(ResourceUtils.getString(R.string.tutor_account_delete_confirm_dialog_title))
        dialog.setMessage(ResourceUtils.getString(R.string.tutor_account_delete_confirm_dialog_msg))
        // Only this button starts deletion: it first dismisses the dialog, then runs the task in a
        // coroutine.
        dialog.setPositiveButton(
            ResourceUtils.getString(R.string.tutor_account_delete_confirm_dialog_ok)
        ) { dialogInterface, _ ->
            FrogTracker.create()
                .log("/click/DeleteAccountDialog/ConfirmButton")
            dialogInterface.dismiss()
            // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed, so
            // the task can stop midway if the user leaves.
            this@AccountDeleteConfirmFragment.lifecycleScope.launch {
                DeleteAccountTask(this@AccountDeleteConfirmFragment).run()
            }
        }
        dialog.show()
    }

    /**
     * Passed to kotlin.lazy, which calls it at most once per fragment; each direct call would
     * create a new ProfileApi.
     */
    object ProfileApiProvider : Function0<ProfileApi> {
        override fun invoke(): ProfileApi = ProfileApi()
    }

    /**
     * Binds the fragment's existing view rather than inflating a new one. It looks up each child
     * id in turn and builds the binding only when all ten views are found.
     */
    class ConfirmBindingInflater : Function1<Fragment, TutorFragmentDeleteAccountConfirmBinding> {
        override fun invoke(fragment: Fragment): TutorFragmentDeleteAccountConfirmBinding {
            val requireView: View = fragment.requireView()
            // Id of the view currently looked up, reported if it is missing.
            var missingId = R.id.bottomBtn
            // Each lookup runs only if the one before it succeeded, and missingId is moved forward
            // first, so the first missing view is the one reported.
            val bottomBtn = ViewBindings.findChildViewById<TextView>(requireView, R.id.bottomBtn)
            if (bottomBtn != null) {
                missingId = R.id.confirmDescView
                val confirmDescView = ViewBindings.findChildViewById<TextView>(requireView, R.id.confirmDescView)
                if (confirmDescView != null) {
                    missingId = R.id.confirmTitleView
                    val confirmTitleView = ViewBindings.findChildViewById<TextView>(requireView, R.id.confirmTitleView)
                    if (confirmTitleView != null) {
                        missingId = R.id.countryCodeView
                        val countryCodeView = ViewBindings.findChildViewById<TextView>(requireView, R.id.countryCodeView)
                        if (countryCodeView != null) {
                            missingId = R.id.editBgView
                            val editBgView = ViewBindings.findChildViewById<View>(requireView, R.id.editBgView)
                            if (editBgView != null) {
                                missingId = R.id.errorMsgView
                                val errorMsgView = ViewBindings.findChildViewById<TextView>(requireView, R.id.errorMsgView)
                                if (errorMsgView != null) {
                                    missingId = R.id.guideView
                                    val guideView = ViewBindings.findChildViewById<View>(requireView, R.id.guideView)
                                    if (guideView != null) {
                                        missingId = R.id.inputView
                                        val inputView =
                                            ViewBindings.findChildViewById<ClearableEditText>(requireView, R.id.inputView)
                                        if (inputView != null) {
                                            missingId = R.id.statusBarPaddingView
                                            val statusBarPaddingView =
                                                ViewBindings.findChildViewById<View>(requireView, R.id.statusBarPaddingView)
                                            if (statusBarPaddingView != null) {
                                                missingId = R.id.titleBar
                                                val titleBar =
                                                    ViewBindings.findChildViewById<TitleNavigation>(requireView, R.id.titleBar)
                                                if (titleBar != null) {
                                                    // The root must be a ConstraintLayout; any other
                                                    // root fails this cast with ClassCastException.
                                                    return TutorFragmentDeleteAccountConfirmBinding(
                                                        requireView as ConstraintLayout,
                                                        bottomBtn,
                                                        confirmDescView,
                                                        confirmTitleView,
                                                        countryCodeView,
                                                        editBgView,
                                                        errorMsgView,
                                                        guideView,
                                                        inputView,
                                                        statusBarPaddingView,
                                                        titleBar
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
            // Reached only after a lookup returned null. For example, if inputView is absent,
            // missingId still holds R.id.inputView, and its resource name appears in the message.
            throw NullPointerException("Missing required view with ID: ".plus(requireView.resources.getResourceName(missingId)))
        }
    }
}
