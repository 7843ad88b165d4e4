/*
 * Fills a home-page card with real-time amounts and a rank from the home view model's data, and
 * adapts the rank row to the user's role. The constructor inflates the binding. It then registers
 * an observer that copies the total, yearly and monthly amounts, the rank and an update-time label
 * into the views. Finally it labels or hides the rank row by role and sets a click that opens
 * CarefulSyncActivity with a scope name. All of this runs in init, so the fragment passed in must
 * already supply a context.
 */
package com.valvatro.intelligentplatform.mainpage.view

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ItemHomeRealTimeBriefingBinding
import com.valvatro.intelligentplatform.mainpage.activtity.CarefulSyncActivity
import com.valvatro.intelligentplatform.mainpage.bean.BHome
import com.valvatro.intelligentplatform.mainpage.viewmodel.HomeRealTimeBriefingVM

class HomeYJRealTimeBriefingItem(context: Fragment) : HomeItemBase(context) {
    val viewBinding: ItemHomeRealTimeBriefingBinding
    val viewModel: HomeRealTimeBriefingVM

    init {
        viewBinding = ItemHomeRealTimeBriefingBinding.inflate(LayoutInflater.from(context.context))
        // The provider is scoped to the fragment's view-model store, so every item built from the
        // same fragment gets the same instance.
        viewModel=  ViewModelProvider(context as ViewModelStoreOwner).get(HomeRealTimeBriefingVM::class.java)
        homeViewModel.data.observe(context as LifecycleOwner, object :Observer<BHome?>{
            override fun onChanged(data: BHome?) {
                // Each value falls back to null text, which leaves the view empty, when either the
                // payload or its appYjActimeReportResp part is missing.
                viewBinding.tvValue1.text=if(data!=null&&data.appYjActimeReportResp!=null){
                    data.appYjActimeReportResp.total_amt.toString()
                } else{
                    null
                }
                viewBinding.tvValue2.text=if(data!=null&&data.appYjActimeReportResp!=null){
                    data.appYjActimeReportResp.year_amt.toString()
                } else{
                    null
                }
                viewBinding.tvValue3.text=if(data!=null&&data.appYjActimeReportResp!=null){
                    data.appYjActimeReportResp.mon_amt.toString()
                } else{
                    null
                }
                // Shop assistants always see a dash for the rank, whatever the payload holds.
                if(ConfigComponent.getInstance().userRole== UserRoleEnum.SHOP_ASSISTANT){
                    viewBinding.tvValue4.text="-"
                }else {
                    viewBinding.tvValue4.text=if(data!=null&&data.appYjActimeReportResp!=null){
                        data.appYjActimeReportResp.card_rank.toString()
                    } else{
                        null
                    }
                }
                viewBinding.tvTime.text="${data?.latestHour}更新"
            }
        })
        // The row is made visible first so that only the else branch below can hide it, for roles
        // outside the four listed.
        viewBinding.llItem.visibility=View.VISIBLE
        when(ConfigComponent.getInstance().userRole){
            UserRoleEnum.BIG_AREA_MANAGER->{
                viewBinding.tvName4.text="全国排名(位)"
            }
            UserRoleEnum.AREA_MANAGER->{
                viewBinding.tvName4.text="大区排名(位)"
            }
            UserRoleEnum.SHOP_MANAGER->{
                viewBinding.tvName4.text="小区排名(位)"
            }
            UserRoleEnum.SHOP_ASSISTANT->{
                viewBinding.tvName4.text="店内排名(位)"
            }
            else->{
                viewBinding.llItem.visibility=View.GONE
            }
        }
        // This is the scope sent to the detail screen: the user's own name for a shop assistant,
        // the location name for the three manager roles, and otherwise a fixed nationwide label.
        // It is fixed at construction, while the role argument is read again on each click.
        val data=when(ConfigComponent.getInstance().userRole){
            UserRoleEnum.SHOP_ASSISTANT->ConfigComponent.getInstance().userName
            UserRoleEnum.SHOP_MANAGER,
            UserRoleEnum.BIG_AREA_MANAGER ,UserRoleEnum.AREA_MANAGER-> ConfigComponent.getInstance().userInfo.locationName
            else->"全国"
        }
        viewBinding.root.setOnClickListener {
            // TYPE_SYNC selects the real-time view in CarefulSyncActivity; the selected-data item
            // passes TYPE_CAREFUL.
            CarefulSyncActivity.open(viewBinding.root.context,CarefulSyncActivity.TYPE_SYNC,data,ConfigComponent.getInstance().userRole
                )
        }

    }

    override fun onRefresh() {

    }

}
