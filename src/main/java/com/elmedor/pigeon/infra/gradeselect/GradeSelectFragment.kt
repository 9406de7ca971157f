/*
 * Shows the list of grade choices and sends the user home on request. The presenter loads grades,
 * and showGrades then builds one GradeCommonOptionView per grade inside gradeContainer, all
 * sharing one click listener. The binding lives only from onCreateView to onDestroyView. The state
 * helper is created lazily over the binding's stateView and is rebuilt after each view teardown.
 * This order matters: touching stateHelper outside that window reaches requireBinding with no
 * view.
 */
package com.elmedor.pigeon.infra.gradeselect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.tutor.infra.gradeselect.R
import com.tutor.infra.gradeselect.databinding.FragmentGradeSelectBinding
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.infra.app.homeRoute
import com.elmedor.common.log.Logger
import com.elmedor.pigeon.infra.event.EventTracker
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.state.StateViewHelper
import com.elmedor.pigeon.infra.navigation.navigateTo

class GradeSelectFragment : BaseMVPFragment<GradeSelectPresenter>(), GradeSelectView {
    private var binding: FragmentGradeSelectBinding? = null
    private val gradeSelectPresenter by lazy { GradeSelectPresenter() }

    /**
     * Created on first access, which needs a live binding; reading it after onDestroyView fails
     * inside requireBinding. onDestroyView starts a new one, so a recreated view gets its own.
     */
    private var stateHelperLazy = lazy {
        StateViewHelper(requireBinding().stateView)
    }

    override val stateHelper: StateViewHelper
        get() = stateHelperLazy.value

    override fun createPresenter(): GradeSelectPresenter = gradeSelectPresenter

    override fun onReload() {
        presenter.loadGrades("", null)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Logged on every initView, so each time the view is set up.
        EventTracker(null).logEvent("/event/ChooseClassPage/Display", false)
    }

    override fun getLayoutId() = R.layout.fragment_grade_select

    override fun isBackHandled() = true

    override fun showGrades(grades: List<Grade>) {
        // If results arrive after the view is gone, they are dropped without error.
        val binding = binding ?: return

        // A single listener instance serves every option and gets the current binding and this
        // fragment.
        val clickListener = GradeOptionClickListener(binding, this)
        grades.forEach { grade ->
            val item = GradeCommonOptionView(requireContext())
            // For example, prefix "Grade" with name "5" gives "Grade 5", while a null or blank
            // prefix shows just the name.
            item.text = if (grade.namePrefix.isNullOrBlank()) {
                grade.name
            } else {
                "${grade.namePrefix} ${grade.name}"
            }
            // The Grade object rides on the view's tag.
            item.tag = grade
            item.setOnClickListener(clickListener)
            // Assigning isSelected calls the overridden setSelected, so each new item starts with
            // the normal background drawable.
            item.isSelected = false
            binding.gradeContainer.addViewAdjust(item)
        }
    }

    override fun navigateHome() {
        navigateTo(this, homeRoute(HomeTab.HOME), null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false, so the container only supplies layout params.
        val localView = inflater.inflate(R.layout.fragment_grade_select, container, false)

        val binding = FragmentGradeSelectBinding.bind(localView)
        this.binding = binding

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
        // A fresh lazy keeps the next view from reusing a helper bound to the destroyed stateView.
        stateHelperLazy = lazy { StateViewHelper(requireBinding().stateView) }
    }

    private fun requireBinding(): FragmentGradeSelectBinding {
        if (binding == null) {
            Logger.e("requireBinding binding null")
        }
        // The error is logged first, then the null assertion still throws.
        return binding!!
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

}
