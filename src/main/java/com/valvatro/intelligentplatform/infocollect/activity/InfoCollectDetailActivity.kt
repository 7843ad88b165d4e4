/*
 * Shows one info-collection task and lets the user save or submit its answers. The task id comes
 * from router injection or the "id" intent extra and is handed to InfoCollectDetailViewModel,
 * which loads the data. LiveData observers registered in bindUi carry the ViewModel's results back
 * to the screen: the list for liveView's adapter, the loading state, the task status and commit
 * progress. Both buttons send the adapter's current dataList back through viewModel.commit, each
 * with its own status constant. A tap outside a focused EditText hides the keyboard.
 */
package com.valvatro.intelligentplatform.infocollect.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.SPToolbarBaseFragmentActivity
import com.valvatro.intelligentplatform.databinding.ActivityInfoCollectDetailBinding
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_COMMIT
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_DELAYCOMMIT
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_EXPIRED
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_SAVE
import com.valvatro.intelligentplatform.infocollect.bean.TASK_STATUS_STOP
import com.valvatro.intelligentplatform.infocollect.viewmodel.InfoCollectDetailViewModel
import com.valvatro.intelligentplatform.monitor.PageInfoBean
import com.valvatro.intelligentplatform.view.PopwinHandlerListener2
import com.valvatro.intelligentplatform.view.TitleTipsCenterPopwin
import com.valvatro.minisolibrary.base.BasePresenter

class InfoCollectDetailActivity : SPToolbarBaseFragmentActivity<BasePresenter<*, *, *>?>() {

    private lateinit var viewBinding: ActivityInfoCollectDetailBinding
    private lateinit var viewModel: InfoCollectDetailViewModel

    @JvmField
    var id: String? = null

    @JvmField
    var needLogin: String? = null

    override fun getBindingView(): View = viewBinding.root

    override fun onCreate(savedInstanceState: Bundle?) {
        // getBindingView reads the lateinit viewBinding, so it is assigned before super.onCreate
        // to make sure it is set before anything calls getBindingView.
        viewBinding = ActivityInfoCollectDetailBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        // Fills id and needLogin from the intent extras through the matching Autowired injector.
        ARouter.getInstance().inject(this)
        viewModel = ViewModelProvider(this)[InfoCollectDetailViewModel::class.java]
        bindUi()
        // The injected id is used first, then the raw "id" extra, and otherwise an empty string,
        // so taskId is never null.
        val taskId = id ?: intent.getStringExtra("id") ?: ""
        viewModel.taskId = taskId
        viewModel.getData()
        // Saving commits the current dataList without asking for confirmation.
        viewBinding.btnSave.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            viewModel.commit(viewModel.taskId, TASK_STATUS_SAVE, viewBinding.liveView.adapter.dataList)
        }
        viewBinding.btnOk.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            // The confirm dialog appears only while the task has not expired. An expired task
            // commits straight away.
            if (!viewModel.isExpire()) {
                XPopup.Builder(this)
                    .asConfirm("", "确定要提交内容？") {
                        viewModel.commit(viewModel.taskId, TASK_STATUS_COMMIT, viewBinding.liveView.adapter.dataList)
                    }
                    .show()
            } else {
                viewModel.commit(viewModel.taskId, TASK_STATUS_COMMIT, viewBinding.liveView.adapter.dataList)
            }
        }
    }

    fun showReadFileTip() {
        val popwin = TitleTipsCenterPopwin(this)
        popwin.setRightBtnText(getString(R.string.confirm)).setTips(getString(R.string.need_read_file_tip)).setTitle(getString(R.string.need_read_file_title)).setConfirmMode().setHandlerListener(object : PopwinHandlerListener2 {
                override fun onConfirm(view: BasePopupView) {
                    view.dismiss()
                }

                override fun onCancel(view: BasePopupView) {}
            })
        popwin.show()
    }

    private fun bindUi() {
        viewModel.listData.observe(this) { list ->
            viewBinding.liveView.adapter.setData(list)
        }
        viewModel.commitStatus.observe(this) { it ->
            showUploadTip(it)
        }
        viewModel.isLoading.observe(this) {
            if (it) {
                showLoading()
            } else hideLoading()
        }
        // Status -2 closes the page. An expired or stopped task hides the whole bottom bar, and a
        // stopped one also shows detailBean's stopReason. A committed task keeps only the OK
        // button unless it has expired. Any other status hides the bar only when the task has
        // expired.
        viewModel.status.observe(this) {
            when (it) {
                -2 -> {
                    finish()
                }

                TASK_STATUS_EXPIRED, TASK_STATUS_STOP -> {
                    viewBinding.llBottom.visibility = View.GONE
                    if (it == TASK_STATUS_STOP) {
                        val popwin = TitleTipsCenterPopwin(this)
                        popwin.setConfirmMode().setRightBtnText(getString(R.string.confirm))
                            .setTitle("任务停止通知").setTips(viewModel.detailBean?.stopReason)
                            .setHandlerListener(object : PopwinHandlerListener2 {
                                override fun onConfirm(view: BasePopupView) {
                                    view.dismiss()
                                }

                                override fun onCancel(view: BasePopupView) {
                                }
                            })
                        popwin.show()
                    }
                }

                TASK_STATUS_COMMIT, TASK_STATUS_DELAYCOMMIT -> {
                    if (viewModel.isExpire()) {
                        viewBinding.llBottom.visibility = View.GONE
                    } else {
                        viewBinding.btnSave.visibility = View.GONE
                    }
                }

                else -> {
                    if (viewModel.isExpire()) {
                        viewBinding.llBottom.visibility = View.GONE
                    }
                }
            }
        }
        // Once allReadData reports true, the ViewModel is told to mark the task as read.
        viewModel.allReadData.observe(this) {
            if (it) {
                viewModel.setRead()
            }
        }
    }

    /**
     * A single progress popup is reused across commit updates. Null means none is showing, so the
     * next tip creates a new one.
     */
    private var mUploadImageLoadingPopup: LoadingPopupView? = null
    private fun showUploadTip(tip: String) {
        if (TextUtils.isEmpty(tip)) {
            return
        }
        // A popup is created only by the first non-empty tip. A failure tip that arrives with no
        // popup open is ignored instead of opening a spinner.
        if (mUploadImageLoadingPopup == null) {
            if (tip == "STATUS_UPLOAD_FAIL") return
            mUploadImageLoadingPopup = XPopup.Builder(this).dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asLoading(
                    tip, com.valvatro.intelligentplatform.R.layout.view_loading,
                    LoadingPopupView.Style.Spinner
                )
            mUploadImageLoadingPopup?.show()
            // The cancel view is looked up 200 ms after show. Tapping it cancels commitJob and
            // clears the field.
            mUploadImageLoadingPopup?.postDelayed({
                mUploadImageLoadingPopup?.findViewById<TextView>(com.valvatro.intelligentplatform.R.id.tv_cancel)
                    ?.setOnClickListener {
                        viewModel.commitJob?.cancel()
                        mUploadImageLoadingPopup?.dismiss()
                        mUploadImageLoadingPopup = null
                    }
            }, 200L)
        }
        // Final tips dismiss the popup after 500 ms. For example, "STATUS_SAVE_SUCCESS" arriving
        // with no popup first creates one titled with that text, then schedules the dismiss, shows
        // the toast and finishes at once.
        if (tip == "STATUS_UPLOAD_SUCCESS" || tip == "STATUS_UPLOAD_FAIL" || tip == "STATUS_SAVE_SUCCESS" || tip == "STATUS_COMMIT_SUCCESS") {
            mUploadImageLoadingPopup?.postDelayed({
                mUploadImageLoadingPopup?.dismiss()
                mUploadImageLoadingPopup = null
            }, 500L)
            if (tip == "STATUS_SAVE_SUCCESS") {
                ToastUtils.showShort("保存成功")
                finish()
            }
            if (tip == "STATUS_COMMIT_SUCCESS") {
                ToastUtils.showShort("提交成功")
                finish()
            }
        } else {
            // Any other tip only replaces the title of the open popup, for example a progress
            // message.
            mUploadImageLoadingPopup?.setTitle(tip)
        }
    }

    /**
     * This screen uses no presenter. Its data flows through the ViewModel.
     */
    override fun getPresenter(): BasePresenter<Any, Any, Any>? {
        return null
    }

    override fun getResLayout(): Int = -1

    override fun getTitleName(): String = "任务详情"

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) { //把操作放在用户点击的时候
            val v = currentFocus //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideKeyboard(v, ev)) { //判断用户点击的是否是输入框以外的区域
                KeyboardUtils.hideSoftInput( //收起键盘
                    this
                )
                v?.clearFocus() //清除焦点
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 判断用户点击的是否是输入框以外的区域
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // The bounds check uses strict comparisons, so a tap on an edge counts as outside. For
        // example, take an EditText at screen (100,200) that is 300×50: a tap at (150,220) is
        // inside and returns false, while (150,260) is outside and returns true. Any focused view
        // that is not an EditText returns false.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationOnScreen(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.rawX > left && event.rawX < right
                    && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    override fun trackOnCreate() {
    }

    /**
     * The page name and route come from the InfoCollectDetail entry, so this screen is reported
     * under that entry.
     */
    override fun currentPage(): String {
        return PageInfoBean.InfoCollectDetail.pageName
    }

    override fun pageRoute(): String {
        return PageInfoBean.InfoCollectDetail.routePath
    }

    companion object {
        /**
         * The id goes in the "id" extra, which both the injector and the fallback in onCreate
         * read.
         */
        fun launch(context: Context, id: String) {
            val intent = Intent(context, InfoCollectDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

}
