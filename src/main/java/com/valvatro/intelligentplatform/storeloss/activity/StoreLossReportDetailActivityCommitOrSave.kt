/*
 * Checks a store loss report and then saves or submits it through the view model. Row 0 of the
 * adapter holds the report header (type, compensate, reason, platform, attached files), and each
 * later row with a goodsBean is one goods line. On submit or forced check, the header fields are
 * checked first, a stock refresh is requested, and then every goods line is tested against four
 * limits. The first failing group, taken in the fixed order set out below, marks its rows and
 * shows a dialog. Only when every check passes, or checking is skipped, is setNewDataToOldBean
 * called before saveOrCommitReport.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import android.text.TextUtils
import com.blankj.utilcode.util.ToastUtils
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.next
import com.valvatro.intelligentplatform.storeloss.bean.StoreLossReportBean
import com.valvatro.intelligentplatform.view.TitleTipsCenterPopwin
import java.math.BigDecimal

/**
 * 保存或提交报损单
 * @param type String   保存或者提交
 * @param isForceCheck Boolean  是否强制校验
 * @param newReportBean StoreLossReportBean?
 */
internal suspend fun StoreLossReportDetailActivity.commitOrSave(
    type: String,
    isForceCheck: Boolean,
    newReportBean: StoreLossReportBean?,
    afterSaveOrCommit: () -> Unit,
    isForceCommit: Boolean
) {
    // Checking runs only for "submit" or when isForceCheck is set, so a plain save with
    // isForceCheck false goes straight to setNewDataToOldBean and saveOrCommitReport.
    if (type == "submit" || isForceCheck) {
        // Row 0 is the header, so a size of 1 or less means no goods row has been added yet.
        if (adapter.data.size <= 1) {
            ToastUtils.showShort(R.string.store_loss_report_add_goods_tip)
            return
        }

        // Each header check returns on its first missing field, so the user sees one toast at a
        // time, in this order.
        if (adapter.data[0].mCompensateType == null) {
            ToastUtils.showShort(R.string.store_loss_report_select_type_tip)
            return
        }

        if (adapter.data[0].mCompensate == null) {
            ToastUtils.showShort(R.string.store_loss_report_select_compensate_tip)
            return
        }

        if (adapter.data[0].mStoreLossReason == null) {
            ToastUtils.showShort(R.string.store_loss_report_select_reason_tip)
            return
        }

        // When hidePlatform is false, the platform and the order number in newReportBean are
        // required, and newReportBean must then be non-null for the !! on the order number.
        if (!adapter.hidePlatform) {
            //隐藏了平台和单号，不校验
            if (adapter.data[0].mPlatform == null) {
                ToastUtils.showShort(R.string.store_loss_report_select_platform)
                return
            }

            if (TextUtils.isEmpty(newReportBean!!.platformOrder)) {
                ToastUtils.showShort(R.string.store_loss_report_input_platform_order)
                return
            }
        }

        // At least one attached file on the header's report is required before any stock check
        // runs.
        val mTitleRsp = adapter.data[0]
        val reportedFileVos = mTitleRsp?.report?.storeReportedFileReqs
        if (reportedFileVos.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.store_loss_report_upload_file_tip)
            return
        }

        //刷新库存
        val goodsCodes = ArrayList<String>()
        // Only rows with a goodsBean give a code, so the header row adds nothing here.
        adapter.data.forEach {
            if (it.goodsBean != null) {
                goodsCodes.add(it.goodsBean?.code!!)
            }
        }
        if (goodsCodes.size > 0) {
            // Asks for fresh stock for all goods codes in the report's store, and
            // updateStockFromResponse applies the result to the rows. This needs oldReportBean and
            // its storeCode to be non-null.
            viewModel.getRefreshGoodsStockFlow(goodsCodes, oldReportBean?.storeCode!!, true)
                .next {
                    updateStockFromResponse(it)
                }
        }

        //顺序是
        //1. sku 库存 - totalInvent 库存数值校验
        //2. trialInvent 试货库存校验
        //3. hqInvent 总部库存校验
        //4. alarmNum 阈值校验

        val skuStockErrorGoodsPositions = ArrayList<Int>()//sku 库存 - totalInvent 库存数值校验
        // Each check keeps the positions that fail it, and the last three also build a
        // newline-separated message, one line per failing row.
        val trialStockErrorStringBuilder = StringBuilder()
        val trialStockErrorGoodsPositions = ArrayList<Int>()//trialInvent 试货库存校验
        val hqStockErrorStringBuilder = StringBuilder()
        val hqStockErrorGoodsPositions = ArrayList<Int>()//hqInvent 总部库存校验
        val goodsNumAlarmStringBuilder = StringBuilder()
        val goodsNumAlarmGoodsPositions = ArrayList<Int>()//4. alarmNum 阈值校验

        // These two localized strings are matched against the reason's desc to decide whether the
        // trial and head-office checks apply.
        val reason_sample = getString(R.string.store_loss_report_reason_sample)
        val b = getString(R.string.store_loss_report_b)
        val total = adapter.data.size
        // The index i is passed to the messages as the goods number shown to the user.
        for (i in 0 until total) {
            if (adapter.data[i].goodsBean != null) {

                val goods = adapter.data[i].goodsBean!!

                // Quantities are compared as BigDecimal, so the loss quantity must be a parsable
                // number string. An empty inventory value counts as "0".
                val reportedLossQty = BigDecimal(goods.goodReportedLossQty)

                // Example: with a loss quantity of 5 and totalInvent "3", 5 > 3, so the row is
                // added to the SKU stock error list.
                val total =
                    BigDecimal(if (TextUtils.isEmpty(goods.totalInvent)) "0" else goods.totalInvent)

                //填写报损数量时，不能大于本倉可损数量
                if (reportedLossQty.compareTo(total) > 0) {
                    skuStockErrorGoodsPositions.add(i)
                }

                // Copies the header's reason onto every goods row, so each line carries the reason
                // that is submitted.
                var mStoreLossReason = adapter.data[0].mStoreLossReason

                adapter.data[i].mStoreLossReason = mStoreLossReason

                // The trial-stock limit applies only when the reason's desc equals the sample
                // reason string.
                if (mStoreLossReason?.desc == reason_sample) {
                    //试货库存校验，试货报损数量不能大于试货库存数
                    val trial = if (TextUtils.isEmpty(goods.trialInvent)) "0" else goods.trialInvent
                    val trialCount = BigDecimal(trial)
                    if (reportedLossQty.compareTo(trialCount) > 0) {
                        if (trialStockErrorStringBuilder.isNotEmpty()) {
                            trialStockErrorStringBuilder.append("\n")
                        }
                        trialStockErrorStringBuilder.append(
                            getString(
                                R.string.store_loss_report_sample_count_error_tip, i.toString(),
                                trialCount.toString()
                            )
                        )
                        trialStockErrorGoodsPositions.add(i)
                    }
                }

                // The head-office stock limit applies only when the reason's desc equals the
                // second reason string.
                if (mStoreLossReason?.desc == b) {
                    //总部校验，总部报损数量不能大于总部库存数
                    val hq = if (TextUtils.isEmpty(goods.hqInvent)) "0" else goods.hqInvent

                    val hqCount = BigDecimal(hq)
                    if (reportedLossQty.compareTo(hqCount) > 0) {
                        if (hqStockErrorStringBuilder.isNotEmpty()) {
                            hqStockErrorStringBuilder.append("\n")
                        }
                        hqStockErrorStringBuilder.append(
                            getString(
                                R.string.store_loss_report_total_sample_count_error_tip,
                                i.toString(), hqCount.toString()
                            )
                        )
                        hqStockErrorGoodsPositions.add(i)
                    }
                }

                //报损数量大于等于最低阈值时，提示“报损数量需大于最低阈值（{{阈值数量}}），请返回调整！您可删除不满足条件的商品。”
                val alarmNum = BigDecimal(mStoreLossReason!!.alarmNum)
                // The limit here is greater than or equal: with alarmNum 10, a loss quantity of 10
                // is already flagged, while 9 is not.
                if (reportedLossQty.compareTo(alarmNum) >= 0) {
                    if (goodsNumAlarmStringBuilder.isNotEmpty()) {
                        goodsNumAlarmStringBuilder.append("\n")
                    }
                    goodsNumAlarmStringBuilder.append(
                        getString(
                            R.string.store_loss_report_goods_num_alarm_tip,
                            i.toString(),
                            mStoreLossReason.alarmNum.toString()
                        )
                    )
                    goodsNumAlarmGoodsPositions.add(i)
                }
            }
        }

        // The groups are handled in priority order (SKU stock, trial, head office, threshold), and
        // only the first non-empty group is reported before returning.
        if (skuStockErrorGoodsPositions.size == 1) {
            val pos = skuStockErrorGoodsPositions[0]
            val goods = adapter.data[pos].goodsBean!!

            val total = if (TextUtils.isEmpty(goods.totalInvent)) "0" else goods.totalInvent
            val totalInt = total!!.toInt()
            // Sets the row's alarmNum to the stock plus one, so with totalInvent "3" it becomes 4,
            // and then redraws the row. This relies on the inventory string being an integer for
            // toInt.
            goods.alarmNum = totalInt + 1
            adapter.notifyItemChanged(pos)
            val tip = getString(
                R.string.store_loss_report_sku_stock_error_tip,
                pos.toString()
            )
            showCheckFailedDialog(tip, pos)
            return
        }

        // With several failing rows, their positions are joined with commas into one message, and
        // the dialog is given the first position.
        if (skuStockErrorGoodsPositions.size > 1) {
            val goodsNum = StringBuilder()
            skuStockErrorGoodsPositions.forEach {
                if (goodsNum.isNotEmpty()) {
                    goodsNum.append(",")
                }
                // Each failing row gets the same alarmNum update and redraw as in the single-row
                // case.
                goodsNum.append(it)
                val goods = adapter.data[it].goodsBean!!

                val total = if (TextUtils.isEmpty(goods.totalInvent)) "0" else goods.totalInvent
                val totalInt = total!!.toInt()
                goods.alarmNum = totalInt + 1
                adapter.notifyItemChanged(it)
            }

            val tip = getString(
                R.string.store_loss_report_sku_stock_error_tip,
                goodsNum.toString()
            )

            showCheckFailedDialog(tip, skuStockErrorGoodsPositions[0])
            return
        }

        // The trial and head-office groups show the messages built in the loop rather than a list
        // of positions.
        if (trialStockErrorGoodsPositions.size == 1) {
            val pos = trialStockErrorGoodsPositions[0]
            val goods = adapter.data[pos].goodsBean!!
            val trial =
                if (TextUtils.isEmpty(goods.trialInvent)) "0" else goods.trialInvent
            val trialCount = trial!!.toInt()
            goods.alarmNum = trialCount + 1
            adapter.notifyItemChanged(pos)
            val tip = trialStockErrorStringBuilder.toString()
            showCheckFailedDialog(
                tip,
                trialStockErrorGoodsPositions[0]
            )

            return
        }

        // Every failing trial row has its alarmNum set to its trial stock plus one before the
        // dialog opens.
        if (trialStockErrorGoodsPositions.size > 1) {
            trialStockErrorGoodsPositions.forEach {
                val goods = adapter.data[it].goodsBean!!
                val trial =
                    if (TextUtils.isEmpty(goods.trialInvent)) "0" else goods.trialInvent
                val trialCount = trial!!.toInt()
                goods.alarmNum = trialCount + 1
                adapter.notifyItemChanged(it)
            }
            val tip = trialStockErrorStringBuilder.toString()
            showCheckFailedDialog(
                tip,
                trialStockErrorGoodsPositions[0]
            )

            return
        }

        // The head-office branches mirror the trial branches, using hqInvent instead of
        // trialInvent.
        if (hqStockErrorGoodsPositions.size == 1) {
            val pos = hqStockErrorGoodsPositions[0]
            val goods = adapter.data[pos].goodsBean!!
            val hq =
                if (TextUtils.isEmpty(goods.hqInvent)) "0" else goods.hqInvent
            val trialCount = hq!!.toInt()
            goods.alarmNum = trialCount + 1
            adapter.notifyItemChanged(pos)
            val tip = hqStockErrorStringBuilder.toString()
            showCheckFailedDialog(
                tip,
                hqStockErrorGoodsPositions[0]
            )

            return
        }
        // Every failing head-office row has its alarmNum set to its head-office stock plus one
        // before the dialog opens.
        if (hqStockErrorGoodsPositions.size > 1) {
            hqStockErrorGoodsPositions.forEach {
                val goods = adapter.data[it].goodsBean!!
                val hq =
                    if (TextUtils.isEmpty(goods.hqInvent)) "0" else goods.hqInvent
                val hqCount = hq!!.toInt()
                goods.alarmNum = hqCount + 1
                adapter.notifyItemChanged(it)
            }
            val tip = hqStockErrorStringBuilder.toString()
            showCheckFailedDialog(
                tip,
                hqStockErrorGoodsPositions[0]
            )

            return
        }

        // Threshold hits do not block outright. The dialog lets the user change the threshold or
        // confirm, and the check is skipped while ignoreAlarmNum is set.
        if (!ignoreAlarmNum && goodsNumAlarmStringBuilder.isNotEmpty()) {
            // 阈值提示：可调整阈值或确认提交
            goodsNumAlarmStringBuilder.append(getString(R.string.store_loss_report_goods_num_alarm_tip_end))
            // The popup shows up to 10 lines of the threshold message, with a red left button for
            // changing the threshold and a right button for confirming the submit.
            val popwin = TitleTipsCenterPopwin(this)
            popwin.setTips(goodsNumAlarmStringBuilder.toString())
            popwin.setTitle(getString(R.string.store_loss_report_goods_num_alarm_title))
            popwin.setMaxLine(10)
            popwin.setLeftBtnText(getString(R.string.store_loss_report_change_alarm_num))
            popwin.setRightBtnText(getString(R.string.confirm_commit))
            popwin.isLeftRed = true
            // The listener receives the flagged positions, the type and the callback, so the save
            // or submit can go on from the dialog.
            popwin.setHandlerListener(
                CommitOrSavePopwinListener(popwin, goodsNumAlarmGoodsPositions, this, type, afterSaveOrCommit)
            )
            popwin.show()
            return
        }
    }

    // Reached only after all checks pass or are skipped. The edited data is copied into
    // oldReportBean before it is sent.
    setNewDataToOldBean()

    // oldReportBean must be non-null here. afterSaveOrCommit and isForceCommit are passed on
    // unchanged to the view model.
    viewModel.saveOrCommitReport(type, oldReportBean!!, afterSaveOrCommit, isForceCommit)
}
