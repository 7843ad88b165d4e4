/*
 * Builds the home page header: user identity, day and month commission figures with show/hide
 * toggles, a notice bar, two tab buttons and shortcut tiles. Construction inflates the layout,
 * wires click handlers with placeholder toasts, then registers LiveData observers that swap in
 * real handlers once HomeHeaderVM delivers each config value, and finally starts the config and
 * speech-art requests. Commission figures come from the inherited homeViewModel's data and are
 * shown only for the four roles accepted by checkShowCommission. IncentiveAmount popups read the
 * same ViewModel instances, because both are obtained from the host Fragment. onRefresh repeats
 * the view setup and requests without re-registering observers.
 */
package com.valvatro.intelligentplatform.mainpage.view

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.CustomConfig
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.channalGuide.bean.SpeechArtBean
import com.valvatro.intelligentplatform.common.activity.WebPageActivity
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ItemHomeHeaderBinding
import com.valvatro.intelligentplatform.databinding.ViewIncentiveAmountBinding
import com.valvatro.intelligentplatform.mainpage.activtity.PosterActivity
import com.valvatro.intelligentplatform.mainpage.bean.BFunAreaConfig
import com.valvatro.intelligentplatform.mainpage.bean.BHome
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeFragmentVM
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeHeaderVM
import com.valvatro.intelligentplatform.utils.FileViewHelper
import java.net.URL
import java.util.Locale

/**
 * 首页数据视图
 */
class HomeHeaderItem(val context: Fragment) : HomeItemBase(context) {

    /**
     * Inflated without a parent, so the host list must attach viewBinding.root itself.
     */
    val viewBinding = ItemHomeHeaderBinding.inflate(LayoutInflater.from(context.context))


    /**
     * Set by the host; switchTab notifies it before restyling, and a null listener only skips the
     * notification.
     */
    var onSwitchTabListener: OnSwitchTabListener? = null

    /**
     * Scoped to the host Fragment, so IncentiveAmount gets this same instance when it asks that
     * Fragment for HomeHeaderVM.
     */
    val viewModel: HomeHeaderVM = ViewModelProvider(context).get(HomeHeaderVM::class.java)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below viewBinding and viewModel. Observers are registered before the two requests are
     * issued.
     */
    init {
        initView()
        dataBindView()
        viewModel.getConfig()
        viewModel.getSpeechArtInfo()
    }

    /**
     * Returns without touching the image when no user is stored; otherwise the default head
     * drawable covers both loading and a failed load.
     */
    fun updateHeaderImage() {
        val userInfo = ConfigComponent.getInstance().userInfo
        if (userInfo == null) {
            return
        }
        Glide.with(viewBinding.ivImage).load(userInfo.appHeadUrl).placeholder(R.drawable.ic_default_head).error(R.drawable.ic_default_head).into(viewBinding.ivImage)
    }

    /**
     * Also called from onRefresh, so every listener set here is reinstalled each time, and the
     * tile handlers fall back to the placeholder toasts until the observers in dataBindView next
     * receive a value.
     */
    fun initView() {
        updateHeaderImage()
        val userInfo = ConfigComponent.getInstance().userInfo
        if (userInfo != null) {
            viewBinding.tvName.text = userInfo.loginName
            viewBinding.tvRole.text = ConfigComponent.getInstance().userRole.getDisplayName()
            viewBinding.tvStoreName.text = userInfo.locationName
        }

        // The day popup opens only when data exists, the role may see commission, and the amount
        // is not masked.
        viewBinding.llIncentiveAmountDay.setOnClickListener {
            if (homeViewModel.data.value == null || !checkShowCommission()) {
                ToastUtils.showShort("暂无数据")
                return@setOnClickListener
            }
            // isSelected on the amount text means masked, so no breakdown is offered while the
            // figure shows asterisks.
            if (viewBinding.tvShowHideDaySum.isSelected) {
                return@setOnClickListener
            }
            XPopup.Builder(context.context).asCustom(IncentiveAmount(context, "今日预计激励额", 0)).show()
        }


        viewBinding.llNotice.setOnClickListener {
            XPopup.Builder(context.context).asCustom(IncentiveAmount(context, "公告", 2)).show()
        }

        viewBinding.llIncentiveAmountMouth.setOnClickListener {
            if (homeViewModel.data.value == null || !checkShowCommission()) {
                ToastUtils.showShort("暂无数据")
                return@setOnClickListener
            }
            if (viewBinding.tvShowHideMouthSum.isSelected) {
                return@setOnClickListener
            }
            XPopup.Builder(context.context).asCustom(IncentiveAmount(context, "月预计激励额", 1)).show()
        }
        // Toggles between the real amount and asterisks. The first click, with isSelected false,
        // masks the text, then flips isSelected to true, swaps in the hide icon and hides the
        // arrow; the next click reverses each step.
        viewBinding.ivShowHideDaySum.setOnClickListener {
            if (homeViewModel.data.value == null || !checkShowCommission()) {
                viewBinding.tvShowHideDaySum.text = "-"
                return@setOnClickListener
            }
            if (!viewBinding.tvShowHideDaySum.isSelected) {
                viewBinding.tvShowHideDaySum.text = "*****"
            } else {
                viewBinding.tvShowHideDaySum.text =
                    "¥" + homeViewModel.data.value?.sumDayCommision?.toString()
                when (ConfigComponent.getInstance().userRole) {
                    UserRoleEnum.SHOP_ASSISTANT -> {

                    }
                    else -> {

                    }
                }
            }
            viewBinding.tvShowHideDaySum.isSelected = !viewBinding.tvShowHideDaySum.isSelected
            if (viewBinding.tvShowHideDaySum.isSelected) {
                viewBinding.ivShowHideDaySum.setImageResource(R.drawable.ic_hide)
                viewBinding.ivIncentiveAmountDay.visibility = View.GONE
            } else {
                viewBinding.ivShowHideDaySum.setImageResource(R.drawable.ic_show)
                viewBinding.ivIncentiveAmountDay.visibility = View.VISIBLE
            }
        }
        // Same masking cycle as the day toggle, applied to the month figure and its views.
        viewBinding.ivShowHideMouthSum.setOnClickListener {
            if (homeViewModel.data.value == null || !checkShowCommission()) {
                viewBinding.tvShowHideMouthSum.text = "-"
                return@setOnClickListener
            }
            if (!viewBinding.tvShowHideMouthSum.isSelected) {
                viewBinding.tvShowHideMouthSum.text = "*****"
            } else {
                viewBinding.tvShowHideMouthSum.text =
                    "¥" + homeViewModel.data.value?.sumMonthCommision?.toString()
            }
            viewBinding.tvShowHideMouthSum.isSelected = !viewBinding.tvShowHideMouthSum.isSelected
            if (viewBinding.tvShowHideMouthSum.isSelected) {
                viewBinding.ivShowHideMouthSum.setImageResource(R.drawable.ic_hide)
                viewBinding.ivIncentiveAmountMouth.visibility = View.GONE
            } else {
                viewBinding.ivShowHideMouthSum.setImageResource(R.drawable.ic_show)
                viewBinding.ivIncentiveAmountMouth.visibility = View.VISIBLE
            }
        }
        (viewBinding.llNotice.layoutParams as LinearLayout.LayoutParams).topMargin =
            BarUtils.getStatusBarHeight()
        // The notice bar starts hidden and becomes visible only from the notice observer; since
        // onRefresh calls initView, each refresh hides it again and restores the llContent padding
        // below.
        viewBinding.llNotice.visibility = View.GONE
        // The header background extends under the status bar: at density 3 with a 72 px status
        // bar, 180 dp becomes 540 px, giving a height of 612 px.
        viewBinding.ivTopBg.layoutParams.height =
            SizeUtils.dp2px(180F) + BarUtils.getStatusBarHeight()
        viewBinding.llContent.setPadding(0, BarUtils.getStatusBarHeight() + SizeUtils.dp2px(5F), 0, 0)
        viewBinding.tvStoreSelfDelivery.setOnClickListener {
            switchTab(1)

        }
        viewBinding.tvVip.setOnClickListener {
            switchTab(0)
        }
        viewBinding.llCode.setOnClickListener {
            ToastUtils.showShort("暂无内容，敬请期待！")
        }
        viewBinding.llProblem.setOnClickListener {
            ToastUtils.showShort("暂无内容，敬请期待！")
        }
        viewBinding.llPoster.setOnClickListener {
            ToastUtils.showShort("暂无内容，敬请期待！")
        }
        viewBinding.llSpeechArt.setOnClickListener {
            ToastUtils.showShort("暂无内容，敬请期待！")
        }
        viewBinding.tvPrivateDomainRebate.setOnClickListener {
            // The page address depends on whether the build targets production, and the current
            // token is appended as a query parameter.
            WebPageActivity.launch(context.context!!, "", "${if (CustomConfig.isProdEnv()) "https://media-store.retail-platform.example/intelshelf/" else "https://beta-media-store.retail-platform.example/intelshelf/"}?token=${ConfigComponent.getInstance().token}", "", "distribution", true)
        }

    }


    /**
     * Only positions 0 and 1 change styling; any other value is still passed to the listener but
     * leaves both buttons unchanged.
     */
    private fun switchTab(position: Int) {
        onSwitchTabListener?.onSwitch(position)
        when (position) {
            0 -> {
                viewBinding.tvVip.setBackgroundResource(R.drawable.bg18)
                viewBinding.tvVip.setTextColor(ColorUtils.getColor(R.color._FEECCC))
                viewBinding.tvStoreSelfDelivery.background = null
                viewBinding.tvStoreSelfDelivery.setTextColor(ColorUtils.getColor(R.color.cl_666666))
            }
            1 -> {
                viewBinding.tvStoreSelfDelivery.setBackgroundResource(R.drawable.bg31)
                viewBinding.tvStoreSelfDelivery.setTextColor(ColorUtils.getColor(R.color.white))
                viewBinding.tvVip.background = null
                viewBinding.tvVip.setTextColor(ColorUtils.getColor(R.color.cl_666666))
            }
        }
    }

    /**
     * Each config observer replaces a placeholder click handler from initView with one that uses
     * the delivered value.
     */
    private fun dataBindView() {
        viewModel.qrCode.observe(context, object : Observer<String> {
            override fun onChanged(t: String) {
                viewBinding.llCode.setOnClickListener {
                    // The user name is upper-cased with the default locale and sent as the no
                    // parameter, so "abc12" becomes "?no=ABC12".
                    WebPageActivity.launch(
                        context.context!!,
                        "二维码",
                        "$t?no=${ConfigComponent.getInstance().userName.uppercase(Locale.getDefault())}",
                        "",
                        ""
                    )
                }
            }
        })
        viewModel.problem.observe(context, object : Observer<String> {
            override fun onChanged(t: String) {
                viewBinding.llProblem.setOnClickListener {
                    WebPageActivity.launch(
                        context.context!!,
                        "常见问题",
                        t,
                        "",
                        ""
                    )
                }
            }
        })
        viewModel.poster.observe(context, object : Observer<ArrayList<BFunAreaConfig.FunAreaPosterOBjList>> {
            override fun onChanged(t: ArrayList<BFunAreaConfig.FunAreaPosterOBjList>) {
                viewBinding.llPoster.setOnClickListener {
                    PosterActivity.open(context.context!!, t)
                }
            }
        })
        viewModel.guidedSpeech.observe(context, object : Observer<SpeechArtBean.DataDTO> {
            override fun onChanged(t: SpeechArtBean.DataDTO) {
                viewBinding.llSpeechArt.setOnClickListener {
                    var file = URL(t.speechArtUrl)
                    // strip the query string so only the plain file name is kept
                    var fileName = t.speechArtUrl.replace("?${file.query}", "")
                    FileUtils.createOrExistsDir(CustomConfig.TEMPORARY_DIR_PATH)
                    FileViewHelper.newInstance(context.context!!).setTitle("话术").go(t.speechArtUrl, CustomConfig.TEMPORARY_DIR_PATH + FileUtils.getFileName(fileName))
                }
            }
        })

        // A notice value reveals the bar and clears the top padding, because the bar itself
        // carries the status-bar margin set in initView.
        viewModel.notice.observe(context, object : Observer<String?> {
            override fun onChanged(t: String?) {
                viewBinding.tvNotice.text = "公告：" + t
                viewBinding.llNotice.visibility = View.VISIBLE
                viewBinding.llContent.setPadding(0, 0, 0, 0)
            }
        })
        // Writes both figures on every data update, then replaces them with "-" when the role may
        // not see commission.
        homeViewModel.data.observe(context, object : Observer<BHome?> {
            override fun onChanged(t: BHome?) {
                viewBinding.tvShowHideDaySum.text = "¥" + t?.sumDayCommision
                viewBinding.tvShowHideMouthSum.text = "¥" + t?.sumMonthCommision
                if (!checkShowCommission()) {
                    viewBinding.tvShowHideDaySum.text = "-"
                    viewBinding.tvShowHideMouthSum.text = "-"
                }
            }
        })
    }


    /**
     * Popup content is chosen by type: 0 shows the day breakdown, 1 the month breakdown, and 2
     * only the notice text. Its title comes from the caller.
     */
    class IncentiveAmount(context: Fragment, val title: String, val type: Int) : CenterPopupView(context.context!!) {
        override fun getImplLayoutId(): Int {
            return R.layout.view_incentive_amount
        }

        private val homeViewModel: HomeFragmentVM =
            ViewModelProvider(context).get(HomeFragmentVM::class.java)
        val homeHeaderVM: HomeHeaderVM =
            ViewModelProvider(context).get(HomeHeaderVM::class.java)

        override fun onCreate() {
            super.onCreate()
            // The popup layout is bound from the first child of the container that CenterPopupView
            // inflates from getImplLayoutId.
            val binding = ViewIncentiveAmountBinding.bind(centerPopupContainer.getChildAt(0))
            binding.tvTitle.text = title
            // Values are read once when the popup is created, so a data update while it is open
            // does not change it.
            when (type) {
                0 -> {
                    binding.tvValue1.text = "¥" + homeViewModel.data.value?.yjDayCommision
                    binding.tvValue2.text = "¥" + homeViewModel.data.value?.ztDayCommision
                    binding.tvTime1.text = "：(截止" + homeViewModel.data.value?.latestHour + ")"
                    binding.tvTime2.text = "：(" + homeViewModel.data.value?.yesterday + ")"
                }
                1 -> {
                    binding.tvValue1.text = "¥" + homeViewModel.data.value?.yjMonthCommision
                    binding.tvValue2.text = "¥" + homeViewModel.data.value?.ztMonthCommision
                    binding.tvTime1.text = "：(" + homeViewModel.data.value?.monthRange + ")"
                    binding.tvTime2.text = "：(" + homeViewModel.data.value?.yesterday + ")"
                }
                2 -> {
                    binding.tvTime1.visibility = View.GONE
                    binding.tvValue1.visibility = View.GONE
                    binding.llView2.visibility = View.GONE
                    binding.tvValue2.visibility = View.GONE
                    // Shows the notice value held by the shared HomeHeaderVM, the same value the
                    // header bar displays.
                    binding.tvTitle1.text = homeHeaderVM.notice.value
                }
            }



            // For shop assistants the second row and the hint are hidden after the type branch,
            // whatever the type.
            if (ConfigComponent.getInstance().userRole == UserRoleEnum.SHOP_ASSISTANT) {
                binding.llView2.visibility = View.GONE
                binding.tvValue2.visibility = View.GONE
                binding.tvHint.visibility = View.GONE
            }
            binding.tvOk.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Returns true for shop assistants, shop managers, area managers and big-area managers; any
     * other role gets false, which blocks the popups and shows "-".
     */
    private fun checkShowCommission(): Boolean {
        return when (ConfigComponent.getInstance().userRole) {
            UserRoleEnum.SHOP_ASSISTANT -> {
                true
            }
            UserRoleEnum.SHOP_MANAGER -> {
                true
            }
            UserRoleEnum.AREA_MANAGER -> {
                true
            }
            UserRoleEnum.BIG_AREA_MANAGER -> {
                true
            }
            else -> {
                false
            }
        }
    }


    /**
     * Repeats the init steps except dataBindView, since the observers registered at construction
     * stay attached for the Fragment's lifecycle.
     */
    override fun onRefresh() {
        initView()
        viewModel.getConfig()
        viewModel.getSpeechArtInfo()
    }


    /**
     * Receives 0 for the VIP tab and 1 for the store self-delivery tab.
     */
    interface OnSwitchTabListener {
        fun onSwitch(position: Int)
    }

}
