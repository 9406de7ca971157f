/*
 * Shows a paged list of the user's coupons and either returns one picked coupon to the calling
 * activity or lets the user browse them, with a second mode that lists disabled coupons. Arguments
 * choose the mode, the order id and the preselected coupon id; the order id and mode go to the
 * presenter, which loads the list and redeems codes typed into the search bar. The loader's
 * success listener fills the adapter and then rewrites the bottom footer. The fields
 * selectedCoupon and selectedCouponId are shared by that listener, selectCoupon and onBackPressed.
 */
package com.elmedor.pigeon.module.coupon

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.elmedor.android.common.util.AppContext
import com.bramenia.tutor.module.coupon.ColorIds
import com.bramenia.tutor.module.coupon.CouponResourceIds
import com.bramenia.tutor.module.coupon.CouponViewIds
import com.bramenia.tutor.module.coupon.DrawableIds
import com.bramenia.tutor.module.coupon.LayoutIds
import com.bramenia.tutor.module.coupon.databinding.CouponListBinding
import com.bramenia.tutor.module.coupon.databinding.CouponSearchBarBinding
import com.elmedor.android.common.extension.LazyBinding
import com.elmedor.android.common.util.ResourceUtils
import com.elmedor.android.common.util.ToastUtils
import com.elmedor.android.common.util.WindowUtils
import com.elmedor.android.mediator.Mediator
import com.elmedor.android.mediator.infra.app.HomeTab
import com.elmedor.android.mediator.infra.app.HomeUris
import com.elmedor.android.mediator.lessonlist.LessonListProvider
import com.elmedor.android.mediator.live.LiveService
import com.elmedor.pigeon.infra.frog.FrogTracker
import com.elmedor.pigeon.infra.mvp.fragment.BaseMVPFragment
import com.elmedor.pigeon.infra.mvp.list.ListPresenterHelper
import com.elmedor.pigeon.infra.navigation.TitleNavigation
import com.elmedor.pigeon.infra.router.UriRouterRegistry
import com.elmedor.pigeon.infra.widget.list.RecyclerAdapter
import com.elmedor.pigeon.infra.widget.list.loader.ListAdapterLoader
import com.elmedor.pigeon.infra.widget.list.view.ListStateView
import com.elmedor.pigeon.infra.widget.list.view.LoadMoreFooterView
import com.elmedor.pigeon.infra.widget.list.view.RefreshLayout
import com.elmedor.pigeon.infra.widget.text.ClearableEditText
import com.elmedor.pigeon.module.coupon.model.Coupon
import com.elmedor.pigeon.module.coupon.model.CouponCodeRedeemResult
import com.elmedor.pigeon.module.coupon.model.CouponType

class CouponListFragment: BaseMVPFragment<CouponRedeemView, CouponListView>(), CouponRedeemView {

    /**
     * Passes orderId as it is at call time; it is only read from arguments in onCreate, so a call
     * before that would pass 0.
     */
    override fun createPresenter(): CouponListView = CouponListPresenterImpl(orderId, invalidMode)

    /**
     * A missing argument or a non-Boolean value both fall back to false, because the deprecated
     * Bundle.get result is cast safely.
     */
    val forSelection by lazy { arguments?.get("CouponListFragment.ARG_FOR_SELECTION") as? Boolean ?: false }

    /**
     * When true, the search bar is hidden, the title changes and updateLoadMoreFooter returns at
     * once.
     */
    private val invalidMode by lazy { arguments?.get("CouponListFragment.ARG_IS_INVALID") as? Boolean ?: false }

    /**
     * Only Coupon items are registered, and their factory is handed this fragment.
     */
    private val adapter by lazy {
        RecyclerAdapter().apply {
            typeRegistry.register(Coupon::class.java, CouponAdapterFactory(this@CouponListFragment))
        }
    }

    override val listView: ListPresenterHelper by lazy {
        val skeletonView = ListStateView(requireContext())
        ListPresenterHelper(
            binding.refreshLayout,
            binding.list,
            adapter,
            skeletonView,
            loadMoreFooter,
            emptyIconRes = DrawableIds.tutor_icon_no_coupons,
            emptyText = ResourceUtils.getString(CouponResourceIds.tutor_empty_coupon_hint),
            reload = EmptyActionHandler(this)
        ).apply {
            // Stretches the state view to the list's height only when it already has layout
            // params; a view without them is left as is.
            if (stateView.layoutParams != null) {
                stateView.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    private val loadMoreFooter by lazy {
        LoadMoreFooterView(requireContext()).apply {
            // The footer's text is the hint that updateLoadMoreFooter rewrites
            (getChildAt(0) as TextView).id = CouponViewIds.loadMoreHint
            apply {
                // Sets the top padding to 16 dp converted to pixels, for example 48 px at density
                // 3, and keeps the other three paddings.
                setPadding(paddingLeft, (16 * AppContext.getApplicationContext().resources.displayMetrics.density).toInt(), paddingRight,
                    paddingBottom)
            }
        }
    }

    // Binds the views of the inflated layout, failing on the first missing id.
    private val binding: CouponListBinding by LazyBinding { fragment: Fragment ->
        val rootView = fragment.requireView()
        // The apply and input views are looked up inside this container rather than the root, so
        // they must be its descendants, and the container must be a CardView or the cast below
        // throws.
        val inputContainer = ViewBindings.findChildViewById<View>(rootView, CouponViewIds.couponCodeInputContainer)
            ?: throw NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(CouponViewIds.couponCodeInputContainer))
        val applyView = ViewBindings.findChildViewById<TextView>(inputContainer, CouponViewIds.couponCodeApplyView)
            ?: throw NullPointerException("Missing required view with ID: " +
                inputContainer.resources.getResourceName(CouponViewIds.couponCodeApplyView))
        val inputView = ViewBindings.findChildViewById<ClearableEditText>(inputContainer, CouponViewIds.couponCodeInputView)
            ?: throw NullPointerException("Missing required view with ID: " +
                inputContainer.resources.getResourceName(CouponViewIds.couponCodeInputView))
        val couponSearch = CouponSearchBarBinding(inputContainer as CardView, applyView, inputView)
        val invalidCouponView = ViewBindings.findChildViewById<TextView>(rootView, CouponViewIds.invalidCouponView)
            ?: throw NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(CouponViewIds.invalidCouponView))
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, CouponViewIds.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(CouponViewIds.recyclerView))
        val refreshLayout = ViewBindings.findChildViewById<RefreshLayout>(rootView, CouponViewIds.refreshLayout)
            ?: throw NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(CouponViewIds.refreshLayout))
        val statusBarPaddingView = ViewBindings.findChildViewById<View>(rootView, CouponViewIds.statusBarPaddingView)
            ?: throw NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(CouponViewIds.statusBarPaddingView))
        val titleBar = ViewBindings.findChildViewById<TitleNavigation>(rootView, CouponViewIds.titleBar)
            ?: throw NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(CouponViewIds.titleBar))
        val listContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, CouponViewIds.tutor_list_container)
            ?: throw NullPointerException("Missing required view with ID: " +
                rootView.resources.getResourceName(CouponViewIds.tutor_list_container))
        // The root view must be a LinearLayout, or this cast throws.
        CouponListBinding(rootView as LinearLayout, couponSearch, invalidCouponView, recyclerView, refreshLayout,
            statusBarPaddingView, titleBar, listContainer)
    }

    /**
     * The coupon returned to the caller on back or on a pick; it may be null.
     */
    private var selectedCoupon: Coupon? = null

    private var orderId = 0

    /**
     * 0 means no coupon is picked; selectCoupon resets it to 0 when the current pick is tapped
     * again.
     */
    var selectedCouponId = 0

    private var hasDisabledCoupons = false

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the current value, 0, when the argument is absent or is not an Int.
        orderId = arguments?.get("CouponListFragment.ARG_ORDER_ID") as? Int ?: orderId
        selectedCouponId = arguments?.get("CouponListFragment.ARG_SELECTED_COUPON_ID") as? Int ?: selectedCouponId
    }

    override fun getLayoutId(): Int {
        return  LayoutIds.tutor_fragment_coupon_list
    }

    /**
     * Only hasNext is used. While more pages remain, the hint above the list shows only if there
     * are disabled coupons, and tapping it opens them. On the last page the footer's own text
     * turns into either a link to the disabled coupons or a plain "nothing more" message.
     */
    fun updateLoadMoreFooter(hasNext: Boolean, nextStart: Int?, extra: String?, visibleRange: Pair<Int, Int>?, instantHide: Boolean) {

        if (invalidMode) return

        binding.hintText.isVisible = hasNext && hasDisabledCoupons

        if (hasNext) {
            binding.hintText.setOnClickListener {
                openInvalidCoupons()
            }
            return
        }

        // Finds the footer text by the id given to it in loadMoreFooter. Both branches set text,
        // listener, colour and size, so a footer reused across pages never keeps the other
        // branch's look.
        loadMoreFooter.findViewById<TextView>(CouponViewIds.loadMoreHint).apply {
            if (hasDisabledCoupons) {
                text = ResourceUtils.getString(CouponResourceIds.tutor_check_disabled_coupon)
                setOnClickListener { openInvalidCoupons() }
                setTextColor(ResourceUtils.getColorStateList(ColorIds.tutor_selector_link_text_color))
                textSize = 12f
            } else {
                text = ResourceUtils.getString(CouponResourceIds.tutor_nothing_more)
                setOnClickListener(null)
                setTextColor(ResourceUtils.getColor(ColorIds.tutor_color_std_C007))
                textSize = 14f
            }
        }
    }

    override fun bindLoader(loader: ListAdapterLoader<Coupon>) {
        // A refresh replaces the items, and a load-more page is appended to them.
        loader.successListeners.add { list, isLoadMore, hasMore, _ ->
            if (!isLoadMore) adapter.items.clear()
            // Looks up the preselected id in every page. On load more, a coupon found on an
            // earlier page is kept; a refresh that lacks the id sets it to null. For example, with
            // id 7 on page 1, page 2 without 7 keeps it, while a refresh without 7 clears it.
            selectedCoupon = list.find { it.id == selectedCouponId } ?: if (isLoadMore) selectedCoupon else null
            adapter.items.addAll(list)
            adapter.notifyDataSetChanged()
            // After the list layer has set the footer's own text for this page
            binding.list.post { updateLoadMoreFooter(hasMore, null, null, null, false) }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        hasDisabledCoupons = isLoading
    }

    override fun showCount(count: Int) {
        val coupon = adapter.items.find { (it as? Coupon)?.id == count }
        selectCoupon((coupon ?: return) as Coupon)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The window is not resized for the keyboard, and the keyboard is asked to show when this
        // screen opens.
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

        if (invalidMode) {
            binding.couponSearch.root.isGone = true
        } else {
            binding.couponSearch.root.isVisible = true
            binding.couponSearch.message.setOnClickListener {
                // Sends the raw, untrimmed text; the outcome comes back through showRedeemResult.
                presenter.redeem(binding.couponSearch.input.text.toString()) }
            // Shows the clear icon only if the text has a character above a space, so "  " hides
            // it.
            binding.couponSearch.input.setClearIconVisible(
                !binding.couponSearch.input.text?.toString()?.trim { it <= ' ' }.isNullOrEmpty())
            binding.couponSearch.input.addTextChangedListener(CouponCodeTextWatcher(this))
        }

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter
        if (invalidMode) {
            binding.titleBar.setTitle(CouponResourceIds.tutor_disabled_coupon)
        } else {
            binding.titleBar.setTitle(CouponResourceIds.tutor_my_coupon)
            binding.titleBar.setRightImage(DrawableIds.tutor_icon_navbar_info_right)
            binding.titleBar.setOnRightClickListener(CouponNavRightClickListener(this))
        }

        Mediator.get(LiveService::class.java).prepare()

        WindowUtils.setStatusBarPaddingViewHeight(binding.divider)
        binding.refreshLayout.setBackgroundColor(Color.TRANSPARENT)
        FrogTracker.create().log("/event/Coupons/Display")
    }

    /**
     * In selection mode the current pick, which may be null, is set as the RESULT_OK data before
     * closing. Either way the back press is consumed.
     */
    override fun onBackPressed(): Boolean {
        if (forSelection) {
            val data = Intent().apply { putExtra("SELECT_COUPON", selectedCoupon) }
            requireActivity().setResult(Activity.RESULT_OK, data)
            finish()
            return true
        }
        finish()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 100 is the one used for the lesson list in onClickCouponItem; returning from it
        // reloads the coupons whatever the result code is.
        if (requestCode == 100) {
            presenter.reload()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    fun onPageReset() {
        // no op
    }

    fun onRefreshDone() {
        // no op
    }

    override fun showRedeemResult(result: CouponCodeRedeemResult.RedeemResult) {
        // Any result not listed here shows no toast.
        when (result) {
            CouponCodeRedeemResult.RedeemResult.INVALID_CODE -> ToastUtils.show(CouponResourceIds.tutor_coupon_code_invalid)
            CouponCodeRedeemResult.RedeemResult.REDEEMED -> ToastUtils.show(CouponResourceIds.tutor_coupon_code_redeemed)
            CouponCodeRedeemResult.RedeemResult.EXPIRED -> ToastUtils.show(CouponResourceIds.tutor_coupon_code_expired)
            CouponCodeRedeemResult.RedeemResult.FULL -> ToastUtils.show(CouponResourceIds.tutor_coupon_code_full)
            CouponCodeRedeemResult.RedeemResult.SUCCESS -> ToastUtils.show(CouponResourceIds.tutor_coupon_code_redeem_success)
            else -> {}
        }
    }

    override fun showEmptyView() {
        hideLoading()
    }

    override fun showLoading() {
        showLoading(getString(CouponResourceIds.tutor_loading))
    }

    private fun openInvalidCoupons() {
        FrogTracker.create().log("/click/Coupons/UnavailableCouponsClick")
        // Opens a new instance of this fragment in invalid mode with selection off.
        startFragment(CouponListFragment::class.java, bundleOf(
            "CouponListFragment.ARG_FOR_SELECTION" to false,
            "activity_transparent_status_bar" to true,
            "CouponListFragment.ARG_IS_INVALID" to true,
        ))
    }

    /**
     * In selection mode the tap toggles the pick. Otherwise a LESSON_GENERAL coupon routes to the
     * home tab, and any other coupon opens the lesson list for its id with request code 100.
     */
    fun onClickCouponItem(coupon: Coupon) {
        if (forSelection) {
            selectCoupon(coupon)
        } else if (coupon.getType() == CouponType.LESSON_GENERAL) {
            UriRouterRegistry.route(
                this,
                HomeUris.buildHomeUriWithDefaults(HomeTab.HOME, 0, 0, 6),
                null
            )
        } else {
            startFragmentForResult(
                Mediator.get(LessonListProvider::class.java).fragmentClass,
                Mediator.get(LessonListProvider::class.java).buildArgs(coupon.id),
                100
            )
        }
    }

    /**
     * An invalid coupon only shows a toast, checking expired before used; if it is neither,
     * nothing is shown. Tapping the current pick clears it and keeps the screen open. Any other
     * valid coupon is stored, returned as "SELECT_COUPON" with RESULT_OK, and the screen closes.
     */
    fun selectCoupon(coupon: Coupon) {
        if (!coupon.valid) {
            if (coupon.isExpired()) {
                ToastUtils.show(CouponResourceIds.tutor_coupon_expired_toast)
            } else if (coupon.isUsed()) {
                ToastUtils.show(CouponResourceIds.tutor_coupon_used_toast)
            }
            return
        }

        if (selectedCouponId == coupon.id) {
            selectedCouponId = 0
            selectedCoupon = null
            adapter.notifyDataSetChanged()
            return
        }

        selectedCoupon = coupon
        selectedCouponId = selectedCoupon!!.id
        adapter.notifyDataSetChanged()

        val data = Intent().apply {
            putExtra("SELECT_COUPON", selectedCoupon)
        }
        requireActivity().setResult(Activity.RESULT_OK, data)
        finish()
    }

    fun onActionClick() {
        presenter.reload()
    }

    companion object
}
