/*
 * Hosts the career screen and swaps a child page into its container as the view model's state
 * changes. Loading, error and waiting each show their own overlay. The home and result states put
 * a fresh child page in the container, and the other states empty it. Page switches from
 * CareerEventHelper and each waiting state make it read the homepage again, so the screen keeps
 * polling while the task is waiting.
 */
package com.elmedor.pigeon.module.ai.career

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.module.ai.career.home.AICareerHomeFragment
import com.elmedor.pigeon.module.ai.career.models.AiCareerState
import com.elmedor.pigeon.module.ai.career.models.AiCareerType
import com.elmedor.pigeon.module.ai.career.models.CareerEventHelper
import com.elmedor.pigeon.module.ai.career.result.AiCareerResultFragment
import com.elmedor.pigeon.module.ai.career.upload.AiCareerUploadFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The "pigeon/genie/dreamBooth" screen: loads the career homepage and shows the page its state
 * asks for (gallery, waiting for the task, result), then follows the page switches the upload
 * and result pages send.
 */
class AiCareerFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so the view model outlives a view that is rebuilt.
     */
    private val viewModel by lazy { ViewModelProvider(this)[CareerViewModel::class.java] }

    override fun getLayoutId(): Int = R.layout.pigeon_ai_career_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.backImage).setOnClickListener { finish() }
        view.findViewById<View>(R.id.errorRoot).setOnClickListener { viewModel.loadCareer() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { showState(it) }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector runs for as long as the view exists, not only while it is started. A
            // RESULT switch triggers no reload here.
            CareerEventHelper.events.collect {
                // A new task or a remake: the homepage is read again and tells the page to show.
                if (it == AiCareerType.WAITING || it == AiCareerType.DEFAULT) viewModel.loadCareer()
            }
        }
        // A restored fragment does not start a load itself.
        if (savedInstanceState == null) viewModel.loadCareer()
    }

    private fun showState(state: AiCareerState) {
        // A state that arrives after the view is gone is dropped.
        val root = view ?: return
        root.findViewById<View>(R.id.loadingRoot).visibility =
            if (state is AiCareerState.LoadingState) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.errorRoot).visibility =
            if (state is AiCareerState.ErrorState) View.VISIBLE else View.GONE
        val waiting = root.findViewById<TextView>(R.id.waitingRoot)
        waiting.visibility = if (state is AiCareerState.WaitingState) View.VISIBLE else View.GONE
        when (state) {
            is AiCareerState.DefaultState -> showChild(AICareerHomeFragment())
            is AiCareerState.ResultState -> showChild(AiCareerResultFragment())
            is AiCareerState.WaitingState -> {
                removeChild()
                // The waiting text lists every entry of the string array, one per line.
                val careers = ResourceUtils.getStringArray(CareerResourceIds.pigeon_ai_career_waiting_careers)
                waiting.text = careers.joinToString("\n")
                // The task is still being made: the homepage is read again a little later.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Runs in the view's lifecycle scope, so it stops when the view is destroyed.
                    // Every waiting state starts one more such reload.
                    delay(WAITING_RELOAD_MS)
                    viewModel.loadCareer()
                }
            }
            else -> removeChild()
        }
    }

    /**
     * Opens the upload page in place of the gallery.
     */
    fun showUpload() {
        // Replaces whatever page is in the container. The home page's start button calls this
        // through its parent.
        showChild(AiCareerUploadFragment())
    }

    private fun showChild(fragment: Fragment) {
        // Each call puts a new fragment instance in the container. commitAllowingStateLoss lets
        // the switch go through even after the state has been saved.
        childFragmentManager.beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss()
    }

    private fun removeChild() {
        // If the container is empty, there is nothing to remove.
        val current = childFragmentManager.findFragmentById(R.id.container) ?: return
        childFragmentManager.beginTransaction().remove(current).commitAllowingStateLoss()
    }

    companion object {
        /**
         * The pause, in milliseconds, before a waiting task's homepage is read again.
         */
        private const val WAITING_RELOAD_MS = 10_000L
    }
}
