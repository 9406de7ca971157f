/*
 * Hosts a web page and answers its JavaScript calls through a bridge object named CommonWebView,
 * which maps each request bean type to a handler. Most handlers get this fragment so they can
 * reach the shared pending state: the image-pick, camera, login and pay calls that wait while
 * another activity or picker is open. Results come back through onActivityResult and the two
 * result launchers. They are stored, then passed to the page by the flush and finish methods only
 * while canDeliverResults is true. Pending calls are saved and restored with the instance state,
 * and start and stop are reported to the page as visibility changes.
 */
package com.elmedor.pigeon.module.webview.fragment

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.elmedor.android.common.log.model.CommonLogPriority
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.TimeUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.common.webview.CommonWebViewInterface
import com.elmedor.android.common.webview.bean.Base64ToLocalPathBean
import com.elmedor.android.common.webview.bean.CameraBean
import com.elmedor.android.common.webview.bean.CaptureBean
import com.elmedor.android.common.webview.bean.ChooseImageBean
import com.elmedor.android.common.webview.bean.CloseWebViewBean
import com.elmedor.android.common.webview.bean.CopyToClipboardBean
import com.elmedor.android.common.webview.bean.DoShareAsImageBean
import com.elmedor.android.common.webview.bean.DoShareBean
import com.elmedor.android.common.webview.bean.GetImmerseStatusBarHeightBean
import com.elmedor.android.common.webview.bean.GetShareListBean
import com.elmedor.android.common.webview.bean.GetUserInfoBean
import com.elmedor.android.common.webview.bean.GetWebViewInfoBean
import com.elmedor.android.common.webview.bean.GradeBean
import com.elmedor.android.common.webview.bean.HostInfoBean
import com.elmedor.android.common.webview.bean.JsLoadCompleteBean
import com.elmedor.android.common.webview.bean.LaunchSystemBrowserBean
import com.elmedor.android.common.webview.bean.LocalPathToBase64Bean
import com.elmedor.android.common.webview.bean.LoginBean
import com.elmedor.android.common.webview.bean.NotifyProfileChanged
import com.elmedor.android.common.webview.bean.OpenSchemaBean
import com.elmedor.android.common.webview.bean.OpenWebViewBean
import com.elmedor.android.common.webview.bean.PayBean
import com.elmedor.android.common.webview.bean.PreviewImageBean
import com.elmedor.android.common.webview.bean.SaveImageToAlbumBean
import com.elmedor.android.common.webview.bean.SetLeftButtonBean
import com.elmedor.android.common.webview.bean.SetOnVisibilityChangeBean
import com.elmedor.android.common.webview.bean.SetRightButtonBean
import com.elmedor.android.common.webview.bean.SetTitleBean
import com.elmedor.android.common.webview.bean.ShareAsImageBean
import com.elmedor.android.common.webview.bean.ShowShareWindowBean
import com.elmedor.android.common.webview.bean.ToastBean
import com.elmedor.android.common.webview.bean.UploadImageBean
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.debuglog.DebugLogEvent
import com.elmedor.pigeon.infra.permission.PermissionHelper
import com.elmedor.pigeon.module.webview.R
import com.elmedor.pigeon.module.webview.base.browser.BrowserView
import com.elmedor.pigeon.module.webview.base.helper.WebViewHelper
import com.elmedor.pigeon.module.webview.helper.bean.FragmentHolder
import permissions.dispatcher.PermissionUtils
import java.io.File

/**
 * A browser fragment that exposes the [CommonWebViewInterface] javascript bridge, handling
 * title bar, image picking, camera, sharing, login and payment calls from the page.
 */
open class CommonWebInterfaceBrowserFragment : BaseBrowserFragment() {

  // lazily created activity callback
  private val helper by lazy { LazyBrowserHelper(this) }

  /** @return a lambda that delegates to the [LazyBrowserHelper] class. */
  val activityCallback: (Activity) -> Unit
    get() = helper

  @JvmField
  var hostActivity: Activity? = null
  /**
   * The choose-image call still waiting for an answer. flushPendingImages clears it after
   * answering, and it is saved and restored under the key "chooseImageBean".
   */
  @JvmField
  var chooseImageBean: ChooseImageBean? = null
  /**
   * The camera call still waiting for a photo. Together with cameraTempFile it decides what
   * finishCameraTrigger sends back.
   */
  var pendingCameraBean: CameraBean? = null
  /**
   * The file the camera app is told to write into. It is set to null on a non-OK camera result,
   * which makes finishCameraTrigger report ERROR_OTHER instead of a path.
   */
  var cameraTempFile: File? = null
  @JvmField
  var pendingLoginBean: LoginBean? = null
  /**
   * Set only from the result for request code 101. flushPendingLogin reads it and then resets it
   * to false.
   */
  var loginSucceeded = false
  /**
   * Saved as a JSON string, not as a Serializable, in onSaveInstanceState.
   */
  @JvmField
  var payBean: PayBean? = null
  /**
   * Assigned in initBrowser. Reading it before then throws UninitializedPropertyAccessException.
   */
  lateinit var commonWebInterface: CommonWebViewInterface
  // Pending results are delivered to the page only while this is true.
  @JvmField
  var canDeliverResults = false
  @JvmField
  var leftButtonBean: SetLeftButtonBean? = null
  @JvmField
  var visibilityCallback: ((Boolean) -> Unit)? = null // notifies the page of visibility changes of the webview
  var firstStart = true // check browser whether on start when first enter webView.
  /**
   * When the left button has a trigger, super.onBackPressed is skipped entirely, so the page's
   * trigger decides what back does.
   */
  override fun onBackPressed(): Boolean {
    // if the leftButtonBean has a trigger, trigger that instead.
    val bean = leftButtonBean
    if (bean != null && bean.hasTrigger()) {
      bean.trigger(browserView, null)
    } else {
      super.onBackPressed()
    }
    // Note that both paths return true.
    return true
  }

  /**
   * Registers the javascript bridge handlers for each bean type and exposes them to the page
   * as `CommonWebView`. If you add a new callback, set it here.
   */
  override fun initBrowser(view: BrowserView) {
    // Every handler except ToastHandler receives this fragment, so it can use the pending-state
    // fields, launchers and helper methods defined here.
    commonWebInterface = CommonWebViewInterface(view).apply {
      set(SetTitleBean::class.java, SetTitleHandler<SetTitleBean>(this@CommonWebInterfaceBrowserFragment))
      set(SetLeftButtonBean::class.java, SetLeftButtonHandler<SetLeftButtonBean>(this@CommonWebInterfaceBrowserFragment))
      set(SetRightButtonBean::class.java, SetRightButtonHandler<SetRightButtonBean>(this@CommonWebInterfaceBrowserFragment))
      set(ToastBean::class.java, ToastHandler<ToastBean>())
      set(OpenWebViewBean::class.java, OpenWebViewHandler<OpenWebViewBean>(this@CommonWebInterfaceBrowserFragment))
      set(GetImmerseStatusBarHeightBean::class.java, ImmerseStatusBarHeightHandler<GetImmerseStatusBarHeightBean>(this@CommonWebInterfaceBrowserFragment))
      set(CloseWebViewBean::class.java, CloseWebViewHandler<CloseWebViewBean>(this@CommonWebInterfaceBrowserFragment))
      set(JsLoadCompleteBean::class.java, JsLoadCompleteHandler<JsLoadCompleteBean>(this@CommonWebInterfaceBrowserFragment))
      set(SetOnVisibilityChangeBean::class.java, SetOnVisibilityChangeHandler<SetOnVisibilityChangeBean>(this@CommonWebInterfaceBrowserFragment))
      set(GetWebViewInfoBean::class.java, GetWebViewInfoHandler<GetWebViewInfoBean>(this@CommonWebInterfaceBrowserFragment))
      set(CopyToClipboardBean::class.java, CopyToClipboardHandler<CopyToClipboardBean>(this@CommonWebInterfaceBrowserFragment))

      // Picture related
      set(CaptureBean::class.java, CaptureHandler<CaptureBean>(this@CommonWebInterfaceBrowserFragment))
      set(PreviewImageBean::class.java, PreviewImageHandler<PreviewImageBean>(this@CommonWebInterfaceBrowserFragment))
      set(ChooseImageBean::class.java, ChooseImageHandler<ChooseImageBean>(this@CommonWebInterfaceBrowserFragment))
      set(CameraBean::class.java, CameraHandler<CameraBean>(this@CommonWebInterfaceBrowserFragment))
      set(UploadImageBean::class.java, UploadImageHandler<UploadImageBean>(this@CommonWebInterfaceBrowserFragment))
      set(Base64ToLocalPathBean::class.java, Base64ToLocalPathHandler<Base64ToLocalPathBean>(this@CommonWebInterfaceBrowserFragment))
      set(LocalPathToBase64Bean::class.java, LocalImageBase64Handler<LocalPathToBase64Bean>(this@CommonWebInterfaceBrowserFragment))
      set(SaveImageToAlbumBean::class.java, SaveImageToAlbumHandler<SaveImageToAlbumBean>(this@CommonWebInterfaceBrowserFragment))

      // Share and profile related
      set(ShowShareWindowBean::class.java, ShowShareWindowCallback<ShowShareWindowBean>(this@CommonWebInterfaceBrowserFragment))
      set(DoShareBean::class.java, DoShareCallback<DoShareBean>(this@CommonWebInterfaceBrowserFragment))
      set(ShareAsImageBean::class.java, ShareAsImageHandler<ShareAsImageBean>(this@CommonWebInterfaceBrowserFragment))
      set(GetShareListBean::class.java, GetShareListHandler<GetShareListBean>(this@CommonWebInterfaceBrowserFragment))
      set(DoShareAsImageBean::class.java, DoShareAsImageHandler<DoShareAsImageBean>(this@CommonWebInterfaceBrowserFragment))
      set(LoginBean::class.java, LoginHandler<LoginBean>(this@CommonWebInterfaceBrowserFragment))
      set(GetUserInfoBean::class.java, GetUserInfoHandler<GetUserInfoBean>(this@CommonWebInterfaceBrowserFragment))
      set(PayBean::class.java, PayHandler<PayBean>(this@CommonWebInterfaceBrowserFragment))

      // Exterior links and schema to schema
      set(OpenSchemaBean::class.java, OpenSchemaCallback<OpenSchemaBean>(this@CommonWebInterfaceBrowserFragment))
      set(HostInfoBean::class.java, HostInfoHandler<HostInfoBean>(this@CommonWebInterfaceBrowserFragment))
      set(NotifyProfileChanged::class.java, NotifyProfileChangedHandler<NotifyProfileChanged>(this@CommonWebInterfaceBrowserFragment))
      set(GradeBean::class.java, GradeHandler<GradeBean>(this@CommonWebInterfaceBrowserFragment))
      set(LaunchSystemBrowserBean::class.java, LaunchSystemBrowserHandler<LaunchSystemBrowserBean>(this@CommonWebInterfaceBrowserFragment))
    }
    // This is done after all handlers are registered. The page reaches the bridge as the global
    // name given here.
    view.addJavascriptInterface(commonWebInterface, "CommonWebView")
  }

  // Picked images waiting to be delivered to the page.
  var pendingPickedImages: Array<String>? = null

  // Delivers the picked images, or a cancel code, to the pending choose-image call.
  fun flushPendingImages() {
    // With no pending call, it returns without touching pendingPickedImages, so any stored images
    // wait for a later call.
    val bean = chooseImageBean ?: return
    if (pendingPickedImages != null) {
      bean.trigger(browserView, null, pendingPickedImages)
    } else {
      bean.trigger(browserView, ChooseImageBean.ERROR_OTHER)
    }
    // Both fields are cleared, so each choose-image call is answered exactly once.
    chooseImageBean = null
    pendingPickedImages = null
  }

  // Picked images are kept until results can be delivered to the page.
  fun setPickedImages(uriStrings: Array<String>?) {
    // A null or empty list leaves any list stored earlier in place, so flushPendingImages sends
    // ERROR_OTHER only when nothing was ever stored.
    if (!uriStrings.isNullOrEmpty()) {
      // For example, if the picker first returns two uris and then a cancel arrives before
      // delivery, the two uris are still sent.
      pendingPickedImages = uriStrings
    }
    // While results cannot be delivered, the images stay stored until something calls
    // flushPendingImages.
    if (canDeliverResults) {
      flushPendingImages()
    }
  }

  // Trigger login post-login.
  fun flushPendingLogin() {
    val bean = pendingLoginBean ?: return
    if (loginSucceeded) {
      // Cookies for the current page url are synced before the page is told that login succeeded.
      WebViewHelper.syncCookies(browserView.url)
      bean.trigger(browserView, null)
    } else {
      bean.trigger(browserView, LoginBean.ERROR_LOGIN_CANCEL)
    }
    // Resetting both fields means the next login call starts out as failed until a request 101
    // result says RESULT_OK.
    pendingLoginBean = null
    loginSucceeded = false
  }

  /**
   * Acts only on request code 1000. If the result intent carries the boolean extra "is.live.sale"
   * set to true, the result is passed on to the host activity and the fragment finishes. Otherwise
   * nothing happens.
   */
  open fun handleLiveSaleResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    if (requestCode != 1000) {
      return
    }

    if (intent?.getBooleanExtra("is.live.sale", false) == true) {
      val currentActivity = activity
      // The result is set before finish so that the activity's caller receives it.
      currentActivity?.setResult(resultCode, intent)
      finish()
    }
  }

  // Called when the storage permission is denied or set to never ask again.
  open fun logStoragePermissionDenied() {
    // The denial is logged both as a debug event and through Logger2.
    DebugLogEvent.create()
      .log(CommonLogPriority.P2, "/BrowserFragment/storagePermission/deniedOrNeverAskAgain")
    Logger2.tag("CommonWebInterfaceBrowserFragment").debug("storage permission denied/never ask again.")
  }

  /**
   * Example: the camera returns RESULT_OK and cameraTempFile is still set, so the page receives
   * that file's absolute path. On a non-OK result onActivityResult has already nulled the file, so
   * the page gets ERROR_OTHER. With no pending camera call, this returns early.
   */
  fun finishCameraTrigger() {
    val bean = pendingCameraBean ?: return
    val tempFile = cameraTempFile
    if (tempFile == null) {
      bean.trigger(browserView, CameraBean.ERROR_OTHER)
      DebugLogEvent.create()
        .log(CommonLogPriority.P2, "/BrowserFragment/js/camera/triggerUserCanceled")
    } else {
      bean.trigger(browserView, null, arrayOf(tempFile.absolutePath))
      DebugLogEvent.create()
        .log(CommonLogPriority.P2, "/BrowserFragment/js/camera/triggerSucceed")
    }
    // Both fields are cleared, so a repeated call returns at the top instead of answering twice.
    pendingCameraBean = null
    cameraTempFile = null
  }

  /**
   * Notifies the page's visibility callback when the fragment starts or stops.
   */
  fun notifyVisibilityChanged(visibility: Boolean) {
    // Trace: the first onStart sends nothing and clears firstStart; onStop sends false; the next
    // onStart sends true.
    if (visibility) {
      // Notify on start if we were not on start before.
      // But do not notify on first start.
      if (!firstStart) {
        visibilityCallback?.invoke(true)
      }
      firstStart = false
    } else {
      // dispatch onStop only when activity is alive
      if (activity?.isFinishing == false) {
        visibilityCallback?.invoke(false)
      }
    }
  }

  /**
   * Reports an error to the page when neither an image path nor an image url is given.
   */
  fun saveImageToAlbum(bean: SaveImageToAlbumBean) {
    // browserView() on the holder may give null, and then no error is sent.
    val provider = FragmentHolder(this, browserView)
    // Only the case where both fields are blank is answered here. If a path or url is present, the
    // method returns without triggering the page.
    if (bean.imagePath.isBlank() && bean.imageUrl.isBlank()) {
      provider.browserView()?.let { webView ->
        bean.trigger(webView, SaveImageToAlbumBean.ERROR_OTHER)
      }
    }
  }

  /**
   * openCamera will open system camera, then store photo to specified location.
   */
  fun openCamera(bean: CameraBean) {
    // Stored before the try so that both catch clauses can answer the page and clear it.
    pendingCameraBean = bean
    try {
      // A timestamp goes into the name so that each capture gets its own file in the app cache
      // directory.
      val tempFile = File(AppContext.getApplicationContext().cacheDir, "${TimeUtils.timestampString()}.webview.camera.temp.jpg")
      cameraTempFile = tempFile
      // The camera app writes to the content uri passed as EXTRA_OUTPUT, and the grant flags give
      // it read and write access to that uri.
      val uri = PermissionHelper.getUriForFile(browserView.context, tempFile)
      val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
      intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
      // ActivityNotFoundException is caught before the general Exception clause because it is a
      // subclass; with the clauses swapped, a missing camera app would get ERROR_OTHER instead of ERROR_NO_CAMERA.
      startActivityForResult(intent, 301)
    } catch (e: ActivityNotFoundException) {
      ToastUtils.show(R.string.tutor_camera_unavailable)
      pendingCameraBean?.trigger(browserView, CameraBean.ERROR_NO_CAMERA)
      pendingCameraBean = null
      DebugLogEvent.create()
        .log(CommonLogPriority.P0, "/BrowserFragment/js/camera/triggerNoCameraFound")
      Logger2.tag("CommonWebInterfaceBrowserFragment").error("camera not found")
    } catch (e: Exception) {
      // cameraTempFile is left set here. pendingCameraBean is cleared, though, so a later
      // finishCameraTrigger returns early.
      pendingCameraBean?.trigger(browserView, CameraBean.ERROR_OTHER)
      pendingCameraBean = null
      DebugLogEvent.create()
        .apply { params["errMsg"] = e.toString() }
        .log(CommonLogPriority.P0, "/BrowserFragment/js/camera/triggerCallCameraException")
      Logger2.tag("CommonWebInterfaceBrowserFragment").error(e, "call system camera exception")
    }
  }

  /**
   * The request-code checks are separate ifs, and the login flush and live-sale handling run for
   * every result.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // image picker
    if (requestCode == 300) {
      if (resultCode == Activity.RESULT_OK && data != null) {
        // If the extra is missing, null is passed on, and setPickedImages treats that like a
        // cancel.
        setPickedImages(data.getStringArrayExtra("com.bramenia.mediator.imageviewer.PICKED_IMAGES"))
      } else {
        // Covers both a cancelled result and an OK result that has no data.
        setPickedImages(null)
      }
    }
    // system camera
    if (requestCode == 301) {
      // Clearing the temp file on a non-OK result makes finishCameraTrigger send ERROR_OTHER instead of a
      // path that holds no photo.
      if (resultCode != Activity.RESULT_OK) {
        cameraTempFile = null
        Logger2.tag("CommonWebInterfaceBrowserFragment").debug("call system camera result not ok")
      }
      // If results cannot be delivered yet, the camera answer stays pending with its temp file.
      if (canDeliverResults) {
        finishCameraTrigger()
      }
    }
    // login
    if (requestCode == 101) {
      // Any code other than RESULT_OK, including a cancel, counts as a failed login.
      loginSucceeded = resultCode == Activity.RESULT_OK
    }
    // Runs whatever the request code is. flushPendingLogin returns at once when no login is
    // pending.
    if (canDeliverResults) {
      flushPendingLogin()
    }

    // Every result is passed on, and handleLiveSaleResult filters on its own request code.
    handleLiveSaleResult(requestCode, resultCode, data)
    if (requestCode == 210) {
      // data or its extras may be null, and that null is passed straight to openLiveRoom.
      Mediator.get(LiveService::class.java).openLiveRoom(this, data?.extras, false)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When there is no saved state or a key is missing, the safe casts give null, so a fresh start
    // has no pending calls. The keys must match onSaveInstanceState.
    chooseImageBean = savedInstanceState?.getSerializable("chooseImageBean") as? ChooseImageBean
    pendingCameraBean = savedInstanceState?.getSerializable("cameraBean") as? CameraBean
    cameraTempFile = savedInstanceState?.getSerializable("cameraTempFile") as? File
    pendingLoginBean = savedInstanceState?.getSerializable("loginBean") as? LoginBean
    payBean = JsonHelper.fromJson(savedInstanceState?.getString("payBean"), PayBean::class.java)
  }

  /**
   * Request code 0 handles storage and 1 handles camera. In both cases the pending request is
   * granted only when verifyPermissions accepts the grant results.
   */
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    when (requestCode) {
      // storage permission
      0 -> {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
          BrowserPermissions.pendingStorageRequest?.grant()
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *BrowserPermissions.storagePermissions)) {
            // log permission user choose never ask any more
            logStoragePermissionDenied()
          } else {
            // log permission denial
            logStoragePermissionDenied()
          }
        }
        // The request is cleared whatever the outcome, so a denied storage request is dropped, not
        // kept for a later retry.
        BrowserPermissions.pendingStorageRequest = null
      }
      // camera permission
      1 -> {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
          BrowserPermissions.pendingCameraRequest?.grant()
        } else {
          if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *BrowserPermissions.cameraPermissions)) {
            // log permission user choose never ask any more
            DebugLogEvent.create()
              .log(CommonLogPriority.P2, "/BrowserFragment/cameraPermission/neverAskAgain")

            Logger2.tag("CommonWebInterfaceBrowserFragment").debug("camera permission never ask again")
            // Both camera-denial branches open the app settings screen. This is skipped when the
            // fragment has no context.
            context?.let { PermissionHelper.openAppSettings(it) }
          } else {
            DebugLogEvent.create()
              .log(CommonLogPriority.P2, "/BrowserFragment/cameraPermission/denied")
            Logger2.tag("CommonWebInterfaceBrowserFragment").debug("cameraPermission denied")
            context?.let { PermissionHelper.openAppSettings(it) }
          }
        }
        // Cleared whatever the outcome, just like the storage request.
        BrowserPermissions.pendingCameraRequest = null
      }
    }
  }

  /**
   * Only the pending calls are saved. canDeliverResults, the picked images and loginSucceeded are
   * not saved.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putSerializable("chooseImageBean", chooseImageBean)
    outState.putSerializable("cameraBean", pendingCameraBean)
    outState.putSerializable("cameraTempFile", cameraTempFile)
    outState.putSerializable("loginBean", pendingLoginBean)
    outState.putString("payBean", JsonHelper.toJson(payBean))
  }

  override fun onStart() {
    super.onStart()
    notifyVisibilityChanged(true)
  }

  override fun onStop() {
    super.onStop()
    notifyVisibilityChanged(false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // If the arguments are missing or not Boolean, the navigation bar is shown and the status bar
    // is not immersed.
    val showNavigationBar = arguments?.get(ARG_SHOW_NAVIGATION) as? Boolean ?: true
    val immerseStatusBar = arguments?.get(ARG_IMMERSE_STATUS_BAR) as? Boolean ?: false

    if (showNavigationBar) {
      titleNavigation.visibility = View.VISIBLE
    } else {
      titleNavigation.visibility = View.GONE
      // Example: ARG_SHOW_NAVIGATION false with ARG_IMMERSE_STATUS_BAR true hides both the title
      // bar and the padding view. With the immerse flag false, the padding view stays visible.
      binding.root.findViewById<View>(R.id.tutor_status_bar_padding_view).visibility = if (immerseStatusBar) View.GONE else View.VISIBLE
      WindowUtils.setImmersive(activity?.window)
    }
  }

  /**
   * These are argument keys read in onViewCreated.
   */
  companion object {
    @JvmField
    val ARG_SHOW_NAVIGATION = "CommonWebInterfaceBrowserFragment.ARG_SHOW_NAVIGATION"
    @JvmField
    val ARG_IMMERSE_STATUS_BAR = "CommonWebInterfaceBrowserFragment.ARG_IMMERSE_STATUS_BAR"
  }

  // Two activityContracts we use: pick several visual media items,
  // and pick a single one.
  @JvmField
  val pickImagesLauncher = registerForActivityResult(
    ActivityResultContracts.PickMultipleVisualMedia(),
    UriListResultCallback(this)
  )
  /**
   * Both launchers are registered while the fragment is being built, since the Activity Result API
   * needs registration before the fragment is created. This one picks a single visual media item
   * and hands it to UriResultCallback.
   */
  @JvmField
  val takePictureLauncher = registerForActivityResult(
    ActivityResultContracts.PickVisualMedia(),
    UriResultCallback(this)
  )
}
