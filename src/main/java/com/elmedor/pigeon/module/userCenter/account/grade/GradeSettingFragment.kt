/*
 * GradeSettingFragment lists one row per grade inside a new phase view and checks the current
 * grade's row. All rows share one GradeClickListener built on that phase view, whose delegate is
 * this fragment. Picking a grade shows loading and passes the grade to the presenter. The page
 * then closes with RESULT_OK on the grade-changed broadcast, or without a result when the grade
 * was already set. On an error it stays open and shows a toast.
 */
package com.elmedor.pigeon.module.userCenter.account.grade

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.pigeon.R
import com.elmedor.pigeon.infra.model.user.Grade
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.module.base.user.helper.UserManager
import com.elmedor.pigeon.module.userCenter.account.ui.GradeClickListener
import com.elmedor.pigeon.module.userCenter.account.ui.GradeSettingPhaseView

/**
 * The grade picker of the account page: the grades as rows, the current one checked. A picked grade
 * is changed on the server; the grade-changed broadcast then closes the page with RESULT_OK.
 */
class GradeSettingFragment : BaseMVPFragment<GradeView, GradePresenter>(), GradeView,
    GradeSettingPhaseView.GradeSettingPhaseViewDelegate {

    override fun createPresenter(): GradePresenter = GradePresenterImpl()

    override fun getLayoutId() = R.layout.tutor_fragment_grade_setting

    override fun getBroadcastActions() = arrayOf("grade.changed")

    override fun onBroadcastReceived(context: Context, intent: Intent) {
        // "grade.changed" is the only registered action, so every received intent means the change
        // was stored.
        activity?.setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showGrades(list: List<Grade>) {
        val container = requireView().findViewById<LinearLayout>(R.id.grade_setting_container)
        // Old content is cleared first, so a second call replaces the list instead of stacking a
        // new phase view under it.
        container.removeAllViews()
        val phaseView = GradeSettingPhaseView(requireContext())
        phaseView.setDelegate(this)
        val current = UserManager.getGrade()
        val clickListener = GradeClickListener(phaseView)
        for (grade in list) {
            // Rows are inflated without attaching them, to get the container's layout params, and
            // are added to it below.
            val row = LayoutInflater.from(context).inflate(R.layout.tutor_view_grade_setting_item, phaseView.gradeContainer, false)
            row.findViewById<TextView>(R.id.grade_name).text = grade.name
            // Grades are compared by id, so with no current grade no row is checked.
            row.findViewById<View>(R.id.check_icon).isVisible = current?.id == grade.id
            // The shared listener serves every row, and each row carries its own grade on its tag.
            row.tag = grade
            row.setOnClickListener(clickListener)
            phaseView.gradeContainer.addView(row)
        }
        container.addView(phaseView)
    }

    override fun onGradeSelected(view: View, grade: Grade) {
        showLoading(null)
        // The loading shown here is hidden by UpdateGradeBlock once resolveGrade returns, on
        // success or error.
        presenter.selectGrade(grade)
    }

    /** The current grade was picked again: nothing changes. */
    override fun showAlreadySelected() {
        finish()
    }

    override fun showError(message: String) {
        ToastUtils.show(message)
    }
}
