package com.elmedor.pigeon.infra.mvp.fragment

import android.os.Bundle
import android.view.View
import com.elmedor.pigeon.infra.fragment.BaseFragment
import com.elmedor.pigeon.infra.mvp.presenter.MvpPresenter
import com.elmedor.pigeon.infra.mvp.view.MvpView

/**
 * A [BaseFragment] that is the view [V] of a presenter [P]: the presenter is attached once the view
 * is set up ([initView]) and detached when the view is destroyed.
 */
abstract class BaseMVPFragment<V : MvpView, P : MvpPresenter<V>> : BaseFragment() {

    val presenter: P by lazy { createPresenter() }

    protected abstract fun createPresenter(): P

    /** Sets up the created view before the presenter is attached. */
    open fun initView(view: View, savedInstanceState: Bundle?) {}

    @Suppress("UNCHECKED_CAST")
    private val mvpView: V
        get() = this as V

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        presenter.attach(mvpView)
    }

    override fun onDestroyView() {
        presenter.detach(mvpView)
        super.onDestroyView()
    }
}
