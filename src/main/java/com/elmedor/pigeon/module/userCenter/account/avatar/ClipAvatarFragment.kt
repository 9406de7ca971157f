/*
 * Shows a picked or captured image in a crop view, compresses the crop to JPEG, uploads it through
 * AvatarPresenter, and returns the new avatar id to the host activity. onCreate reads the image
 * Uri and source type from the arguments. createPresenter builds the presenter from that source
 * type. initView loads the bitmap and wires both buttons. The crop view stays locked while an
 * upload runs, until the presenter reports success or failure.
 */
package com.elmedor.pigeon.module.userCenter.account.avatar

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.fitNavigationBar
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.common.log.Logger2
import com.elmedor.pigeon.R
import com.elmedor.pigeon.databinding.TutorFragmentClipAvatarBinding
import com.elmedor.pigeon.infra.image.ImageLoader
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import kotlinx.coroutines.launch
import java.io.IOException

class ClipAvatarFragment : BaseMVPFragment<AvatarView, AvatarPresenter>(), AvatarView {
    private val binding: TutorFragmentClipAvatarBinding by LazyBinding { fragment: Fragment ->
        TutorFragmentClipAvatarBinding.bind(fragment.requireView())
    }

    /**
     * Set in onCreate from the raw_image_uri argument; when that argument is missing, the fragment
     * finishes before this is assigned.
     */
    private lateinit var rawImageUri: Uri
    private var editSrcType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri: Uri? = arguments?.getParcelable("raw_image_uri")
        if (uri == null) {
            finish()
            return
        }
        rawImageUri = uri
        // Defaults to 0 when the argument or the bundle is absent; only 1001 changes the button
        // labels below.
        editSrcType = arguments?.getInt("edit_avatar_src_type", 0) ?: 0
    }

    override fun getLayoutId(): Int = R.layout.tutor_fragment_clip_avatar

    override fun createPresenter(): AvatarPresenter {
        return AvatarPresenter(editSrcType)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 1001 表示图片来自拍照
        binding.cancelView.text = if (editSrcType == 1001) {
            ResourceUtils.getString(R.string.tutor_capture_again)
        } else ResourceUtils.getString(R.string.tutor_cancel)
        binding.cropView.text = if (editSrcType == 1001) {
            ResourceUtils.getString(R.string.tutor_use_this_picture)
        } else ResourceUtils.getString(R.string.tutor_use_this_photo)
        binding.cancelView.setOnClickListener { finish() }
        binding.cropView.setOnClickListener { cropAndUpload() }
        binding.opContainer.fitNavigationBar(0)

        lifecycleScope.launch {
            try {
                val bitmap = ImageLoader.loadBitmap(requireContext(), rawImageUri.toString(), 800)
                binding.cropImageView.setImageBitmap(bitmap)
            } catch (e: IOException) {
                Logger2.error(e, "")
                finish()
            }
        }
    }

    private fun cropAndUpload() {
        if (binding == null) return

        // 获取裁剪后的图片
        var result = binding.cropImageView.cropBitmap()

        // 将 result 压缩到 200k 以下
        var quality = 90
        val outputStream = java.io.ByteArrayOutputStream()
        result.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        var imageStream = outputStream.toByteArray()
        // Quality steps 90, 80, … down to 10, for at most nine encodings. The loop stops at the
        // first result of 204800 bytes or less, or at quality 10 even if the bytes are still
        // larger.
        while (imageStream.size > 200 * 1024 && quality > 10) {
            quality -= 10
            outputStream.reset()
            result.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            imageStream = outputStream.toByteArray()
        }

        // Stays locked until onUploadSuccess or onUploadFailed clears the flag;
        // onAvatarUploadError does not touch it.
        binding.cropImageView.locked = true
        presenter.uploadAvatarByHttp(imageStream)

    }

    override fun onUploadSuccess(avatarId: String) {
        binding?.cropImageView?.locked = false
        ToastUtils.show(R.string.tutor_upload_success)
        val intent = Intent()
        // ModifyAvatarFragment's 1003 branch copies this intent onto its host activity, so callers
        // read the id under edit_avatar_result_id.
        intent.putExtra("edit_avatar_result_id", avatarId)
        activity?.setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Does not finish, so the user stays on the crop screen and can tap crop again.
     */
    override fun onUploadFailed() {
        binding?.cropImageView?.locked = false
        ToastUtils.show(R.string.tutor_upload_failed)
    }

    override fun hideLoading() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun showLoading() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    override fun onAvatarUploadError() {
        ToastUtils.show(R.string.tutor_upload_failed)
    }
}
