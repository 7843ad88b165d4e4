/*
 * Builds a flow that emits one list of offline goods, filtered by selected categories and by a
 * barcode or name search. It loads offline category and goods data into the view model's fields.
 * It then expands each selected category down the tree into a set of fourth-level codes. Finally
 * it keeps goods whose tinyClassCode is in that set and whose barCodes or productSkuName contain
 * the search text.
 */
package com.valvatro.intelligentplatform.invAdjDoc.vm

import android.text.TextUtils
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean
import kotlinx.coroutines.flow.flow

suspend fun queryGoodsFlow(vm: InventoryAdjustGoodsListActivityVM, categorys: ArrayList<Map<String, String>>?, barCodeOrGoodsName: String?) = flow<List<TemplateTypeDetailBean.Detail>?> {
    // results are not used here; the offline data is read from the view model's fields below
    vm.getOffLineCategory()
    vm.getOffLineGoodsData()
    // Collects fourth-level category codes; a good matches when its tinyClassCode is in this set.
    val set = HashSet<String>()
    if (!categorys.isNullOrEmpty()) {
        for (map in categorys) {
            val code = map["categoryCode"] as String
            // Each type sets the tree depth at which the code is matched, then descends to the
            // fourth level; other types add nothing.
            when (map["categoryType"]) {
                // 大类
                "1" -> {
                    // Matches top-level nodes, then flattens three levels of children.
                    val data =
                            vm.mOffLineCategoryBean!!.data!!.asSequence().filter { it.ctgCode == code }
                                    .flatMap { it.children }.flatMap { it.children }
                                    .flatMap { it.children }
                    for (u in data) {
                        set.add(u.ctgCode)
                    }
                }
                // 中类
                "2" -> {
                    for (u in vm.mOffLineCategoryBean!!.data!!.asSequence()
                            .flatMap { it.children }.filter { it.ctgCode == code }
                            .flatMap { it.children }.flatMap { it.children }) {
                        set.add(u.ctgCode)
                    }
                }
                // 小类
                "3" -> {
                    for (u in vm.mOffLineCategoryBean!!.data!!.asSequence()
                            .flatMap { it.children }.flatMap { it.children }
                            .filter { it.ctgCode == code }.flatMap { it.children }) {
                        set.add(u.ctgCode)
                    }
                }
                "4" -> {
                    // Type 4 codes are added as given, with no tree lookup.
                    set.add(code)
                }
            }
        }
    }

    // With no categories and no text, the loaded list is emitted unchanged, so it may be null.
    if (set.isEmpty() && TextUtils.isEmpty(barCodeOrGoodsName)) {
        emit(vm.mOffLineGoodsData)
    } else if (set.isEmpty()) {
        emit(vm.mOffLineGoodsData!!.asSequence().filter {
            // Case-insensitive substring match on barcodes first, then on the SKU name.
            return@filter if (it.barCodes.uppercase().contains(barCodeOrGoodsName!!.uppercase())) {
                true
            } else it.productSkuName.uppercase().contains(barCodeOrGoodsName.uppercase())

        }.toMutableList())
    } else if (TextUtils.isEmpty(barCodeOrGoodsName)) {
        emit(vm.mOffLineGoodsData!!.asSequence().filter {
            return@filter set.contains(it.tinyClassCode)
        }.toMutableList())
    } else {
        emit(vm.mOffLineGoodsData!!.asSequence().filter {
            return@filter if (it.barCodes.uppercase().contains(barCodeOrGoodsName!!.uppercase())) {
                true
            } else it.productSkuName.uppercase().contains(barCodeOrGoodsName.uppercase())
        }.filter { set.contains(it.tinyClassCode) }.toMutableList())
    }
}
