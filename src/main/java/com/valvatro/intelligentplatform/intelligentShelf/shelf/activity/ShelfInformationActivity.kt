/*
 * Shows one shelf's details on a toolbar screen whose content view comes from a view binding.
 * onCreate inflates the binding, hands the activity to the presenter through init, and wires the
 * back view. setUI, the IShelfInformationView callback, takes a ShelfInfoBean and fills the name,
 * IP label, spot badge, display picture or its placeholder, and a two-column grid of display
 * categories through the nested adapter.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.activity

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.databinding.ActivityShelfInformationBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IShelfInformationView
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ShelfInformationPresenter
import com.valvatro.minisolibrary.utils.GlideUtils

/**
 * 货架信息页面
 */
class ShelfInformationActivity : SPToolbarBaseActivity<ShelfInformationPresenter>(),IShelfInformationView {
    /**
     * Read by getBindingView, so it must be assigned before that is first called, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewBinding: ActivityShelfInformationBinding
    private var shelfInformationAdapter: ShelfInformationAdapter? =null

    override fun getPresenter(): ShelfInformationPresenter {
        return ShelfInformationPresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated before super.onCreate so viewBinding is already set if getBindingView runs
        // during the base class's onCreate.
        viewBinding = ActivityShelfInformationBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        presenter.init(this)
        // Looked up after super.onCreate, once the content view holding view_back exists.
        findViewById<View>(R.id.view_back).setOnClickListener {
            finish()
        }
    }

    override fun getResLayout(): Int {
        // Returns -1 instead of a layout id; getBindingView supplies the content.
        return -1
    }

    override fun getBindingView(): View? {
        return viewBinding.root
    }

    override fun getTitleName(): String? {
        return "货架信息"
    }

    override fun setUI(shelfInfoBean: ShelfInfoBean?) {
        // The non-null assertion throws NullPointerException if setUI gets null.
        viewBinding.tvwShelfName.text = shelfInfoBean!!.shelfName
        // The IP label is set only for a non-empty ipName; otherwise it keeps its layout defaults.
        if(!TextUtils.isEmpty(shelfInfoBean.ipName)){
            viewBinding.tvwIpControlName.text = shelfInfoBean.ipName
            try{
                viewBinding.tvwIpControlName.background = resources.getDrawable(R.drawable.shape_bg_cc2821_round)
            }catch (ex: Resources.NotFoundException){
                ex.printStackTrace()
            }
        }
        // 0 sets text and a bordered badge; 1 only clears the background; any other value leaves
        // both unchanged.
        if(shelfInfoBean.isSpot == 0){
            viewBinding.tvwIspot.text = "无现货"
            viewBinding.tvwIspot.background = resources.getDrawable(R.drawable.shape_bg_cc2821_border_round)
        }else if(shelfInfoBean.isSpot == 1){
            viewBinding.tvwIspot.background = null
        }
        // A null or empty URL shows the placeholder; INVISIBLE keeps the image's space in the
        // layout.
        if(shelfInfoBean.displayPicUrl == null || shelfInfoBean.displayPicUrl?.isEmpty() == true){
            //显示无展示图
            viewBinding.rltShelfPic.visibility = View.VISIBLE
            viewBinding.ivwShelfPic.visibility = View.INVISIBLE
        }else{
            //显示展示图
            viewBinding.rltShelfPic.visibility = View.GONE
            viewBinding.ivwShelfPic.visibility = View.VISIBLE
            GlideUtils.builder(this).url(shelfInfoBean.displayPicUrl).initImg(viewBinding.ivwShelfPic)
        }
        //展示货架展示详情
        shelfInformationAdapter = ShelfInformationAdapter(R.layout.item_shelf_display_detail,shelfInfoBean.displayDetailList,false)
        viewBinding.rvwShelfDisplay.layoutManager = GridLayoutManager(baseContext,2)
        viewBinding.rvwShelfDisplay.adapter = shelfInformationAdapter
    }

    /**
     * hideDetail chooses between the bare displayName and the name followed by its proportion in
     * metres.
     */
    class ShelfInformationAdapter(layoutResId: Int,list: List<DisplayCategoryBean>?,val hideDetail:Boolean) : BaseQuickAdapter<DisplayCategoryBean, BaseViewHolder>(layoutResId,list) {
        override fun convert(helper: BaseViewHolder, item: DisplayCategoryBean) {
            if(hideDetail){
                helper.setText(R.id.tvw_name, item.displayName)
            }else{
                // For displayName "A" and proportion 1.2 the label reads "A  1.2米", with two
                // spaces.
                helper.setText(R.id.tvw_name, item.displayName + "  " + item.proportion + "米")
            }
        }
    }
}
