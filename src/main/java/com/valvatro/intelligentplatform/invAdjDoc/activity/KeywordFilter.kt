/*
 * Predicate that keeps a goods detail when the search key occurs in its barcode, name or SKU code.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import android.text.TextUtils
import com.valvatro.intelligentplatform.invAdjDoc.bean.TemplateTypeDetailBean

internal class KeywordFilter(
	private val searchKey: String,
): (TemplateTypeDetailBean.Detail) -> Boolean {
	override fun invoke(goodsInfo: TemplateTypeDetailBean.Detail): Boolean {
		// An empty key keeps every item; otherwise matching is a case-sensitive substring test,
		// e.g. "12" matches barcode "6912".
		return (
			TextUtils.isEmpty(searchKey)
				|| !TextUtils.isEmpty(goodsInfo.productSkuBarCode) && goodsInfo.productSkuBarCode.contains(searchKey)
				|| !TextUtils.isEmpty(goodsInfo.productSkuName) && goodsInfo.productSkuName.contains(searchKey)
				|| !TextUtils.isEmpty(goodsInfo.productSkuCode) && goodsInfo.productSkuCode.contains(searchKey)
		)
	}
}
