/*
 * Holds the size rules for placing categories on a shelf whose total size is 8. It also has
 * helpers that turn a sort weight into a label and pick the pen-holder or mirror entry from a
 * list.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.utils

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean
import java.math.BigDecimal

class ShelfConstants {
    /**
     * With a total of 8, DS items of size 1 allow 8 and glasses of size 2 allow 4.
     * calDsCategoryMaxCount(4) gives (8 - 4) / 1 = 4 DS items for the space left, and
     * penHolderMaxCountInIp is 2 - 1 = 1.
     */
    companion object {
        /**
         * 货架布局中所有品类所占总size
         */
        const val totalSize = 8
        /**
         * DS品类所占size
         */
        const val dsCategorySize = 1
        /**
         * DS品类最大数
         */
        const val dsCategoryMaxCount = (totalSize / dsCategorySize)
        /**
         * 共有其他品类所占size
         */
        const val otherSpecCategorySize = 4
        /**
         * 兼容ds品类为0时，显示其他品类的数量 = 2件
         */
        const val otherSpecCategoryMaxNum = 2
        /**
         * 计算兼容ds品类的最大数量，剩余格子用ds品类填充
         */
        fun calDsCategoryMaxCount(usedSize: Int): Int = ((totalSize - usedSize) / dsCategorySize)
        /**
         * 眼镜布局尺寸
         */
        const val eyeGlassesSize = 2
        /**
         * 眼镜放满
         */
        const val eyeGlassesMaxCount = (totalSize / eyeGlassesSize)
        /**
         * ip中眼镜的最大数量
         */
        const val eyeGlassesMaxCountInIp = 3
        /**
         * 品类代码中餐具货架上 笔筒位置品类
         */
         const val penHolderMaxCountInIp = otherSpecCategoryMaxNum - 1 //即最初2个，再减1个 眼镜；
        /**
         * 夹板的布局尺寸
         */
        const val holdPlateSize = 4
        /**
         * 餐具品类编码
         */
        const val tablewareShelfCode = "09"

        /**
         * 有小数点的尺寸货架需要保留的小数位数
         */
        const val shelfProportionPointLength = 3

        /**
         * 品类主数据表格中 品类排序 转换标签
         */
        fun weightToTag(weight: String?): String {
            // A null weight becomes "0", which matches no case and yields "-".
            val decimal = BigDecimal(weight?:"0")
            // compareTo ignores scale, so "3.00" matches the 3 case and "0.50" matches 0.5.
            return when {
                decimal.compareTo(BigDecimal("3")) == 0 -> "畅销品"
                decimal.compareTo(BigDecimal("2")) == 0 -> "换季品"
                decimal.compareTo(BigDecimal("1")) == 0 -> "平销品"
                decimal.compareTo(BigDecimal("0.5")) == 0 -> "滞销品"
                else -> "-"
            }
        }

        /**
         * 笔筒与镜子在查询条件中displayCode
         */
        fun getTableware(list: List<DisplayCategoryBean>):DisplayCategoryBean? {
            var tablewareTypeBean : DisplayCategoryBean? = null
            // The loop stops at the first entry whose displayCode is "2005" or "2016", so
            // whichever comes first in the list wins. An empty list or no match returns null.
            for (typeData in list) {
                if ("2005" == typeData.displayCode) {//笔筒
                    tablewareTypeBean = typeData
                    break
                }
                if ("2016" == typeData.displayCode) {//镜子
                    tablewareTypeBean = typeData
                    break
                }
            }
            return tablewareTypeBean
        }
    }
}
