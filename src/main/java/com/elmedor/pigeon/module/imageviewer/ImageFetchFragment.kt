/*
 * Lets the user take a photo or pick one image, then returns its uri to the hosting activity as
 * the result. onCreate turns the "local_image_fetch_type" argument into a fetch type, and
 * onViewCreated starts the matching flow: the camera after a permission request, the in-app picker
 * through request code 1001 below API 33, or the system photo picker on API 33 and up. The camera
 * and system picker results go to callback objects that get this fragment, while the in-app picker
 * result comes back through onActivityResult. Every path that reaches finishWithImage sets
 * RESULT_OK with the fetch type's resultStr and the uri, then closes without a transition
 * animation.
 */
package com.elmedor.pigeon.module.imageviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnLayout
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBindings
import com.bramenia.tutor.module.imageviewer.R
import com.bramenia.tutor.module.imageviewer.databinding.ImageViewerHeaderBinding
import com.elmedor.android.common.helper.AppInfo
import com.elmedor.android.common.helper.CallbackRegistry
import com.elmedor.android.common.text.util.SpannableBuilder
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.permission.PermissionGroup2 as PermissionGroup
import com.elmedor.pigeon.infra.permission.YYPermissionsHelper
import com.elmedor.pigeon.module.imageviewer.base.model.ImageFetchType
import com.elmedor.pigeon.module.imageviewer.base.support.ImageViewerSupport
import kotlin.math.max

class ImageFetchFragment : BaseFragment() {
    var fetchType: ImageFetchType? = null
    var hostActivity: Activity? = null
    var binding: ImageViewerHeaderBinding? = null
    var resultUri: String? = null
    val permissionsHelper = YYPermissionsHelper(this)

    // Camera capture; asks for the front camera when "default_camera_front" is set
    val takePictureLauncher: ActivityResultLauncher<Uri> = registerForActivityResult(
        object : ActivityResultContracts.TakePicture() {
            // Builds the capture intent itself, so that the uri given to launch goes in as
            // EXTRA_OUTPUT and the front camera extras can be added.
            override fun createIntent(context: Context, input: Uri): Intent {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
                if (arguments?.getBoolean("default_camera_front") == true) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                    intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                    // USE_FRONT_CAMERA is only added on API 26 and up; older devices get only the
                    // two facing extras.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                    }
                }
                return intent
            }
        },
        TakePictureResultCallback(this)
    )

    /**
     * Built on first use, which is the registration with CallbackRegistry just before the system
     * photo picker opens.
     */
    val clientLazy by lazy { ImageFetchClient(this) }

    /**
     * Both launchers are registered while the fragment is being constructed, because
     * registerForActivityResult must be called before the fragment reaches the started state.
     */
    val pickLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), PickImageResultCallback(this))

    override fun getLayoutId(): Int = R.layout.tutor_image_fetch

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1001 is the request code the in-app picker is started with in onViewCreated. Only the
        // first picked path is used, and a missing extra passes null on as the uri.
        when (requestCode) {
            1001 -> finishWithImage(
                data?.getStringArrayExtra("com.bramenia.mediator.imageviewer.PICKED_IMAGES")?.firstOrNull()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageFetchTypeValue = arguments?.getString("local_image_fetch_type")
        // With no fetch type argument the fragment closes at once, fetchType stays null and
        // onViewCreated does nothing.
        if (imageFetchTypeValue.isNullOrBlank()) {
            finish()
            return
        }
        // An unknown value falls back to photo taking, so "foo" gives TAKE_PHOTOS rather than
        // closing.
        fetchType = ImageFetchType.values().firstOrNull { it.desc == imageFetchTypeValue }
            ?: ImageFetchType.TAKE_PHOTOS
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.tutor_image_fetch, parent, false)
        // Fails fast with the resource name when the layout lacks the tips view that the binding
        // needs.
        val counterText = ViewBindings.findChildViewById<TextView>(root, R.id.cameraPermissionTipsView)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.cameraPermissionTipsView)}")
        binding = ImageViewerHeaderBinding(root as FrameLayout, counterText, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fetchType?.let { type ->
            when (type) {
                ImageFetchType.TAKE_PHOTOS -> {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Asks the package manager which app would handle a capture intent. A null
                    // activity, no match or a blank package name all lead to the toast below.
                    val cameraPackage = getAttachedActivity()?.packageManager?.let {
                        intent.resolveActivity(it)
                    }?.packageName
                    if (cameraPackage.isNullOrBlank()) {
                        ToastUtils.show(ResourceUtils.getString(R.string.tutor_camera_no_camera_app))
                    } else {
                        // The tips view fades in from alpha 0 to 1 before the permission request,
                        // so it is on screen while the request is open.
                        binding!!.container.apply {
                            visibility = View.VISIBLE
                            alpha = 0f
                            animate().alpha(1f).start()
                        }
                        permissionsHelper.request(
                            PermissionGroup.Camera.instance,
                            CameraPermissionCallback(this, cameraPackage)
                        )
                    }
                }

                ImageFetchType.PICK_IMAGES -> {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        val support = ImageViewerSupport.instance
                        startFragmentForResult(
                            support.getImagePickerClass(),
                            support.createImagePickerArgs(1, true),
                            1001,
                        )
                    } else {
                        CallbackRegistry.register(clientLazy)
                        val contract =
                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        pickLauncher.launch(contract, null)
                    }
                }

                else -> {}
            }
            // The tips text is set for every fetch type that reaches here, even though it is only
            // made visible on the camera path.
            val primaryMsg = ResourceUtils.getString(R.string.tutor_camera_permission_tips_title)
            val descMsg = ResourceUtils.formatString(R.string.tutor_camera_permission_tips_desc, AppInfo.getAppName())

            val tipsBuilder = SpannableBuilder()
            tipsBuilder.append(primaryMsg)
            tipsBuilder.append(descMsg)
            // The size is given in pixels as 14 times the density, so a density of 2.0 gives 28
            // px.
            tipsBuilder.setTextSize((14 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt(), false)
            binding!!.container.setText(tipsBuilder.spannable)

            // Keep the tips below the status bar, about a fifth of the way down
            binding!!.rootLayout.doOnLayout {
                // The padding is the larger of 20 dp below the status bar and a fifth of the root
                // height minus 45 dp. At density 3 with a 72 px status bar, a 2400 px root gives
                // max(132, 480 - 135) = 345, while a 1000 px root gives max(132, 65) = 132.
                val defaultTop = (20 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt() + AppContext.getStatusBarHeight()
                val topPadding = max(defaultTop, it.height / 5 - (45 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt())
                binding!!.container.updatePadding(top = topPadding)
            }
        }
    }

    fun finishWithImage(imageUri: String?) {
        // The result is set before finish() so the activity returns it when it closes. The uri may
        // be null.
        getAttachedActivity()?.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("local_fetched_image_type", fetchType?.resultStr)
            putExtra("local_fetched_image_uri", imageUri)
        })
        finish()
        // Passing 0 and 0 turns off the closing animation.
        getAttachedActivity()?.apply { overridePendingTransition(0, 0) }
    }

    companion object {
        const val NO_FLAG = 0
    }
}
