/*
 * Applies the choices from the sort popup to the report detail view model and reloads the list.
 * confirm maps the first column's index to a sort field name and the second column's index to a
 * sort type. setDefault clears the field and sets type 1. Both then check hasEdit, copy the
 * current data into oldReportBean when it reports changes, and call refresh with that flag.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import com.valvatro.intelligentplatform.storeloss.view.CommonSortPopup

class SortPopupCallBack(private val activity: StoreLossReportDetailActivity) :
    CommonSortPopup.CallBack {
    override fun confirm(popupView: CommonSortPopup, position1: Int, position2: Int?) {
        // An index outside 0 to 5 leaves sortField as it was; for example, 2 selects "code".
        when (position1) {
            0 -> {
                activity.viewModel.sortField = "retail_price"
            }
            1 -> {
                activity.viewModel.sortField = "tag_value"
            }
            2 -> {
                activity.viewModel.sortField = "code"
            }
            3 -> {
                activity.viewModel.sortField = "name"
            }
            4 -> {
                activity.viewModel.sortField = "good_reported_loss_qty"
            }
            5 -> {
                activity.viewModel.sortField = "reported_reason"
            }
        }
        // Here 0 gives type 1 and 1 gives type 2, while null or any other value keeps the current
        // sortType.
        when (position2) {
            0 -> {
                activity.viewModel.sortType = 1
            }
            1 -> {
                activity.viewModel.sortType = 2
            }
        }
        val hasEdit = activity.hasEdit()
        if (hasEdit) {
            activity.setNewDataToOldBean()
        }
        // oldReportBean must be set here, since !! throws on null.
        activity.viewModel.refresh(hasEdit, activity.oldReportBean!!)
    }

    override fun setDefault(popupView: CommonSortPopup) {
        activity.viewModel.sortField = null
        activity.viewModel.sortType = 1
        val hasEdit = activity.hasEdit()
        if (hasEdit) {
            activity.setNewDataToOldBean()
        }
        activity.viewModel.refresh(hasEdit, activity.oldReportBean!!)
    }


}
