package com.elmedor.pigeon.module.userCenter.account

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.elmedor.android.common.extension.doOnBottomInset
import com.elmedor.android.common.extension.toRouteUri
import com.elmedor.android.common.util.DisplayUtils
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.webview.WebViewUris
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.api.domainset.DomainSetManager
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.dialog.ActionSheetDialog
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userCenter.account.compose.AccountInfo
import com.elmedor.pigeon.module.userCenter.account.compose.AccountInfoPresenter
import com.elmedor.pigeon.module.userCenter.account.compose.EditProfileScreen
import com.elmedor.pigeon.module.userCenter.account.compose.ProfileEditPresenter
import com.elmedor.pigeon.module.userCenter.account.compose.AccountInfoView
import com.elmedor.pigeon.module.userCenter.account.delete.AccountDeleteFragment
import com.elmedor.pigeon.module.userCenter.account.email.ModifyEmailFragment
import com.elmedor.pigeon.module.userCenter.account.grade.GradeSettingFragment
import com.elmedor.pigeon.usercollect.CollectCallbackOne
import com.elmedor.pigeon.usercollect.UserCollectController
import com.elmedor.pigeon.usercollect.UserInfoCollectDialog
import com.elmedor.pigeon.usercollect.model.UserInfoCollectFrom
import com.elmedor.pigeon.usercollect.model.UserInfoItem

class AccountInfoFragment : BaseMVPFragment<AccountInfoView, AccountInfoPresenter>(), AccountInfoView {
    lateinit var composeView: ComposeView

    /**
     * Created on the first createPresenter call and kept afterwards, so the same presenter instance
     * is always returned.
     */
    private val viewModel by lazy {
        ProfileEditPresenter(UserManager.getCurrentUser())
    }

    private val collectHelper by lazy { UserCollectController(this) }

    // The avatar editor reports back through onActivityResult with request code 2002
    private fun openAvatarEditor(srcType: Int) {
        val uri = "pigeon/edit/avatar?srcType=$srcType".toRouteUri()
        val bundle = Bundle()
        // This key carries the request code that comes back in onActivityResult, so 2002 must
        // match the branch there.
        bundle.putInt("com.elmedor.android.common.router.REQUEST_CODE", 2002)
        UriRouterRegistry.route(this, uri, bundle)
    }

    override fun collectUserInfo(info: UserInfoItem, onSuccess: () -> Unit) {
        val helper = collectHelper
        val from = UserInfoCollectFrom.FROM_PROFILE
        val callback = CollectCallbackOne(helper, onSuccess)
        UserInfoCollectDialog(helper.fragment, callback = callback, source = from).showItems(listOf(info))
    }

    override fun openGradeSetting() {
        val bundle = Bundle()
        bundle.putBoolean("activity_transparent_status_bar", true)
        // 144 must match the onActivityResult branch that reloads the grade.
        startFragmentForResult(GradeSettingFragment::class.java, bundle, 144)
    }

    override fun openAddressPage() {
        val url = DomainSetManager.selectedSet.webPageBase + "/oda/mall/address"
        UriRouterRegistry.route(
            this,
            WebViewUris.BASE_URI,
            Mediator.webViewSpec().createArguments(url, false)
        )
    }

    override fun openModifyEmail() {
        val bundle = Bundle()
        bundle.putBoolean("activity_transparent_status_bar", true)
        // Request code 10 is matched in onActivityResult to read the "email" extra.
        startFragmentForResult(ModifyEmailFragment::class.java, bundle, 10)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Keeps the content below the status bar and above the bottom inset
        composeView.doOnBottomInset { insetView: View, bottom: Int ->
            composeView.setBackgroundColor(ResourceUtils.getColor(R.color.tutor_color_std_white))
            // Top padding is the status bar height and bottom comes from the inset callback; side
            // padding is left as it was.
            val statusBarHeight = DisplayUtils.getStatusBarHeight()
            insetView.setPadding(insetView.paddingLeft, statusBarHeight, insetView.paddingRight, bottom)
        }
    }

    override fun createPresenter(): AccountInfoPresenter {
        return viewModel
    }

    override fun dismissLoading() {
        hideLoading()
    }

    override fun showAvatarPicker() {
        // Shows nothing when the fragment has no context.
        val context = context ?: return
        val dialog = ActionSheetDialog(context)
        dialog.addItem(ResourceUtils.getString(R.string.take_picture)) {
            // 1001 and 1002 are passed as srcType to the avatar editor route.
            openAvatarEditor(1001)
        }
        dialog.addItem(ResourceUtils.getString(R.string.choose_from_gallery)) {
            openAvatarEditor(1002)
        }
        dialog.show(view)
    }

    override fun showEmptyState() {
        // the page has nothing to show: the screen is left empty
        composeView.setContent { }
    }

    /**
     * Request code 10 is the email editor, read only on RESULT_OK. Code 144 is grade setting
     * and 2002 is the avatar editor; both ignore the result code. Any other code goes to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.setUserPhone(data?.getStringExtra("email"))
            }
        } else if (requestCode == 144) {
            presenter.updateGrade()
        } else if (requestCode != 2002) {
            super.onActivityResult(requestCode, resultCode, data)
        } else {
            presenter.startAvatarLoad()
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * The whole screen is this ComposeView, so getLayoutId returns 0. composeView must be
     * assigned here before setComposeContent or initView touch it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = ComposeView(requireContext())
        composeView = view
        return view
    }

    override fun setComposeContent(accountInfo: AccountInfo) {
        // The presenter changes one AccountInfo in place; a copy is a new argument, so the screen
        // is composed again rather than skipped as unchanged.
        val shown = accountInfo.copy()
        composeView.setContent {
            EditProfileScreen(shown, presenter)
        }
    }

    override fun showUserProfile() {
        UserManager.showProfile()
    }

    override fun showDeleteAccountDialog() {
        // The delete page opens only through the check's callback.
        AccountDeletionHelper.launchDeleteAccountCheck(this) {
            val bundle = Bundle()
            bundle.putBoolean("activity_transparent_status_bar", true)
            startFragment(AccountDeleteFragment::class.java, bundle)
        }
    }
}
