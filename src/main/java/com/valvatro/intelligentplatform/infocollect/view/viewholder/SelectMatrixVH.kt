/*
 * Binds a matrix-choice question: it renders the title and value, builds a fresh
 * SelectMatrixAdapter and restores saved choices into its per-row adapters. When matrixBeanList
 * has entries, the first entry's data is measured against the adapter's recyclerViewWidth to
 * decide whether a cover image shows. A callback then ties the cover, the option choices and the
 * editability check to this holder. Choices flow back through onSelect into data.option, which in
 * turn drives the marked positions on the next bind.
 */
package com.valvatro.intelligentplatform.infocollect.view.viewholder

import android.view.View
import com.valvatro.intelligentplatform.databinding.ItemInfoCollectSelectMatrixBinding
import com.valvatro.intelligentplatform.infocollect.adapter.SelectMatrixAdapter
import com.valvatro.intelligentplatform.infocollect.adapter.SelectMatrixCheckBoxAdapter
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail
import com.valvatro.intelligentplatform.infocollect.view.InfoCollectDetailList
import com.valvatro.intelligentplatform.utils.RichTextUtils

class SelectMatrixVH(val binding: ItemInfoCollectSelectMatrixBinding):
    InfoCollectDetailList.VH(binding.root) {
    override fun bind(data: InfoCollectDetail.TempBean, position: Int) {
        RichTextUtils.setInfoCollectRichTitle(
            data.name,
            data.isRequired==1,
            "",
            binding.tvTitle
        )

        binding.tvDetail.text= data.value


        val context=binding.root.context
        // A new adapter is made on every bind, so its callback and state belong only to the
        // current item.
        val adapter = SelectMatrixAdapter(context)


        data.matrixBeanList?.let {
            if(it.isNotEmpty()){
                var matrixBean = it.get(0)
                val contentWidth: Int = adapter.measureItemWidth(matrixBean.data!!)
                // The cover is only needed when the row is wider than the list; it then hides once
                // scrolling reaches the end and shows again otherwise.
                val needShowCover = contentWidth > adapter.recyclerViewWidth
                if (needShowCover) {
                    binding.ivCover.visibility = View.VISIBLE
                } else {
                    binding.ivCover.visibility = View.GONE
                }
                adapter.callBack = (object : SelectMatrixAdapter.CallBack {
                    override fun onScroll(isBottom: Boolean) {
                        if(!needShowCover){
                            return
                        }
                        if (isBottom) {
                            binding.ivCover.visibility = View.GONE
                        } else {
                            binding.ivCover.visibility = View.VISIBLE
                        }
                    }

                    // Writes the choice into every option whose titleSort and valueSort both
                    // match, so the state is read back on the next bind.
                    override fun onSelect(titleSort: Int, valueSort: Int, choose: Int) {
                        data.option.forEachIndexed { index, s ->
                            if (s.titleSort == titleSort && s.valueSort == valueSort) {
                                s.choose = choose
                            }
                        }
                    }

                    override fun checkEditable(): Boolean {
                        return this@SelectMatrixVH.checkEditable()
                    }
                })
            }

        }

        binding.rv.adapter = adapter
        adapter.setNewData(data.matrixBeanList, binding.rv.context)

        data.option.forEachIndexed { index, bean ->
            if (bean.choose == 1) {
               // Both the adapter array and matrixBeanList are indexed at titleSort + 1, e.g.
               // titleSort 0 reads entry 1; a null adapter is skipped by the safe calls.
               var adapter1 = adapter.mAdapterArray.get(bean.titleSort + 1) as SelectMatrixCheckBoxAdapter?
                if (data.matrixBeanList.get(bean.titleSort + 1).isSingle) {
                    adapter1?.also {
                        it.selectPosition = bean.valueSort
                    }
                } else {
                   adapter1?.also {
                        it.selectPositionSet
                            ?.add(bean.valueSort)
                   }

                }
                adapter1?.notifyDataSetChanged()
            }
        }


    }
}
