/*
 * After data loads, scrolls to and highlights the first adapter item whose SKU code equals the
 * given goods code.
 */
package com.valvatro.intelligentplatform.invAdjDoc.activity

import android.text.TextUtils

internal class AfterGetDataAction(
	private val firstGoodsCode: String?,
	private val activity: TemplateTypeDetailActivity,
): () -> Unit {
	override fun invoke() {
		if (!TextUtils.isEmpty(firstGoodsCode)) {
			 // If no item matches, nothing happens.
			 activity.mAdapter.data.firstOrNull { productSkuInfo -> productSkuInfo.productSkuCode == firstGoodsCode }?.let {
				 activity.scrollAndItemTwinkle(activity.mAdapter.data.indexOf(it))
			 }
		}
	}
}
