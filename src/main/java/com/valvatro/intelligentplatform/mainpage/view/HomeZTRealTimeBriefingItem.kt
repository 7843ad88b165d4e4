/*
 * Shows yesterday's self-pickup summary, three numbers and a date read from the shared
 * homeViewModel data, with the third title chosen by the user's role. The fields are filled only
 * by that observer, so the card follows every new home data value.
 */
package com.valvatro.intelligentplatform.mainpage.view

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ItemHomeRealTimeBriefingBinding
import com.valvatro.intelligentplatform.mainpage.bean.BHome
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeRealTimeBriefingVM

class HomeZTRealTimeBriefingItem(context: Fragment):HomeItemBase(context) {
    val viewBinding = ItemHomeRealTimeBriefingBinding.inflate(LayoutInflater.from(context.context))
    val viewModel = ViewModelProvider(context).get(HomeRealTimeBriefingVM::class.java)

    init {
        // The llItem row is hidden for this card.
        viewBinding.llItem.visibility = View.GONE
        viewBinding.tvTitle1.text = "自提总数(位)"
        viewBinding.tvTitle2.text = "拉新总数(位)"
        viewBinding.tvHint.text = "(昨日数据)"
        var role = ConfigComponent.getInstance().userRole
        //根据身份设置标题
        when (role) {
            // Roles other than these four leave tvTitle3 with its layout text.
            UserRoleEnum.BIG_AREA_MANAGER -> viewBinding.tvTitle3.text = "全国排名(位)"
            UserRoleEnum.AREA_MANAGER -> viewBinding.tvTitle3.text = "大区排名(位)"
            UserRoleEnum.SHOP_MANAGER -> viewBinding.tvTitle3.text = "小区排名(位)"
            UserRoleEnum.SHOP_ASSISTANT -> viewBinding.tvTitle3.text = "店内排名(位)"
            else -> {}
        }
        homeViewModel.data.observe(context, Observer<BHome> {
            // The safe calls pass null to the TextViews when the response or a field is missing,
            // instead of throwing.
            viewBinding.tvValue1.text = it?.appZtActimeReportResp?.ztzs?.toString()
            viewBinding.tvValue2.text = it?.appZtActimeReportResp?.lxzr?.toString()
            viewBinding.tvValue3.text = it?.appZtActimeReportResp?.rank_num?.toString()
            viewBinding.tvTime.text = it?.yesterday
        })
    }

    /**
     * Nothing to reload here; new values arrive only through the homeViewModel observer.
     */
    override fun onRefresh() {
    }
}
