/*
 * Starts an avatar change from the camera or an image picker, chosen by the edit_avatar_src_type
 * argument, then sends the image to ClipAvatarFragment and passes its result to the host activity.
 * Camera, album and editor results arrive under request codes 1001, 1002 and 1003 and go to
 * ModifyAvatarPresenter. The fragment implements the view methods openEditor, launchImagePicker
 * and showAvatarPicker. avatarConfig survives recreation through onSaveInstanceState.
 */
package com.elmedor.pigeon.module.userCenter.account.avatar

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.elmedor.android.common.helper.CallbackRegistry
import com.elmedor.android.common.util.AssertUtil
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.permission.PermissionGroup2 as PermissionGroup
import com.elmedor.pigeon.infra.permission.PermissionHelper
import com.elmedor.pigeon.infra.permission.PermissionResultCallback
import com.elmedor.pigeon.infra.permission.PermissionStrings
import com.elmedor.pigeon.module.imageviewer.base.support.ImageViewerSupport
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.PermissionUtils
import java.io.File

class ModifyAvatarFragment : BaseMVPFragment<ModifyAvatarView, ModifyAvatarPresenter>(),
    ModifyAvatarView {
    /**
     * Set by openCamera or restored from saved state. openEditor falls back to it when given no
     * config, and the 1003 branch reports its srcType.
     */
    private var avatarConfig: AvatarEditConfig? = null
    private val imageCallback by lazy { ActivityCallback(this) }
    var hostActivity: Activity? = null

    override fun getLayoutId(): Int = R.layout.tutor_modify_avatar

    override fun createPresenter(): ModifyAvatarPresenter {
        return ModifyAvatarPresenterImpl()
    }

    /**
     * Registered while the fragment is constructed, as activity-result launchers must be
     * registered before the fragment starts. A null Uri means the picker closed without a choice:
     * the host activity, if set, is finished. The Uri is still passed to the presenter after
     * imageCallback is unregistered.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri == null) {
                hostActivity?.finish()
            }
            CallbackRegistry.unregister(imageCallback)
            hostActivity = null
            presenter.onMediaPicked(uri)
        }

    override fun launchImagePicker() {
        // Below Android 13 the in-app picker opens, and its result arrives as request code 1002.
        // From 13 on, the system photo picker is used, with imageCallback registered until its
        // result comes back.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            startFragmentForResult(
                ImageViewerSupport().getImagePickerClass(),
                ImageViewerSupport().createImagePickerArgs(1, true),
                1002
            )
        } else {
            CallbackRegistry.register(imageCallback)
            val mediaType =
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            pickImageLauncher.launch(mediaType)
        }
    }

    /**
     * Runs when the camera permission is refused, with or without "never ask again", and is also
     * called from onRequestPermissionsResult. The dialog's callback closes this screen.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun requestCameraPermission() {
        val context = context ?: return
        PermissionHelper.showPermissionDeniedDialog(
            context,
            PermissionGroup.CAMERA,
            ResourceUtils.getString(PermissionStrings.tutor_camera_permission_usage),
            PermissionResultCallback { finish() }
        )
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun openCamera() {
        val context = context ?: return
        // The camera gets the Uri from PermissionHelper, while avatarConfig keeps the plain file
        // Uri with source type 1001 for openEditor to use once the capture returns.
        val capture = File(AvatarCache.capturePath)
        val imageUri = Uri.fromFile(capture)
        avatarConfig = AvatarEditConfig(imageUri, 1001)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        takePictureIntent.putExtra(
            MediaStore.EXTRA_OUTPUT,
            PermissionHelper.getFileUriByPermissions(context, capture)
        )
        takePictureIntent.addFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        )
        // Any exception from launching, such as no app handling the capture intent, is turned into
        // a toast, and the screen stays open.
        val canStartCamera = try {
            startActivityForResult(takePictureIntent, 1001)
            true
        } catch (e: Exception) {
            false
        }

        if (!canStartCamera) {
            ToastUtils.show(R.string.no_camera_available)

        }
    }

    override fun openEditor(config: AvatarEditConfig?) {
        val arg = Bundle()
        val editConfig = config ?: avatarConfig
        if (editConfig != null) {
            arg.putParcelable("raw_image_uri", editConfig.avatarUri)
            arg.putInt("edit_avatar_src_type", editConfig.srcType)
            arg.putBoolean("activity_transparent_status_bar", true)
            arg.putBoolean("activity_light_mode", false)
            startFragmentForResult(
                ClipAvatarFragment::class.java,
                arg,
                1003
            )
        }
    }

    override fun finish() {
        super.finish()
        val act = activity
        act?.overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1001 -> {
                presenter.onCaptureResult(resultCode)
            }
            1002 -> {
                // Only the first picked path is passed on; a missing extra or an empty array gives
                // null.
                presenter.onAlbumResult(
                    resultCode, data?.getStringArrayExtra(
                        "com.bramenia.mediator.imageviewer.PICKED_IMAGES"
                    )?.firstOrNull()
                )
            }
            1003 -> {
                // The presenter receives the recorded source type and a lambda that copies the
                // editor's result intent, with edit_avatar_result_id, onto the host activity.
                presenter.onEditorResult(resultCode, avatarConfig?.srcType) {
                    activity?.setResult(Activity.RESULT_OK, data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation only the remembered image is restored. Returning here keeps the camera
        // or picker from being started a second time.
        if (savedInstanceState != null) {
            val uri = savedInstanceState.getParcelable<Uri>("save_instance_key_avatar_uri")
            val type = savedInstanceState.getInt("save_instance_key_src_type")
            if (uri != null) {
                avatarConfig = AvatarEditConfig(uri, type)
            }
            return
        }
        // 0 and any other value besides 1001 and 1002 reach the else branch, which raises an
        // assertion and closes the screen.
        val srcType = arguments?.getInt("edit_avatar_src_type") ?: 0
        when (srcType) {
            1001 -> AvatarPermissionHelper.openCameraWithPermissionCheck(this)

            1002 -> launchImagePicker()

            else -> {
                AssertUtil.assertTrue(false, "Invalid ModifyAvatarType=" + srcType, null)
                finish()
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                // A grant opens the camera directly. Any refusal, whether permanent or not, leads
                // to the same denied-permission dialog.
                if (PermissionUtils.verifyPermissions(*grantResults)) {
                    openCamera()
                } else {
                    val isPermissionDeniedPermanent =
                        !PermissionUtils.shouldShowRequestPermissionRationale(
                            this,
                            *AvatarPermissionHelper.PERMISSION_OPEN_CAMERA
                        )
                    if (isPermissionDeniedPermanent) {
                        requestCameraPermission()
                    } else {
                        requestCameraPermission()
                    }
                }
            }
            else -> {}
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is saved until a capture or restored config exists, so after recreation onCreate
        // finds no Uri and avatarConfig stays null.
        val config = avatarConfig
        if (config != null) {
            outState.putParcelable("save_instance_key_avatar_uri", config.avatarUri)
            outState.putInt("save_instance_key_src_type", config.srcType)
        }
    }

    /**
     * Takes the same permission-checked camera path as source type 1001 in onCreate.
     */
    override fun showAvatarPicker() {
        AvatarPermissionHelper.openCameraWithPermissionCheck(this)
    }
}
