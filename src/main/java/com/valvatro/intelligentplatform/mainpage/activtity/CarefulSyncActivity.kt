/*
 * Shows a ranking table of card figures for one organisational level, either over a picked date
 * range (TYPE_CAREFUL) or for the current day (TYPE_SYNC), with loading and Excel export done
 * through CarefulSyncActivityVM. Tapping a row's first cell opens another instance one role level
 * lower, with the row's name appended to a " / "-joined navigation path, and starts it for result
 * with request code 999. The path is drawn as a breadcrumb whose earlier segments are clickable.
 * Clicking one returns a target role, and each instance passes that result up and finishes until
 * it reaches the instance whose role equals it. LiveData observers keep the list, date labels,
 * loading state and downloads in step with the view model.
 */
package com.valvatro.intelligentplatform.mainpage.activtity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.base.bean.UserRoleEnum
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.databinding.ActivityCarefulSyncBinding
import com.valvatro.intelligentplatform.mainpage.bean.BCarefulSync
import com.valvatro.intelligentplatform.mainpage.viewmodel.CarefulSyncActivityVM
import com.valvatro.intelligentplatform.utils.BoldTextSpan
import com.valvatro.intelligentplatform.utils.FileViewHelper
import com.valvatro.minisolibrary.activity.BaseActivity
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.bean.DownloadListener
import java.io.File
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date

class CarefulSyncActivity : BaseActivity<BasePresenter<*, *, *>>() {

    /**
     * TYPE_CAREFUL and TYPE_SYNC are the two values of the "type" extra, and SPLIT is the
     * separator between levels in the navigation path.
     */
    companion object {
        const val TYPE_CAREFUL = 1
        const val TYPE_SYNC = 2
        const val KEY_TARGET_ROLE = "targetRole"
        const val SPLIT = " / "
        //打开精选数据
        fun open(
            context: Context,
            type: Int,
            navigation: String = "",
            role: UserRoleEnum = ConfigComponent.getInstance().userRole,
            startTime: Long? = null,
            endTime: Long? = null
        ) {
            // The extra keys here are the ones onCreate reads back; role travels as a Serializable
            // and is read with getSerializableExtra.
            val intent = Intent(context, CarefulSyncActivity::class.java)
                .putExtra("type", type)
                .putExtra("navigation", navigation)
                .putExtra("role", role)

            // The times are added only when given, so onCreate's getLongExtra falls back to -1 and
            // the view model keeps its own default range.
            if (startTime != null) {
                intent.putExtra("startTime", startTime)
            }
            if (endTime != null) {
                intent.putExtra("endTime", endTime)
            }
            context.startActivity(intent)
        }

        /**
         * Unlike open, navigation and role must be passed explicitly, and the activity starts with
         * request code 999, which onActivityResult checks before relaying a breadcrumb jump
         * further up.
         */
        fun openForResult(
            context: Activity,
            type: Int,
            navigation: String,
            role: UserRoleEnum,
            startTime: Long? = null,
            endTime: Long? = null
        ) {
            val intent = Intent(context, CarefulSyncActivity::class.java)
                .putExtra("type", type)
                .putExtra("navigation", navigation)
                .putExtra("role", role)

            if (startTime != null) {
                intent.putExtra("startTime", startTime)
            }
            if (endTime != null) {
                intent.putExtra("endTime", endTime)
            }
            context.startActivityForResult(intent, 999)
        }
    }

    /**
     * Assigned in getBindingView; every view access below goes through it.
     */
    lateinit var binding: ActivityCarefulSyncBinding
    private lateinit var viewModel: CarefulSyncActivityVM
    private lateinit var picker: CalendarPicker
    /**
     * Holds the " / "-joined names from the top level down to this screen; its last segment
     * becomes the module id for the queries.
     */
    private lateinit var navigation: String

    /**
     * Holds the value read from the intent; it selects the title, the query, the export call and
     * the header labels, and it is read again when the export button is clicked.
     */
    var type = TYPE_CAREFUL

    /**
     * Holds the level whose rows this screen lists; it drives getTargetRole, initHeader, the
     * adapter and the role given to drilled-down children.
     */
    private lateinit var role: UserRoleEnum

    override fun getBindingView(): View {
        binding = ActivityCarefulSyncBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Maps the number of breadcrumb levels to climb onto the role of that ancestor screen,
     * counting up from this screen's role along SHOP_ASSISTANT, SHOP_MANAGER, AREA_MANAGER,
     * BIG_AREA_MANAGER. For example, SHOP_ASSISTANT with returnLevel 2 gives AREA_MANAGER. A level
     * of zero, a level past BIG_AREA_MANAGER, or any other starting role falls back to the
     * logged-in user's role from ConfigComponent.
     */
    fun getTargetRole(returnLevel: Int): UserRoleEnum {
        var role = role
        when(role) {
            UserRoleEnum.SHOP_ASSISTANT -> when(returnLevel){
                1->role = UserRoleEnum.SHOP_MANAGER
                2->role = UserRoleEnum.AREA_MANAGER
                3->role = UserRoleEnum.BIG_AREA_MANAGER
                else->role = ConfigComponent.getInstance().userRole
            }
            UserRoleEnum.SHOP_MANAGER -> when(returnLevel){
                1->role = UserRoleEnum.AREA_MANAGER
                2->role = UserRoleEnum.BIG_AREA_MANAGER
                else->role = ConfigComponent.getInstance().userRole
            }
            UserRoleEnum.AREA_MANAGER -> when(returnLevel){
                1->role = UserRoleEnum.BIG_AREA_MANAGER
                else->role = ConfigComponent.getInstance().userRole
            }
            else->role = ConfigComponent.getInstance().userRole
        }
        return role
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(CarefulSyncActivityVM::class.java)

        type = intent.getIntExtra("type", TYPE_CAREFUL)
        navigation = intent.getStringExtra("navigation") ?: ""
        // A missing role extra falls back to the logged-in user's role, so a plain open() call
        // starts at the user's own level.
        role = (intent.getSerializableExtra("role") as UserRoleEnum?) ?: ConfigComponent.getInstance().userRole

        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.setStatusBarColor(this, Color.WHITE)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.root)

        picker = CalendarPicker(this)

        binding.include.viewBack.setOnClickListener {
            finish()
        }

        // Example: for "A / B / C", lastIndexOf(SPLIT) is 5 and adding 3 (the length of SPLIT)
        // gives "C". A path without a separator is used whole and may be empty.
        var moduleId = if (!TextUtils.isEmpty(navigation) && navigation.contains(SPLIT)) {
            navigation.substring(navigation.lastIndexOf(SPLIT) + 3)
        } else {
            navigation
        }

        if (type == TYPE_CAREFUL) {
            binding.include.tvwTitle.text = "精选数据"
            viewModel.getYjCardRanking(moduleId)

            // -1 marks an absent extra, and only positive values overwrite the view model's times.
            var startTime = intent.getLongExtra("startTime", -1)
            var endTime = intent.getLongExtra("endTime", -1)
            if (startTime > 0) {
                viewModel.startTime.value = startTime
                // The label is set here directly and is also kept current by the startTime
                // observer registered further down.
                binding.tvStartTime.text = SimpleDateFormat("MM-dd").format(startTime)
            }
            if (endTime > 0) {
                viewModel.endTime.value = endTime
                binding.tvEndTime.text = SimpleDateFormat("MM-dd").format(endTime)
            }
        } else {
            binding.include.tvwTitle.text = "实时简报"
            // Sync mode hides the date row and queries today's ranking instead.
            binding.flTime.visibility = View.GONE
            viewModel.getYjTodayCardRanking(moduleId)
        }
        binding.include.viewBtnRight.visibility = View.VISIBLE
        binding.include.viewBtnRight.text = "下载全部"
        binding.include.viewBtnRight.setTextColor(Color.parseColor("#2078F0"))
        // The export call is chosen by type at click time; the resulting URL arrives later through
        // the downloadResult observer.
        binding.include.viewBtnRight.setOnClickListener {
            if (type == TYPE_SYNC) {
                viewModel.yjTodayCardRankingExportExcel(moduleId)
            } else {
                viewModel.yjCardRankingExportExcel(moduleId)
            }
        }
        //导航
        val str = applicationContext.getString(R.string.position_1) + "  "

        // Builds the breadcrumb as the prefix P (the position_1 string plus two spaces) followed
        // by navigation. For "X / Y / Z", index starts at P's length. X gets dark bold plus a
        // click span over one character, the next 3 characters (the separator) get bold size 0,
        // and index advances by 4. Y is handled the same way, and the loop stops before the last
        // segment.
        val source: SpannableString = if (navigation.contains(SPLIT)) {
            val split = navigation.split(SPLIT)
            val str = str + navigation
            val sp = SpannableString(str)
            var index = str.length - navigation.length
            var i = 0
            while (i < split.size - 1) {
                // level index captured for this span's click handler
                val current = i
                sp.setSpan(
                    BoldTextSpan().setBoldSize(1).setTextColor(Color.parseColor("#333333")),
                    index,
                    index + split[i].length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                sp.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // With three segments, clicking the first (current 0) gives
                            // returnLevel 2, so two levels are climbed. The key "targetRole" is
                            // the same string as KEY_TARGET_ROLE, which parent instances read in
                            // onActivityResult.
                            var targetRole = getTargetRole(split.size - 1 - current)
                            LogUtils.d(targetRole.name)
                            setResult(Activity.RESULT_OK, Intent().putExtra("targetRole", targetRole))
                            finish()
                        }

                        // The empty override keeps ClickableSpan from applying its default link
                        // colour and underline, so the BoldTextSpan styling shows instead.
                        override fun updateDrawState(ds: TextPaint) {

                        }
                    },
                    index,
                    index + split[i].length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                sp.setSpan(
                    BoldTextSpan().setBoldSize(0),
                    index + split[i].length,
                    index + split[i].length + 3,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // The added 3 is SPLIT's length, which keeps index on the first character of the
                // next segment.
                index += split[i].length + 3
                i++
            }
            // The last segment is the current screen; it is drawn in red and gets no click span.
            sp.setSpan(
                BoldTextSpan().setBoldSize(1).setTextColor(Color.parseColor("#CC2A22")),
                index,
                sp.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )


            // LinkMovementMethod is what routes touches to the ClickableSpans; the transparent
            // highlight hides the tap background.
            binding.tvNavigation.movementMethod = LinkMovementMethod.getInstance()
            binding.tvNavigation.highlightColor = resources.getColor(R.color.transparent)
            sp
        } else {
            // Without a separator, the whole navigation string, possibly empty, is the current
            // level, so it is only styled red and is not clickable.
            val str = str + navigation
            val sp = SpannableString(str)
            sp.setSpan(
                BoldTextSpan().setBoldSize(1).setTextColor(Color.parseColor("#CC2A22")),
                str.length - (navigation.length),
                sp.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE
            )
            sp
        }

        binding.tvNavigation.text = source


        // The picker's selectable range runs from a fixed offset before now up to the view model's
        // endTime. That value must be non-null here, or !! throws.
        var startTimeInit = Date(System.currentTimeMillis() - 15768000000L)
        var endTimeInit = Date(viewModel.endTime.value!!)

        picker.setRangeDate(startTimeInit, endTimeInit)
        // Picking a range stores both ends, which the observers then format, and reloads the
        // ranking for the same module.
        picker.setOnRangeDatePickListener { startDate, endDate ->
            viewModel.startTime.value = startDate.time
            viewModel.endTime.value = endDate.time
            viewModel.getYjCardRanking(moduleId)
        }
        picker.setIntervalNotes("开始", "结束")
        picker.setTitle("选择日期")


        binding.llTime.setOnClickListener {
            showSelectTime()
        }


        // Only taps on tv_text_1 drill down. The child's role is one level lower (BIG_AREA_MANAGER
        // to AREA_MANAGER to SHOP_MANAGER to SHOP_ASSISTANT), and any other role, SHOP_ASSISTANT
        // included, maps to BIG_AREA_MANAGER. The date range is passed only in careful mode, so
        // the child queries the same period.
        binding.listView.addListener { _, view, position ->
            var bean = binding.listView.myAdapter.data[position] as BCarefulSync
            when (view.id) {
                R.id.tv_text_1 -> {
                    CarefulSyncActivity.openForResult(
                        this,
                        type,
                        navigation + " / " + bean.output_name,
                        if (role == UserRoleEnum.BIG_AREA_MANAGER) UserRoleEnum.AREA_MANAGER
                        else if (role == UserRoleEnum.AREA_MANAGER) UserRoleEnum.SHOP_MANAGER
                        else if (role == UserRoleEnum.SHOP_MANAGER) UserRoleEnum.SHOP_ASSISTANT
                        else UserRoleEnum.BIG_AREA_MANAGER,
                        startTime = if (type == TYPE_CAREFUL) viewModel.startTime.value else null,
                        endTime = if (type == TYPE_CAREFUL) viewModel.endTime.value else null
                    )
                }
            }
        }

        // Gives the adapter the same role that initHeader uses, so each row can lay out the
        // columns its header expects.
        binding.listView.myAdapter.apply {
            currentUserRoleEnum = role
        }

        viewModel.data.observe(this, Observer {
            binding.listView.myAdapter.setNewData(it)
        })

        viewModel.startTime.observe(this, Observer {
            binding.tvStartTime.text = SimpleDateFormat("MM-dd").format(Date(it))
        })
        viewModel.endTime.observe(this, Observer {
            binding.tvEndTime.text = SimpleDateFormat("MM-dd").format(Date(it))
        })

        viewModel.isLoading.observe(this, { if (it) showLoading() else hideLoading() })
        viewModel.downloadResult.observe(this, Observer {
            if (TextUtils.isEmpty(it)) {
                return@Observer
            }
            var arr = it.split("?")
            var fileName = if (arr.size >= 2) FileUtils.getFileName(arr[0]) else it
            fileName = URLDecoder.decode(fileName, "utf-8");
            fileName = FileUtils.getFileName(fileName)
            download(it, fileName)
        })
        // Runs last because it reads role and type, which are set above.
        initHeader()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


        // A child that returned a role different from this screen's role means the jump targets a
        // level further up, so the result is passed on and this screen closes. When the roles
        // match, this is the target screen and it stays open.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            val role = data?.getSerializableExtra(KEY_TARGET_ROLE) as UserRoleEnum?
            if (this.role != role) {
                setResult(Activity.RESULT_OK, Intent().putExtra(KEY_TARGET_ROLE, role))
                finish()
            }
        }
    }

    /**
     * Builds the save path as the app's excel directory under getSavePath plus fileName, then
     * hands the download to FileViewHelper with downloadListener.
     */
    private fun download(url: String, fileName: String) {
        var save = if (type == CarefulSyncActivity.TYPE_SYNC) com.valvatro.intelligentplatform.utils.FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shelfInfo/excel/") + fileName else {
            com.valvatro.intelligentplatform.utils.FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shelfInfo/excel/") + fileName
        }
            // Any existing file at the target is deleted first, so the download writes a fresh
            // copy.
            FileUtils.delete(save)
            var path = "" + url
            var gv = FileViewHelper.newInstance(this)
            gv.go(path, save, false, downloadListener)
    }


    /**
     * Resets the header row to five columns with weights summing to 1.0, then relabels them by
     * role and type. Only SHOP_ASSISTANT changes weights and visibility: careful mode keeps four
     * columns, and sync mode hides tvText1 and tvText5, leaving three.
     */
    private fun initHeader() {

        (binding.itemCarefulSync.tvText1.layoutParams as LinearLayout.LayoutParams).weight = 0.27f
        (binding.itemCarefulSync.tvText2.layoutParams as LinearLayout.LayoutParams).weight = 0.20f
        (binding.itemCarefulSync.tvText3.layoutParams as LinearLayout.LayoutParams).weight = 0.20f
        (binding.itemCarefulSync.tvText4.layoutParams as LinearLayout.LayoutParams).weight = 0.20f
        (binding.itemCarefulSync.tvText5.layoutParams as LinearLayout.LayoutParams).weight = 0.13f
        binding.itemCarefulSync.tvText5.visibility = View.VISIBLE
        binding.itemCarefulSync.viewLine5.visibility = View.VISIBLE
        binding.itemCarefulSync.tvText1.gravity = Gravity.CENTER_VERTICAL
        binding.itemCarefulSync.tvText2.gravity = Gravity.CENTER_VERTICAL

        binding.itemCarefulSync.tvText1.resetDefaultText()
        binding.itemCarefulSync.tvText2.resetDefaultText()
        binding.itemCarefulSync.tvText3.resetDefaultText()
        binding.itemCarefulSync.tvText4.resetDefaultText()
        binding.itemCarefulSync.tvText5.resetDefaultText()

        (binding.itemCarefulSync.tvText1).setCompoundDrawables(null, null, null, null)

        // The three manager roles share one layout. They set tvText2 to the open-card total first,
        // and careful mode then replaces it with the annual-card total.
        when (role) {
            UserRoleEnum.SHOP_ASSISTANT -> {
                if (type == TYPE_CAREFUL) {
                    binding.itemCarefulSync.tvText1.text = "开卡时间点"
                    binding.itemCarefulSync.tvText2.text = "年卡总数"
                    binding.itemCarefulSync.tvText3.text = "年卡退款\n总数"
                    binding.itemCarefulSync.tvText4.text = "年卡退款\n率"
                    binding.itemCarefulSync.tvText1.gravity = Gravity.CENTER_VERTICAL
                    binding.itemCarefulSync.tvText2.gravity = Gravity.CENTER

                    (binding.itemCarefulSync.tvText1.layoutParams as LinearLayout.LayoutParams).weight = 0.46f
                    (binding.itemCarefulSync.tvText2.layoutParams as LinearLayout.LayoutParams).weight = 0.28f
                    (binding.itemCarefulSync.tvText3.layoutParams as LinearLayout.LayoutParams).weight = 0.28f
                    (binding.itemCarefulSync.tvText4.layoutParams as LinearLayout.LayoutParams).weight = 0.28f

                    binding.itemCarefulSync.tvText5.visibility = View.GONE
                    binding.itemCarefulSync.viewLine5.visibility = View.GONE
                } else {
                    binding.itemCarefulSync.tvText1.text = "序号"
                    binding.itemCarefulSync.tvText2.text = "开卡时间点"
                    binding.itemCarefulSync.tvText3.text = "年卡数"
                    binding.itemCarefulSync.tvText4.text = "月卡数"
                    binding.itemCarefulSync.tvText1.gravity = Gravity.CENTER
                    binding.itemCarefulSync.tvText2.gravity = Gravity.CENTER_VERTICAL

                    (binding.itemCarefulSync.tvText1.layoutParams as LinearLayout.LayoutParams).weight = 0.12f
                    (binding.itemCarefulSync.tvText2.layoutParams as LinearLayout.LayoutParams).weight = 0.44f
                    (binding.itemCarefulSync.tvText3.layoutParams as LinearLayout.LayoutParams).weight = 0.17f
                    (binding.itemCarefulSync.tvText4.layoutParams as LinearLayout.LayoutParams).weight = 0.17f

                    binding.itemCarefulSync.tvText1.visibility = View.GONE
                    binding.itemCarefulSync.viewLine1.visibility = View.GONE

                    binding.itemCarefulSync.tvText5.visibility = View.GONE
                    binding.itemCarefulSync.viewLine5.visibility = View.GONE

                }
            }
            UserRoleEnum.SHOP_MANAGER -> {
                binding.itemCarefulSync.tvText1.text = "员工工号"
                binding.itemCarefulSync.tvText2.text = "开卡总数"

                if (type == TYPE_CAREFUL) {
                    binding.itemCarefulSync.tvText2.text = "年卡总数"
                    binding.itemCarefulSync.tvText3.text = "年卡退款总数"
                    binding.itemCarefulSync.tvText4.text = "年卡退款率"
                } else {
                    binding.itemCarefulSync.tvText3.text = "年卡总数"
                    binding.itemCarefulSync.tvText4.text = "月卡总数"
                }
                binding.itemCarefulSync.tvText5.text = "排名"
            }
            UserRoleEnum.AREA_MANAGER -> {
                binding.itemCarefulSync.tvText1.text = "门店名称"
                binding.itemCarefulSync.tvText2.text = "开卡总数"

                if (type == TYPE_CAREFUL) {
                    binding.itemCarefulSync.tvText2.text = "年卡总数"
                    binding.itemCarefulSync.tvText3.text = "年卡退款总数"
                    binding.itemCarefulSync.tvText4.text = "年卡退款率"
                } else {
                    binding.itemCarefulSync.tvText3.text = "年卡总数"
                    binding.itemCarefulSync.tvText4.text = "月卡总数"
                }
                binding.itemCarefulSync.tvText5.text = "排名"
            }
            UserRoleEnum.BIG_AREA_MANAGER -> {
                binding.itemCarefulSync.tvText1.text = "小区名称"
                binding.itemCarefulSync.tvText2.text = "开卡总数"
                if (type == TYPE_CAREFUL) {
                    binding.itemCarefulSync.tvText2.text = "年卡总数"
                    binding.itemCarefulSync.tvText3.text = "年卡退款总数"
                    binding.itemCarefulSync.tvText4.text = "年卡退款率"
                } else {
                    binding.itemCarefulSync.tvText3.text = "年卡总数"
                    binding.itemCarefulSync.tvText4.text = "月卡总数"
                }
                binding.itemCarefulSync.tvText5.text = "排名"
            }
            else -> {
                // Covers every role other than the four listed; its labels name the top
                // organisational unit.
                if (type == TYPE_CAREFUL) {
                    binding.itemCarefulSync.tvText1.text = "大区名称"
                    binding.itemCarefulSync.tvText2.text = "年卡总数"
                    binding.itemCarefulSync.tvText3.text = "年卡退卡总数"
                    binding.itemCarefulSync.tvText4.text = "年卡退款率"
                    binding.itemCarefulSync.tvText5.text = "排名"
                } else {
                    binding.itemCarefulSync.tvText1.text = "大区名称"
                    binding.itemCarefulSync.tvText2.text = "开卡总数"
                    binding.itemCarefulSync.tvText3.text = "年卡总数"
                    binding.itemCarefulSync.tvText4.text = "月卡总数"
                    binding.itemCarefulSync.tvText5.text = "排名"
                }
            }
        }
    }

    /**
     * Preselects the current range in the picker, so both times must be non-null when the date row
     * is tapped.
     */
    private fun showSelectTime() {
        picker.setSelectedDate(viewModel.startTime.value!!, viewModel.endTime.value!!)
        picker.show()
    }

    /**
     * Only onFinish acts: it offers the downloaded file through the system share sheet, while
     * start, progress and failure are ignored.
     */
    val downloadListener: DownloadListener = object : DownloadListener {
        override fun onStart() {}
        override fun onProgress(progress: Int) {}
        override fun onFinish(path: String) {
            val builder = StrictMode.VmPolicy.Builder()
            StrictMode.setVmPolicy(builder.build())
            builder.detectFileUriExposure()
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(path)))
            shareIntent.type = "*/*"
            startActivity(Intent.createChooser(shareIntent, "分享"))
        }

        override fun onFail(errorInfo: String) {}
    }
}
