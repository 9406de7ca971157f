/*
 * Lists the materials of a lesson and opens a chosen one in another app. newArguments packs the
 * lesson id, the e-module flag and the materials as a JSON string into a Bundle. createPresenter
 * hands that JSON, or "[]" when it is absent, to a MaterialListLoader2 together with the flag and
 * lessonId. Each successful load replaces both the materials property and the adapter's rows,
 * which MaterialItemViewFactory builds for EpisodeMaterial. openMaterial resolves the material's
 * local file, picks a MIME type from its name and starts a viewer activity, showing a toast if
 * that fails.
 */
package com.elmedor.pigeon.module.material

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramenia.tutor.module.material.MaterialDrawables
import com.bramenia.tutor.module.material.MaterialLayouts
import com.bramenia.tutor.module.material.MaterialStrings
import com.bramenia.tutor.module.material.databinding.MaterialListBinding
import com.yuantiku.android.common.app.util.FileUtil
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.setPadding
import com.elmedor.android.common.extension.setPaddingTop
import com.elmedor.android.common.helper.JsonHelper
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.pigeon.infra.api.retrofit.download.DownloadTask
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.permission.PermissionHelper
import com.elmedor.pigeon.infra.widget.list.ItemTypeRegistry
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.model.common.episode.EpisodeMaterial
import com.elmedor.pigeon.module.material.helper.MaterialFileUtil
import java.util.Locale

class MaterialListFragment : BaseMVPFragment<MaterialListPresenter, MaterialListView>(), MaterialListPresenter {
    private var lessonId = 0

    companion object {
        private val materialsKey = "MaterialListFragment.materials"
        val isEModuleKey = "MaterialListFragment.is_e_module"
        private val lessonIdKey = "MaterialListFragment.LESSON_ID"

        /**
         * The lesson id and materials keys are private, so this is the only shown way to fill
         * them; every bundle also gets activity_transparent_status_bar set to true.
         */
        fun newArguments(lessonId: Int, materials: List<EpisodeMaterial>, isEModule: Boolean) = Bundle().apply {
            putInt(lessonIdKey, lessonId)
            putBoolean(isEModuleKey, isEModule)
            putString(materialsKey, JsonHelper.toJson(materials))
            putBoolean("activity_transparent_status_bar", true)
        }
    }

    /**
     * Empty until the first successful load, then holds the latest loaded list.
     */
    var materials: List<EpisodeMaterial> = emptyList()
    /**
     * The flag is true only when the argument is a Boolean true; a missing value or any other
     * value gives false. lessonId is passed as it stands when this runs.
     */
    override fun createPresenter(): MaterialListView =
        (arguments?.run { get(materialsKey) as? String } ?: "[]")
            .let { MaterialListLoader2(it, arguments?.run { get(isEModuleKey) as? Boolean } == true, lessonId) }
    val _binding by LazyBinding { fragment: Fragment ->
        MaterialListBinding.bind(fragment.requireView())
    }
    private val adapter by lazy {
        RecyclerAdapter().apply {
            (typeRegistry as ItemTypeRegistry).register(
                EpisodeMaterial::class.java,
                MaterialItemViewFactory(this@MaterialListFragment)
            )
        }
    }

    override fun getLayoutId() = MaterialLayouts.tutor_fragment_material_list
    override fun initView(view: View, savedInstanceState: Bundle?) {
        _binding.run {
            navigation.setPaddingTop(top = AppContext.getStatusBarHeight())
            list.setPadding(0)
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the current lesson id when the arguments carry none
        lessonId = (arguments?.get(lessonIdKey) as? Int) ?: lessonId
    }

    override fun onResume() {
        super.onResume()
        WindowUtils.setStatusBarColor(requireActivity().window, 0)
    }

    override fun hideLoading() {
        super.hideLoading()
    }

    fun showLoading() {
        showLoadingDialog(false)
    }

    /**
     * Returns without feedback when the fragment is detached or MaterialFileUtil finds no file.
     */
    fun openMaterial(material: EpisodeMaterial) {
        val activity = activity ?: return
        val file = MaterialFileUtil.getMaterialFile(material) ?: return
        // Picks the MIME type by file suffix; the last matching entry wins
        val type = material.filename.run {
            var mimeType = "*/*"
            val dotIndex = lastIndexOf(".")
            if (dotIndex >= 0) {
                val suffix = substring(dotIndex, length).lowercase(Locale.getDefault())
                if (suffix != "") {
                    for (entry in FileUtil.MIME_TYPES) {
                        if (suffix == entry[0]) {
                            mimeType = entry[1]
                        }
                    }
                }
            }
            mimeType
        }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val uri = PermissionHelper.getUriForFile(activity, file)
            // The read-grant flag passes read access on this URI to whichever app handles the
            // intent.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(uri, type)
        }
        // Any exception from starting the activity, such as no installed app handling the type,
        // turns into a toast and a printed stack trace. Any result would come back with request
        // code 1001.
        try {
            startActivityForResult(intent, 1001)
        } catch (e : Exception) {
            ToastUtils.show(MaterialStrings.tutor_open_file_failed)
            e.printStackTrace()
        }
    }

    val feedbackHelper by lazy { MaterialItemClickListener(this) }
    @JvmField
    val downloadHelper = DownloadTask()

    /**
     * Each success stores the list in materials, then clears and refills the adapter and redraws
     * every row.
     */
    override fun bindLoader(loader: ListAdapterLoader<EpisodeMaterial>) {
        loader.successListeners.add { list, _, _, _ ->
            materials = list
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Lazy, so first use needs the view binding and a context; no reload callback is passed to
     * this helper.
     */
    override val listView by lazy {
        ListPresenterHelper(
            null,
            _binding.list,
            adapter,
            ListStateView(requireContext()),
            null,
            emptyIconRes = MaterialDrawables.tutor_icon_no_materials,
            emptyText = ResourceUtils.getString(MaterialStrings.tutor_no_material),
        )
    }
}
