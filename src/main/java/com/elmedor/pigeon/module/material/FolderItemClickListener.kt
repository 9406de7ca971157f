/*
 * Handles a tap on a material folder row. The red dot is hidden before the item is checked, so
 * even a row without an item loses it. Then the folder's materials open in MaterialListFragment,
 * and an e-module tap is also logged with the lesson id.
 */
package com.elmedor.pigeon.module.material

import android.view.View
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.module.material.ui.MaterialFolderItemView

/** A folder row's click: hides its red dot and opens the folder's materials. */
class FolderItemClickListener(val fragment: MaterialFolderListFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // Clicks on any view that is not a folder row are ignored.
        val itemView = view as? MaterialFolderItemView ?: return
        itemView.binding.redDot.visibility = View.GONE
        val item = itemView.lessonMaterialItem ?: return
        fragment.startFragment(
            MaterialListFragment::class.java,
            MaterialListFragment.newArguments(fragment.lessonId, item.episodeMaterials, item.isEModule)
        )
        if (item.isEModule) {
            FrogTracker.create().extra("courseId", fragment.lessonId).log("/click/LessonHomePage/EModule")
        }
    }
}
