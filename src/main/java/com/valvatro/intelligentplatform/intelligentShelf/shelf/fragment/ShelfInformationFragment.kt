/*
 * Shows one shelf's details inside ShelfDetailPageActivity. onCreate asks the presenter for the
 * shelf info from that activity and keeps it in shelfInfoBean. Each onResume passes that same bean
 * to setUI, which fills the name, IP tag, spot status and picture. setUI then builds a new adapter
 * over the display detail list and shows it in a two-column grid. lazyLoad does nothing, so no
 * data is loaded after onCreate.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.fragment

import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPLazyBaseFragment
import com.valvatro.intelligentplatform.databinding.ActivityShelfInformationBinding
import com.valvatro.intelligentplatform.intelligentShelf.shelf.activity.ShelfDetailPageActivity
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.ShelfInfoBean
import com.valvatro.intelligentplatform.intelligentShelf.shelf.iview.IShelfInformationView
import com.valvatro.intelligentplatform.intelligentShelf.shelf.presenter.ShelfDetailPagePresenter
import com.valvatro.minisolibrary.utils.GlideUtils

class ShelfInformationFragment : SPLazyBaseFragment<ShelfDetailPagePresenter>(), IShelfInformationView {

    /**
     * Bound from rootView in onFragmentCreateView; it is lateinit, so setUI must not run before
     * that binding happens.
     */
    lateinit var viewBinding: ActivityShelfInformationBinding

    private var shelfInformationAdapter: ShelfInformationAdapter? = null

    /**
     * Fetched once in onCreate and reused by every onResume; it is not fetched again while the
     * fragment lives.
     */
    var shelfInfoBean :ShelfInfoBean? = null

    override fun getResLayout() =
        R.layout.activity_shelf_information

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        viewBinding = ActivityShelfInformationBinding.bind(rootView)
    }

    override fun getPresenter() = ShelfDetailPagePresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast requires the host to be ShelfDetailPageActivity; any other host makes it throw
        // ClassCastException.
        shelfInfoBean = presenter.getShelfInfo(activity as ShelfDetailPageActivity)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this fragment redraws the views and replaces the
        // adapter with a fresh one built from the same bean.
        setUI(shelfInfoBean)
    }

    override fun lazyLoad() {

    }

    /**
     * The bean is required here: a null argument throws at the !! on the next line.
     */
    override fun setUI(shelfInfoBean: ShelfInfoBean?) {
        viewBinding.lyCommonTitle.cltTitleBg.visibility = View.GONE
        viewBinding.tvwShelfName.text = shelfInfoBean!!.shelfName
        // The IP tag text and red rounded background are set only when ipName is non-empty;
        // otherwise the view keeps what the layout gives it. A missing drawable is only printed,
        // not rethrown.
        if (!TextUtils.isEmpty(shelfInfoBean.ipName)) {
            viewBinding.tvwIpControlName.text = shelfInfoBean.ipName
            try {
                viewBinding.tvwIpControlName.background =
                    resources.getDrawable(R.drawable.shape_bg_cc2821_round)
            } catch (e: Resources.NotFoundException) {
                e.printStackTrace()
            }
        }
        // isSpot 0 sets the no-stock label and a bordered background; 1 clears only the background
        // and leaves the text as it is; any other value changes nothing.
        if (shelfInfoBean.isSpot == 0) {
            viewBinding.tvwIspot.text = "无现货"
            viewBinding.tvwIspot.background =
                resources.getDrawable(R.drawable.shape_bg_cc2821_border_round)
        } else if (shelfInfoBean.isSpot == 1) {
            viewBinding.tvwIspot.background = null
        }
        // With a non-empty URL the placeholder is hidden and the image is loaded by GlideUtils;
        // otherwise the placeholder shows and the image becomes INVISIBLE, which keeps its layout
        // space.
        if (null != shelfInfoBean.displayPicUrl && shelfInfoBean.displayPicUrl.isNotEmpty()) {
            viewBinding.rltShelfPic.visibility = View.GONE
            viewBinding.ivwShelfPic.visibility = View.VISIBLE
            GlideUtils.builder(this)
                .url(shelfInfoBean.displayPicUrl)
                .initImg(viewBinding.ivwShelfPic)

        } else {
            viewBinding.rltShelfPic.visibility = View.VISIBLE
            viewBinding.ivwShelfPic.visibility = View.INVISIBLE
        }
        // A new adapter is built on each call; a null displayDetailList is passed straight to
        // BaseQuickAdapter.
        shelfInformationAdapter =
            ShelfInformationAdapter(R.layout.item_shelf_display_detail, shelfInfoBean.displayDetailList)
        viewBinding.rvwShelfDisplay.layoutManager = GridLayoutManager(activity,2)
        viewBinding.rvwShelfDisplay.adapter = shelfInformationAdapter
    }

    class ShelfInformationAdapter(layoutResId: Int, list: List<DisplayCategoryBean>?) : BaseQuickAdapter<DisplayCategoryBean, BaseViewHolder>(
        layoutResId,
        list
    ) {
        override fun convert(helper: BaseViewHolder, item: DisplayCategoryBean) {
            // For example, displayName "A" and proportion 1.5 give "A  1.5米", with two spaces
            // between the parts.
            helper.setText(R.id.tvw_name, item.displayName + "  " + item.proportion + "米")
        }
    }
}
