/*
 * Holds the profile screen's editable state in one lazily built AccountInfo, seeded from the
 * constructor's user, and pushes that object to the attached view whenever a field changes. Click
 * handlers log a tracking event where needed and then open a page or an info-collection flow on
 * the view. Collection callbacks read the new value back from Mediator.userService() before
 * re-rendering. Network work runs in coroutines on the context PresenterHelper supplies, so attach
 * comes first: it stores the view, registers with PresenterHelper, renders the initial state and
 * then fetches the notification settings.
 */
package com.elmedor.pigeon.module.userCenter.account.compose

import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.infra.api.helper.ApiErrorHelper
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.image.toOssUrl
import com.elmedor.pigeon.infra.model.user.User
import com.elmedor.pigeon.infra.mvp.presenter.PresenterHelper
import com.elmedor.pigeon.infra.mvp.view.MvpView
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userCenter.account.AccountDeletionHelper
import com.elmedor.pigeon.module.userCenter.account.api.ProfileApi
import com.elmedor.pigeon.module.userCenter.account.model.NotifySettings
import com.elmedor.pigeon.usercollect.model.UserInfoItem
import com.elmedor.pigeon.usercollect.model.UserInfoType
import com.elmedor.pigeon.usercollect.UserCollectController
import com.elmedor.android.mediator.Mediator
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ProfileEditPresenter(user: User?) : AccountInfoPresenter {

    private var view: AccountInfoView? = null
    override lateinit var job: Job

    /**
     * Built on first access, so the constructor's user is read only then. After that, the same
     * mutable object is edited in place and passed to setComposeContent again. A null user leaves
     * each user-derived field null, except board, which holds whatever formatValue returns for
     * null.
     */
    private val state by lazy {
        AccountInfo(
            avatarUrl = user?.avatar?.let { it.avatarThumbnail() },
            showAvatarRedPoint = AccountDeletionHelper.shouldShowAvatarEntrance(),
            nickname = user?.nickname,
            showNicknameRedPoint = AccountDeletionHelper.shouldShowNicknameEntrance(),
            gradeDesc = user?.grade?.name,
            phone = user?.identity,
            alternateNumber = user?.fatherPhone,
            board = UserCollectController.formatValue(UserInfoType.BOARD, user?.board),
            state = user?.state,
            email = user?.email
        )
    }

    fun attachView(view: AccountInfoView) {
        this.view = view
    }

    override fun attach(view: AccountInfoView) {
        attachView(view)
        PresenterHelper.attach(this, view)
        view.setComposeContent(state)

        // Runs after the first render. Any exception is swallowed, so on failure the IVR switch
        // keeps the value it had in state.
        launch {
            try {
                val settings = api.getNotifySettings()
                updateIvrSwitch(settings.ivrEnabled)
            } catch (_: Exception) {
            }
        }
    }

    /**
     * Unregisters from PresenterHelper but keeps the view reference, so later callbacks can still
     * reach it through view?.
     */
    override fun detach(view: AccountInfoView) {
        PresenterHelper.detach(this, view)
    }

    override fun onFinish() {
        view?.finish()
    }

    override fun onNicknameClick() {
        FrogTracker.create().log("/click/MyProfile/ChangeName")
        // The pref is written on every click. The red point is cleared and re-rendered only while
        // it is still shown.
        AccountDeletionHelper.getAccountPrefs().putBoolean("key_has_clicked_modify_nickname_entrance", true)
        if (state.showNicknameRedPoint) {
            state.showNicknameRedPoint = false
            view?.setComposeContent(state)
        }
        // The current nickname is prefilled only when the service reports it as not system
        // generated. A system-generated flag, or a null user, gives an empty value.
        val data = UserInfoItem(
            type = UserInfoType.NICKNAME,
            value = if (Mediator.userService().user?.isSystemGenNickname == false) state.nickname
            else ""
        )

        // The callback receives no value. The field shows whatever the user service holds at the
        // moment the callback runs.
        view?.collectUserInfo(data) {
            state.nickname = Mediator.userService().user?.nickname
            view?.setComposeContent(state)
        }
    }

    override fun onAlternateNumberClick() {
        val data = UserInfoItem(
            type = UserInfoType.ALTERNATE_NUMBER,
            value = state.alternateNumber
        )

        view?.collectUserInfo(data) {
            state.alternateNumber = Mediator.userService().user?.fatherPhone
            view?.setComposeContent(state)
        }
    }

    override fun onBoardClick() {
        val data = UserInfoItem(
            type = UserInfoType.BOARD,
            value = state.board
        )

        view?.collectUserInfo(data) {
            // Board is kept in formatted form, the same as when state is built, so the next click
            // passes the formatted value back as the item's value.
            state.board = UserCollectController.formatValue(UserInfoType.BOARD, Mediator.userService().user?.board)
            view?.setComposeContent(state)
        }
    }

    override fun onStateClick() {
        val data = UserInfoItem(
            type = UserInfoType.STATE,
            value = state.state
        )

        view?.collectUserInfo(data) {
            state.state = Mediator.userService().user?.state
            view?.setComposeContent(state)
        }
    }

    override fun onEditEmailClick() {
        FrogTracker.create().log("/click/MyProfile/EditEmail")
        view?.openModifyEmail()
    }

    override fun onAddressClick() {
        FrogTracker.create().log("/click/MyProfile/ChangeAddress")
        view?.openAddressPage()
    }

    override fun onManageAccountClick() {
        view?.showDeleteAccountDialog()
    }

    override fun setUserPhone(phone: String?) {
        if (state.email != phone) {
            state.email = phone
            view?.setComposeContent(state)
        }
    }

    override fun onChangeClassClick() {
        FrogTracker.create().log("/click/MyProfile/ChangeClass")
        view?.openGradeSetting()
    }

    /**
     * The grade comes from the user service, not from the constructor's user. A null grade or name
     * leaves the current description in place.
     */
    override fun updateGrade() {
        val grade = Mediator.userService().grade
        grade?.name?.let {
            if (state.gradeDesc != it) {
                state.gradeDesc = it
                view?.setComposeContent(state)
            }
        }
    }

    /**
     * The switch moves only after the request succeeds. On a TutorApiException the error is shown
     * and the switch stays where it was. In both cases finally dismisses the loading indicator.
     */
    override fun switchIvrRemind(enabled: Boolean) {
        launch {
            view?.showLoading(null)
            try {
                api.updateNotifySettings(NotifySettings(enabled))
                updateIvrSwitch(enabled)
            } catch (e: TutorApiException) {
                ApiErrorHelper.showError(e)
            } finally {
                view?.dismissLoading()
            }
            // Only logged when the request finished or failed with an API error
            FrogTracker.create().log("/click/MyProfile/IvrRemindSwitch")
        }
    }

    /**
     * Each launch in this class runs in the context that PresenterHelper.coroutineContext returns
     * for this presenter.
     */
    override val coroutineContext: CoroutineContext
        get() = PresenterHelper.coroutineContext(this)

    fun getView(): MvpView? {
        return view
    }

    override fun onAvatarClick() {
        FrogTracker.create().log("/click/MyProfile/ChangeIcon")
        AccountDeletionHelper.getAccountPrefs().putBoolean("key_has_clicked_modify_avatar_entrance", true)
        if (state.showAvatarRedPoint) {
            state.showAvatarRedPoint = false
            view?.setComposeContent(state)
        }
        view?.showAvatarPicker()
    }

    /**
     * Refreshes the user from the network and changes the avatar only when a non-null avatar comes
     * back. An API failure or a missing avatar ends the coroutine with nothing changed. The
     * launched Job is the return value.
     */
    override fun startAvatarLoad() = launch {
        val user = try {
            UserManager.refreshUser()
        } catch (e: TutorApiException) {
            return@launch
        }
        val avatar = user?.avatar ?: return@launch

        val url = avatar.avatarThumbnail()
        if (state.avatarUrl != url) {
            state.avatarUrl = url
            view?.setComposeContent(state)
        }
    }

    private val api by lazy { ProfileApi() }

    companion object {

        /**
         * A blank string maps to an empty string rather than an OSS URL, so "  " gives "". Any
         * other value is requested at 400 by 400.
         */
        private fun String.avatarThumbnail(): String {
            return if (isBlank()) "" else toOssUrl(400, 400)
        }

        /**
         * Placed in the companion, where it can still reach the presenter's private state and
         * view. It re-renders only when the flag actually flips, so a fetch in attach that returns
         * the current value causes no redraw.
         */
        private fun ProfileEditPresenter.updateIvrSwitch(enabled: Boolean) {
            if (state.isIvrEnabled != enabled) {
                state.isIvrEnabled = enabled
                view?.setComposeContent(state)
            }
        }
    }
}
