/*
 * Decides what a tap on a material row does: videos play in a full-screen dialog, files already on
 * disk open at once, and missing files are downloaded first behind a loading dialog. The download
 * helper, loading dialog and file opening belong to MaterialListFragment. This listener joins them
 * through MaterialDismissListener and MaterialDownloadCallback.
 */
package com.elmedor.pigeon.module.material

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial
import com.elmedor.pigeon.module.material.helper.MaterialFileUtil
import com.elmedor.pigeon.module.material.ui.MaterialItemView
import com.elmedor.pigeon.module.video.VideoPlayer
import com.elmedor.pigeon.module.video.ui.TutorPlayerView

/**
 * A material row's click: a video plays full screen until it ends; another file opens, once it
 * is downloaded (with a progress dialog whose dismissal cancels the download).
 */
class MaterialItemClickListener(val fragment: MaterialListFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val material = (view as? MaterialItemView)?.materialItem ?: return
        if (material.type == EpisodeMaterial.Type.video) {
            play(material)
            return
        }
        // A material for which MaterialFileUtil gives no local file is ignored.
        val file = MaterialFileUtil.getMaterialFile(material) ?: return
        if (file.exists()) {
            fragment.openMaterial(material)
            return
        }
        // No download starts if the fragment cannot show a loading dialog.
        val dialog = fragment.showLoadingDialog(true) ?: return
        dialog.setOnDismissListener(MaterialDismissListener(fragment, 0))
        fragment.downloadHelper.download(material.url, file, MaterialDownloadCallback(fragment, material, dialog))
    }

    private fun play(material: EpisodeMaterial) {
        val context = fragment.context ?: return
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val playerView = TutorPlayerView(context)
        dialog.setContentView(playerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val player = VideoPlayer(playerView)
        // When playback completes the dialog is dismissed, and the dismiss listener below then
        // releases the player.
        player.listener = VideoCompletionListener { dialog.dismiss() }
        // Set before show, so any dismissal of the dialog, including a back press, also releases
        // the player.
        dialog.setOnDismissListener { player.release() }
        dialog.show()
        player.play(material.url)
    }
}
