/*
 * Shows the folders of one lesson's materials in a list. The lesson id comes from the
 * ARG_LESSON_ID argument and is handed to a FolderPresenter. The fragment subscribes to each
 * loader passed to bindLoader and replaces the adapter's rows on every successful load.
 * MaterialFolderViewFactory builds those rows for LessonMaterialListItem. listView wraps the
 * recycler, the adapter and a full-size state view that shows the no-materials icon and text. The
 * reload callback given to that helper is a FolderReloadAction, which calls back into the
 * presenter.
 */
package com.elmedor.pigeon.module.material

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bramenia.tutor.module.material.MaterialDrawables
import com.bramenia.tutor.module.material.MaterialLayouts
import com.bramenia.tutor.module.material.MaterialStrings
import com.bramenia.tutor.module.material.databinding.MaterialListBinding
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.extension.setPadding
import com.elmedor.android.common.extension.setPaddingTop
import com.elmedor.android.common.util.AppContext
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.widget.list.ItemTypeRegistry
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.module.material.model.LessonMaterialListItem
import com.elmedor.pigeon.module.material.ui.MaterialFolderItemView

class MaterialFolderListFragment : BaseMVPFragment<MaterialFolderListPresenter, MaterialFolderListView>(), MaterialFolderListPresenter {
    /**
     * createPresenter reads this when the presenter is made, so FolderPresenter gets whatever
     * value it holds at that moment; onCreate overwrites it from the arguments.
     */
    var lessonId = 0
    override fun createPresenter(): MaterialFolderListView = FolderPresenter(this.lessonId)

    companion object {
        const val ARG_LESSON_ID = "MaterialFolderListFragment.LESSON_ID"
    }

    /**
     * Binds through requireView, which throws while the fragment has no view, so this must only be
     * read from initView onward.
     */
    val _binding by LazyBinding { fragment: Fragment ->
        MaterialListBinding.bind(fragment.requireView())
    }

    private val adapter by lazy {
        RecyclerAdapter().apply {
            (typeRegistry as ItemTypeRegistry).register(
                LessonMaterialListItem::class.java,
                MaterialFolderViewFactory(this@MaterialFolderListFragment)
            )
        }
    }

    override fun getLayoutId() = MaterialLayouts.tutor_fragment_material_list
    override fun initView(view: View, savedInstanceState: Bundle?) {
        _binding.run {
            // Pushes the navigation bar below the status bar, which onResume sets to colour int 0
            // (fully transparent) so content can draw behind it.
            navigation.setPaddingTop(top = AppContext.getStatusBarHeight())
            list.setPadding(0)
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the current lesson id when the arguments carry none
        lessonId = (arguments?.get(ARG_LESSON_ID) as? Int) ?: lessonId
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
     * Each success clears the adapter, refills it with the whole loaded list and redraws every
     * row; the other three listener arguments are ignored.
     */
    override fun bindLoader(loader: ListAdapterLoader<LessonMaterialListItem>) {
        loader.successListeners.add { list, _, _, _ ->
            adapter.items.clear()
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
        }
    }

    val onClick by lazy { FolderItemClickListener(this) }
    /**
     * Built lazily on first use, which needs the view binding and a context; the state view is
     * sized to match its parent.
     */
    override val listView by lazy {
        ListPresenterHelper(
            null,
            _binding.list,
            adapter,
            ListStateView(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            },
            null,
            emptyIconRes = MaterialDrawables.tutor_icon_no_materials,
            emptyText = ResourceUtils.getString(MaterialStrings.tutor_no_material),
            reload = FolderReloadAction(this),
        )
    }
}
