package com.elmedor.pigeon.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import com.bramenia.tutor.infra.market.InAppUpdateHelper
import com.elmedor.android.common.extension.routeOptionsOf
import com.elmedor.android.common.helper.BroadcastHelper
import com.elmedor.android.common.helper.NetworkHelper
import com.elmedor.android.common.helper.NetworkReceiver
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.CollectionUtils
import com.elmedor.android.common.util.DeviceUtils
import com.elmedor.android.common.util.ResUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.util.StringUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.android.mediator.infra.app.AppRouteProvider
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.infra.user.UserCenterService
import com.elmedor.android.mediator.mycourse.MyCourseSpec
import com.elmedor.common.log.TutorLog
import com.elmedor.common.network.model.TutorApiException
import com.elmedor.pigeon.R
import com.elmedor.pigeon.activity.ui.HomeTabView
import com.elmedor.pigeon.app.SchemeLaunchHelper
import com.elmedor.pigeon.app.TutorHostApplication
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.helper.HomePopupHelper
import com.elmedor.pigeon.helper.HomePopupShowTask
import com.elmedor.pigeon.helper.HomeTabController
import com.elmedor.pigeon.helper.NotificationHelper
import com.elmedor.pigeon.helper.VersionCheckTask
import com.elmedor.pigeon.helper.VersionHelper
import com.elmedor.pigeon.helper.VersionInfoStatus
import com.elmedor.pigeon.infra.activity.ReusingActivity
import com.elmedor.pigeon.infra.api.retrofit.ApiCallback
import com.elmedor.pigeon.infra.debug.DebugLogBuilder
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.frog.FrogManager
import com.elmedor.pigeon.infra.permission.PermissionGuide
import com.elmedor.pigeon.infra.router.InvalidUriRouter
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.storage.filesystem.StorageDirHelper
import com.elmedor.pigeon.infra.storage.pref.PrefStore
import com.elmedor.pigeon.model.common.app.VersionInfo
import com.elmedor.pigeon.module.appwidget.helper.AgendaWidgetRefresher
import com.elmedor.pigeon.module.splash.SplashActivity
import com.elmedor.pigeon.module.userCenter.account.AccountHelper
import com.elmedor.pigeon.module.userStart.fresh.bcdialog.BCFreshUserHelper
import kotlinx.coroutines.launch
import permissions.dispatcher.PermissionUtils

class HomeActivity : ReusingActivity(), HomeHost {
    override lateinit var tabController: HomeTabController
    var broadcastHelper: BroadcastHelper? = null

    var splashCover: View? = null

    var lastBackPressTime: Long = 0

    override fun isReusable(): Boolean {
        return true
    }
    
    var versionInfoStatus: VersionInfoStatus = VersionInfoStatus.INIT

    var helper: InAppUpdateHelper? = null

    override fun getLayoutId(): Int {
        return R.layout.tutor_activity_home
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Mediator.get(AppRouteProvider::class.java).onStart()
        if (savedInstanceState == null) {
            Mediator.userService().reset()
        }
        setTheme(R.style.tutor_AppTheme)
        super.onCreate(savedInstanceState)
        tabController = HomeTabController(this)

        if (!isTaskRoot) {
            reportLaunch(intent)
            handleRouterIntent(intent)
            finish()
            return
        }
        if (savedInstanceState == null && ((intent != null && intent.getBooleanExtra("is_from_foreground_service", false)) || System.currentTimeMillis() - TutorHostApplication.startTime < 10000)) {
            splashCover = findViewById<View>(R.id.splashCover)
            val splashImageVIew = findViewById<View>(R.id.splashImageVIew)
            if (WindowUtils.isImmerseStatusBar()) {
                val statusBarHeight = DeviceUtils.getStatusBarHeight()
                val layoutParams = splashImageVIew.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        statusBarHeight,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                    )
                }
                splashImageVIew.layoutParams = layoutParams
            }
            splashCover?.visibility = View.VISIBLE
            val intent = Intent(this, SplashActivity::class.java)
            startActivityForResult(intent, 1001)
            overridePendingTransition(R.anim.tutor_stay, R.anim.tutor_stay)
        } else {
            tabController.setupTabs()
            registerLoginReceiver()
            reportLaunch(intent)
            FrogManager.flush()
        }

        versionInfoStatus = VersionInfoStatus.INIT
    }

    override fun onResume() {
        super.onResume()

        if (versionInfoStatus != VersionInfoStatus.SUCCESS) {
            fetchVersionInfo()
        } else {
            if (helper == null) {
                helper = InAppUpdateHelper(this)
            }
            val updateHelper = helper!!
            val onFlexibleUpdateDownloaded: () -> Unit = {}
            val onUpdateResult: (String, Int) -> Unit = { _, _ -> refreshTabRedPoints() }
            TutorLog.tag("InAppUpdateHelper")
            TutorLog.d("onActivityResume updateType=" + InAppUpdateHelper.updateType)
            // 0: flexible update, 1: immediate update
            val updateType = InAppUpdateHelper.updateType
            if (updateType != 0) {
                if (updateType != 1) {
                    onUpdateResult("onActivityResume", -1)
                } else {
                    updateHelper.appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                        updateHelper.onResumeImmediateUpdate(info, onUpdateResult)
                    }
                }
            } else {
                updateHelper.appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                    updateHelper.onResumeFlexibleUpdate(info, onUpdateResult, onFlexibleUpdateDownloaded)
                }
            }
        }
        refreshTabRedPoints()
        WindowUtils.setStatusBarColor(window, 0)
        showHomePopup()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1001) {
            splashCover?.visibility = View.GONE
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    val oldAccount = data.getStringExtra("IS_START_FROM_FIRST_LAUNCH")
                    if (!TextUtils.isEmpty(oldAccount)) {
                        ToastUtils.show(ResUtils.getString(R.string.tutor_auto_login_success_format, oldAccount!!))
                    }
                }
                val isFresh = PrefStore.getInstance().getBoolean("has_checked_bc_fresh_user_dialog", false)
                if (!isFresh) {
                    var needShowBCFreshUserDialog = false
                    if (data != null) {
                        needShowBCFreshUserDialog = data.getBooleanExtra("NEED_SHOW_BC_FRESH_USER_DIALOG", false)
                    }
                    val bcFreshUserHelper = BCFreshUserHelper(this)
                    val onBCFreshUserDialogDismissCallback =
                        DialogInterface.OnDismissListener {
                            HomePopupHelper.markFreshUserDialogChecked()
                        }
                    if (!needShowBCFreshUserDialog) {
                        HomePopupHelper.markFreshUserDialogChecked()
                    } else {
                        bcFreshUserHelper.launch {
                            bcFreshUserHelper.showFreshUserDialog(onBCFreshUserDialogDismissCallback)
                        }
                    }
                }
                tabController.setupTabs()
                reportLaunch(intent)
                FrogManager.flush()

                TutorLog.tag("k")
                TutorLog.d("register NetworkReceiver")
                NetworkHelper.networkReceiver = NetworkReceiver()
                val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                AppContext.context.registerReceiver(NetworkHelper.networkReceiver, filter)
                Mediator.get(UserCenterService::class.java).init()
                if (Mediator.userService().isLoggedIn()) {
                    Mediator.get(UserCenterService::class.java).onLogin(AppContext.context)
                }

                // Pick the storage directories and report which source they came from.
                val savedDirs = StorageDirHelper.getSavedDirs()
                val availableDirs = StorageDirHelper.getAvailableDirs()
                val defaultDir = StorageDirHelper.getDefaultDir()
                val outputDirs: List<StorageDirHelper.StorageDir>
                if (CollectionUtils.isNotEmpty(savedDirs)) {
                    outputDirs = savedDirs
                } else {
                    var useAvailableDirs = true
                    val candidateDirs: MutableList<StorageDirHelper.StorageDir>
                    if (savedDirs.size < 2) {
                        if (availableDirs.size >= 2) {
                            StorageDirHelper.filterDirs(availableDirs, true)
                            if (!availableDirs.isEmpty()) {
                                candidateDirs = availableDirs
                            } else {
                                useAvailableDirs = false
                                candidateDirs = savedDirs
                            }
                        } else {
                            useAvailableDirs = false
                            candidateDirs = savedDirs
                        }
                    } else {
                        useAvailableDirs = false
                        candidateDirs = savedDirs
                    }
                    if (!useAvailableDirs) {
                        StorageDirHelper.filterDirs(candidateDirs, false)
                    }
                    if (candidateDirs.isEmpty()) {
                        candidateDirs.add(defaultDir)
                    }
                    outputDirs = StorageDirHelper.saveDirs(candidateDirs)
                }
                val inSavedDirs = StorageDirHelper.containsAll(outputDirs, savedDirs)
                val inAvailableDirs = StorageDirHelper.containsAll(outputDirs, availableDirs)
                val debugEvent = DebugLogBuilder.create("/debug/startup/info")
                debugEvent.addPair("x", StorageDirHelper.dirsToLogString(savedDirs))
                debugEvent.addPair("y", StorageDirHelper.dirsToLogString(availableDirs))
                debugEvent.addPair("z", StorageDirHelper.dirToLogString(defaultDir))
                debugEvent.addPair("o", StorageDirHelper.dirsToLogString(outputDirs))
                debugEvent.addPair("oIn", if (inSavedDirs) "x" else if (inAvailableDirs) "y" else "z")
                debugEvent.flush()

                // registered before a launch link is routed: a link to a home tab ("switch.home.tab") needs it
                registerLoginReceiver()
                if (!SchemeLaunchHelper.handleLaunch(this, intent)) {
                    if (!handleRouterIntent(intent)) {
                        if (!isTaskRoot) {
                            finish()
                            super.onActivityResult(requestCode, resultCode, data)
                            return
                        }
                        fetchVersionInfo()
                    }
                    val frogLogger = FrogTracker.create()
                    frogLogger.extra("build_cpu_abi", Build.CPU_ABI)
                    frogLogger.extra("build_cpu_abi2", Build.CPU_ABI2)
                    frogLogger.extra("build_hardware", Build.HARDWARE)
                    frogLogger.extra("build_board", Build.BOARD)
                    frogLogger.extra("build_device", Build.DEVICE)
                    frogLogger.extra("build_product", Build.PRODUCT)
                    frogLogger.extra("build_brand", Build.BRAND)
                    frogLogger.extra("build_serial", Build.SERIAL)
                    frogLogger.extra("build_id", Build.ID)
                    frogLogger.extra("build_user", Build.USER)
                    frogLogger.extra("build_host", Build.HOST)
                    frogLogger.extra("build_type", Build.TYPE)
                    frogLogger.extra("build_bootloader ", Build.BOOTLOADER)
                    frogLogger.extra("build_display", Build.DISPLAY)
                    frogLogger.extra("build_fingerprint ", Build.FINGERPRINT)
                    frogLogger.extra("build_tags", Build.TAGS)
                    frogLogger.extra("hardware", Build.HARDWARE)
                    frogLogger.extra("board", Build.BOARD)
                    frogLogger.extra("brand", Build.BRAND)
                    frogLogger.extra("host", Build.HOST)
                    frogLogger.log(TextUtils.join("/", arrayOf("", "app/start")))
                }
            }
        } else if (requestCode == 210 && data != null) {
            Mediator.get(LiveService::class.java).openLiveRoom(this, data.extras, false)
        } else {
            val intent = Intent("home_activity_result")
            intent.putExtra("home_activity_result_request_code_key", requestCode)
            BroadcastHelper.send(intent)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 0) {
            if (!PermissionUtils.verifyPermissions(*grantResults)) {
                val permissionsToCheck: Array<String> = HomeActivityPermissionsDispatcher.PERMISSIONS
                val length = permissionsToCheck.size
                var shouldShowRationale = false
                var i = 0
                while (true) {
                    if (i >= length) {
                        break
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissionsToCheck[i])) {
                        shouldShowRationale = true
                        break
                    } else {
                        i++
                    }
                }
                if (!shouldShowRationale) {
                    FrogTracker.create().log("/event/bc/FirstEpisode/CalendarAdd/Denied")
                    PermissionGuide.showSettingsDialog(this, null)
                } else {
                    FrogTracker.create().log("/event/bc/FirstEpisode/CalendarAdd/Denied")
                    PermissionGuide.showSettingsDialog(this, null)
                }
            } else {
                val callback = HomeActivityPermissionsDispatcher.pendingRequest
                if (callback != null) {
                    callback.grant()
                }
            }
            HomeActivityPermissionsDispatcher.pendingRequest = null
        }
    }

    override fun onBackPressed() {
        if (System.currentTimeMillis() - lastBackPressTime < 3000 || !isTaskRoot) {
            finish()
            return
        }
        lastBackPressTime = System.currentTimeMillis()
        ToastUtils.show(
            getString(R.string.tutor_tip_exit_app_next_back_pressed) + " " + getString(
                R.string.tutor_app_name
            )
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState.containsKey(ACTIVE_TAB_KEY)) {
            tabController.switchTab(
                savedInstanceState.getSerializable(
                    ACTIVE_TAB_KEY
                ) as HomeTab?, false
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val currentTab: HomeTab = tabController.currentTab
        if (currentTab != HomeTab.UNKNOWN) {
            outState.putSerializable(ACTIVE_TAB_KEY, currentTab)
        }
    }

    override fun onDestroy() {
        if (broadcastHelper != null) {
            broadcastHelper!!.unregister()
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        if (intent != null && intent.getBooleanExtra("HomeRouterHelper.KEY_AUTO_FINISH", false)) {
            finish()
        } else {
            super.onNewIntent(intent)
            registerLoginReceiver()
            handleRouterIntent(intent)
            reportLaunch(intent)
        }
    }

    fun registerLoginReceiver() {
        if (this.broadcastHelper == null) {
            this.broadcastHelper = BroadcastHelper(this)
            broadcastHelper!!.register(object : BroadcastHelper.OnReceiveListener() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent != null) {
                        val action = intent.action
                        if (TextUtils.equals(action, "login")) {
                            val job = HomePopupHelper.instance.job
                            job?.cancel(null)

                            HomePopupHelper.instance = HomePopupHelper()

                            Mediator.get(UserCenterService::class.java).onLogin(this@HomeActivity)
                            AgendaWidgetRefresher.refresh(context!!)
                            tabController.refreshTabs()
                            tabController.binding.root.post { refreshTabRedPoints() }
                        } else if (TextUtils.equals(action, "logout")) {
                            val job = HomePopupHelper.instance.job
                            job?.cancel(null)

                            HomePopupHelper.instance = HomePopupHelper()
                            tabController.refreshTabs()
                            AgendaWidgetRefresher.refresh(context!!)
                        } else if (TextUtils.equals(action, "NotificationChecker.NOTIFICATION_UPDATE_ACTION")) {
                            refreshTabRedPoints()
                        } else if (TextUtils.equals(action, "switch.home.tab")) {
                            tabController.switchTab(
                                HomeTab.fromValue(
                                    intent.getStringExtra("tab_name")
                                ), false
                            )
                        } else if (TextUtils.equals(action, "home_tab_changed")) {
                            showHomePopup()
                        } else if (TextUtils.equals(action, "grade.changed")) {
                            showHomePopup()
                            AgendaWidgetRefresher.refresh(context!!)
                        } else if (TextUtils.equals(action, "AppConfigHelper.APP_CONFIG_UPDATE_ACTION")) {
                            tabController.onAppConfigUpdated()
                        }
                    }
                }
            }, *arrayOf<String>(
                "login",
                "logout",
                "grade.changed",
                "NotificationChecker.NOTIFICATION_UPDATE_ACTION",
                "switch.home.tab",
                "home_tab_changed",
                "AppConfigHelper.APP_CONFIG_UPDATE_ACTION"
            ))
        }
    }

    override fun onStop() {
        super.onStop()
        splashCover?.visibility = View.GONE
    }

    fun showHomePopup() {
        val popupHelper = HomePopupHelper.instance
        val popupJob = popupHelper.job
        // Only one popup job may run at a time
        if (popupJob == null || popupJob.isCompleted) {
            val popupDialog = popupHelper.dialog
            if (popupDialog != null && popupDialog.isShowing) {
                TutorLog.tag("HomePopupHelper")
                TutorLog.log("didn't show popup as showing another popup")
            } else if (popupHelper.isPopupAllowed(this, "")) {
                if (Mediator.userService().gradeValue == 0) {
                    TutorLog.tag("HomePopupHelper")
                    TutorLog.d("didn't show popup as grade id is invalid ")
                } else if (!PrefStore.getInstance().getBoolean("has_checked_bc_fresh_user_dialog", false)) {
                    TutorLog.tag("HomePopupHelper")
                    TutorLog.d("didn't show popup as hadn't checked bc fresh dialog")
                } else {
                    popupHelper.job = lifecycleScope.launchWhenResumed {
                        HomePopupShowTask(popupHelper, this@HomeActivity, this@HomeActivity).run()
                    }
                }
            }
        }
    }

    override fun onGenieTabClicked() {
        refreshTabRedPoints()
    }

    fun setTabRedPoint(id: Int, show: Boolean) {
        val tab = findViewById<HomeTabView>(id)
        if (tab != null) {
            tab.setRedPoint(show)
        }
    }

    fun refreshTabRedPoints() {
        if (Mediator.userService().isLoggedIn()) {
            val notificationSummary = NotificationHelper.getSummary()
            setTabRedPoint(
                R.id.tutor_tab_user_center,
                notificationSummary.meTabNotificationCount > 0 || notificationSummary.userInfoCollectPagePop || notificationSummary.hasInProgressCoinReceiveRecord || AccountHelper.shouldShowAccountRedPoint() || AccountHelper.shouldShowSecurityRedPoint() || notificationSummary.hasNewBadge || Mediator.get(UserCenterService::class.java).hasRedPoint("home")
            )
            setTabRedPoint(R.id.tutor_tab_my_courses, false)
        } else {
            setTabRedPoint(R.id.tutor_tab_user_center, false)
            setTabRedPoint(R.id.tutor_tab_my_courses, false)
        }
        val genieTabClicked = PrefStore.getInstance().getBoolean("user_clicked_home_genie_tab", false)
        val genieTab: Int = R.id.tutor_tab_genie
        if (genieTabClicked) {
            setTabRedPoint(genieTab, false)
        } else {
            setTabRedPoint(genieTab, true)
        }
    }

    fun fetchVersionInfo() {
        if (versionInfoStatus == VersionInfoStatus.SUCCESS || versionInfoStatus == VersionInfoStatus.FETCHING) {
            return
        }
        versionInfoStatus = VersionInfoStatus.FETCHING

        val onFetchedVersionInfo = object : ApiCallback<VersionInfo>() {
            override fun onError(e: TutorApiException) {
                versionInfoStatus = VersionInfoStatus.FAILED
                val debugLogger = DebugLogEvent.create()
                debugLogger.params.put("errMsg", e.message.toString())
                debugLogger.log(CommonLogPriority.P0, "/VersionUpgrade/fetchLatestAppVersion/Failed")
            }

            override fun onSuccess(versionInfo: VersionInfo) {
                versionInfoStatus = VersionInfoStatus.SUCCESS
                if (!isFinishing) {
                    refreshTabRedPoints()
                } else {
                    val debugLogger = DebugLogEvent.create()
                    debugLogger.log(CommonLogPriority.P1, "/VersionUpgrade/onFetchedVersionInfo/Finishing")
                }

                val newVersion = versionInfo.current
                PrefStore("version_pref").putString("latest_version", newVersion)
                VersionHelper.latestVersionInfo = versionInfo
                val updateType = VersionHelper.getUpdateType(versionInfo)
                if (helper == null) {
                    helper = InAppUpdateHelper(this@HomeActivity)
                }
                val updateHelper = helper!!
                val onStartUpdateResult: (String, Int) -> Unit = { _, _ -> refreshTabRedPoints() }
                TutorLog.tag("InAppUpdateHelper")
                TutorLog.d("startUpdate updateType=" + updateType)
                if (updateType == 0 || updateType == 1) {
                    updateHelper.appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                        updateHelper.onUpdateInfoFetched(info, updateType, onStartUpdateResult)
                    }
                    updateHelper.appUpdateManager.appUpdateInfo.addOnFailureListener {
                        onStartUpdateResult("startUpdate", -1)
                    }
                }
            }
        }

        lifecycleScope.launch {
            VersionCheckTask(onFetchedVersionInfo).run()
        }
    }

    fun reportLaunch(intent: Intent?) {
        val keyFrom: String = if (intent == null) {
            ""
        } else {
            intent.extras?.getString("keyfrom") ?: ""
        }
        FrogManager.keyFrom = keyFrom
        FrogManager.updateCommonParams()
        val pushId: String
        var pushId2 = ""
        if (intent == null) {
            pushId = pushId2
        } else {
            val bundle = intent.extras
            if (bundle != null) {
                pushId2 = bundle.getString("OdaPushMsg.push_id", "")
            }
            pushId = pushId2
        }
        if (!StringUtils.isEmpty(pushId)) {
            val pushEvent = FrogTracker.create()
            pushEvent.extra("pushId", pushId)
            pushEvent.extra("keyfrom", keyFrom)
            pushEvent.log("/click/pushArrived")
        }
        val launchEvent: FrogTracker = FrogTracker.create()
        launchEvent.extra("keyfrom", keyFrom)
        launchEvent.log("/event/launch")
    }

    fun handleRouterIntent(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }
        if (SchemeLaunchHelper.handleLaunch(this, intent)) {
            return true
        }
        val uris: Array<String>? = intent.getStringArrayExtra("uri")
        if (uris == null || uris.size <= 0) {
            return false
        }
        for (uri in uris) {
            val parsedUri: Uri = Uri.parse(uri)
            val routeTarget = UriRouterRegistry.findRouter(parsedUri)
            val routed: Boolean
            if (routeTarget !is InvalidUriRouter) {
                if (Mediator.get(MyCourseSpec::class.java).routes.any { it.canHandle(parsedUri) }) {
                    tabController.switchTab(HomeTab.MY_COURSE, false)
                }
                routed = UriRouterRegistry.route(this, parsedUri, routeOptionsOf(-1))
            } else {
                routed = false
            }
            if (routed) {
                return true
            }
        }
        return false
    }

    companion object {
        const val ACTIVE_TAB_KEY: String = "HomeActivity.active_tab"
    }
}
