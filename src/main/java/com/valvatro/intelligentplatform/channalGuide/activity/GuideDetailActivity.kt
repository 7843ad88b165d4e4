/*
 * Shows one guide's detail document. The GuideBean from the launch extras supplies the title and
 * also the URL and format given to a PdfFragment placed in fl_content. For a guide not yet read,
 * it asks the presenter for the detail by id. Callers launch it through startActivity, which packs
 * the bean under KEY_BEAN.
 */
package com.valvatro.intelligentplatform.channalGuide.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseActivity
import com.valvatro.intelligentplatform.channalGuide.bean.GuideBean
import com.valvatro.intelligentplatform.channalGuide.fragment.PdfFragment
import com.valvatro.intelligentplatform.channalGuide.presenter.GuideDetailPresenter
import com.valvatro.intelligentplatform.component.NavigationComponent

class GuideDetailActivity : SPToolbarBaseActivity<GuideDetailPresenter>() {
    var guideBean: GuideBean? = null
    override fun getPresenter() = GuideDetailPresenter()
    /**
     * A null bean or title gives the text "null", since toString is called on the nullable value.
     */
    override fun getTitleName(): String = guideBean?.title.toString()
    override fun getResLayout(): Int = R.layout.activity_pdf
    override fun getBindingView(): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bean is read before super.onCreate so that it is already set while the base class's
        // onCreate runs.
        intent?.extras?.getSerializable(KEY_BEAN)?.let {
            guideBean = it as GuideBean?
        }
        super.onCreate(savedInstanceState)
        val pdfFragment = PdfFragment.getInstance(guideBean?.detailsUrl, guideBean?.detailsUrlFormat)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        if (pdfFragment.isAdded) transaction.show(pdfFragment).commit() else
            transaction.add(R.id.fl_content, pdfFragment).show(pdfFragment).commit()
        // A null bean, or one already marked read, makes no detail request.
        if (guideBean != null) if (!guideBean!!.isReadBy) {
            presenter.getDetail(guideBean?.id)
        }
    }

    companion object {
        private const val KEY_BEAN = "KEY_BEAN"
        fun startActivity(context: Context?, guideBean: GuideBean?) {
            Bundle().apply {
                putSerializable(KEY_BEAN, guideBean)
                NavigationComponent(context).readyGo(GuideDetailActivity::class.java, this)
            }
        }
    }
}
