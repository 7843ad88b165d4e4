/*
 * Shows the signed-in user's profile page and connects its actions to MeFragmentVM. When the view
 * is created, binUi fills in the name, role and version fields. It also sets click handlers for
 * avatar picking, message settings, logout, the version check and cache clearing, and subscribes
 * to the view model's LiveData. Clicks call view model methods, and the results come back through
 * those observers, which update the view or the stored user info, or open the login screen.
 * onHiddenChanged is the refresh step: it reloads the cache size and avatar on creation, on
 * resume, when the page is shown again and after a cache clear.
 */
package com.valvatro.intelligentplatform.mainpage.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.valvatro.intelligentplatform.CustomApplication
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.component.ConfigComponent
import com.valvatro.intelligentplatform.component.DistributeUpdateComponent
import com.valvatro.intelligentplatform.component.NavigationComponent
import com.valvatro.intelligentplatform.component.UpdateComponent
import com.valvatro.intelligentplatform.databinding.FragmentMeBinding
import com.valvatro.intelligentplatform.login.activity.LoginActivity
import com.valvatro.intelligentplatform.mainpage.viewmodel.MeFragmentVM
import com.valvatro.intelligentplatform.setting.activity.MsgSettingActivity
import com.valvatro.intelligentplatform.utils.GlideEngine
import com.valvatro.minisolibrary.base.BasePresenter
import com.valvatro.minisolibrary.fragment.BaseFragment
import com.valvatro.minisolibrary.utils.ListUtils

class MeFragment : BaseFragment<BasePresenter<Any, Any, Any>?>() {
    private var updateComponent: DistributeUpdateComponent?=null
    private lateinit var binding: FragmentMeBinding
    lateinit var viewModel: MeFragmentVM
    override fun createViewBinding(): FragmentMeBinding {
        // The binding is kept in a field because binUi, the observers and onHiddenChanged all
        // write to its views.
        binding = FragmentMeBinding.inflate(LayoutInflater.from(context))
        return binding
    }

    override fun onFragmentCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // The view model must exist before binUi runs, since the click handlers and observers use
        // it.
        viewModel= ViewModelProvider(this).get(MeFragmentVM::class.java)
        binUi()
        // Runs the first load of the cache size and avatar, because nothing else triggers it on
        // creation.
        onHiddenChanged(false)
    }
    private fun binUi(){
        // With no stored user info, nothing below runs, so no click handler or observer is set up
        // at all.
        if (ConfigComponent.getInstance().getUserInfo()==null)
            return
        binding.tvName.text = ConfigComponent.getInstance().getUserInfo().loginName
        binding.tvRole.text = ConfigComponent.getInstance().getUserRole().displayName
        binding.tvDes.text = ConfigComponent.getInstance().getUserInfo().displayName
        binding.tvVersion.text = "V2.6.1"
        binding.ivImage.setOnClickListener {
            PictureSelector.create(context as Activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1) //单选为 1，多选为 > 1
                .isEnableCrop(true) //是否开启剪切功能
                .withAspectRatio(1, 1)
                .imageEngine(GlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: MutableList<LocalMedia>?) {
                        if (ListUtils.isEmptyList(result)){
                            return
                        }
                        // Cropping is enabled, so the cropped file path is sent rather than the
                        // original image.
                        viewModel.updateHeaderImage(result!![0].cutPath)
                    }
                    override fun onCancel() {
                    }
                })

        }
        binding.llMessageSetting.setOnClickListener {
            NavigationComponent(context)
                .readyGo(MsgSettingActivity::class.java)
        }

        binding.llDataDownload.setOnClickListener {

        }
        binding.btnLoginOut.setOnClickListener {
            XPopup.Builder(context)
                .asConfirm("", "确定退出登录？") {
                    viewModel.logout()
                }.show()

        }
        binding.llVersion.setOnClickListener {
            context?.let {
                // The component is created once and reused, so onDestroy can cancel whatever
                // download it started.
                if (updateComponent == null) {
                    updateComponent = DistributeUpdateComponent(it)
                }
                updateComponent!!.checkUpdate(null)
            }
        }
        binding.llCache.setOnClickListener {
            XPopup.Builder(context)
                .asConfirm("","确定清除缓存？",object :OnConfirmListener{
                    override fun onConfirm() {
                        viewModel.cleanCache()
                    }

                }).show()
        }

        viewModel.hasNewVersion
            .observe(this, Observer<Boolean> {
               if (it){
                   var updateComponent=UpdateComponent(context)
                   updateComponent.execute()
               }
            })
        // The session is cleared once the logout request has carried its token to the server.
        viewModel.logoutStatus
            .observe(this, Observer<Boolean> {
                if (it) {
                    ConfigComponent.getInstance().loginOut()
                    // Uses the application context, so the navigation does not depend on this
                    // fragment's context.
                    NavigationComponent(CustomApplication.mApplication)
                        .readyGo(LoginActivity::class.java)
                }
            })
        viewModel.isLoading
            .observe(this, Observer<Boolean> {
                if (it){
                    showLoading()
                }else{
                    hideLoading()
                }
            })

        viewModel.headerImage
            .observe(this, Observer<String> {
                    Glide.with(this@MeFragment)
                        .load(it)
                        .placeholder(R.drawable.ic_default_head)
                        .into(binding.ivImage)

                // The new URL is written into the stored user info and saved again through
                // loginSucc, so later calls to onHiddenChanged load the new avatar. The !! can
                // only be reached if user info existed when binUi ran.
                var userInfo=ConfigComponent.getInstance().getUserInfo()
                userInfo!!.appHeadUrl=it
                ConfigComponent.getInstance().loginSucc(userInfo)
            })

        viewModel.cleanCache
            .observe(this, Observer<Boolean> {
                // Reruns the refresh whatever value arrives, so the cache label shows the size
                // after clearing.
                onHiddenChanged(false)
            })

        viewModel.cacheSize
            .observe(this, Observer<String> {
                binding.tvCache.text=""+it
            })
    }
    /**
     * Besides the framework's show and hide calls, this is also called directly as a refresh with
     * false. When no user info is stored, Glide gets a null model and shows the default head
     * image.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden){
            viewModel.refreshCacheSize()

            Glide.with(this)
                .load(ConfigComponent.getInstance().getUserInfo()?.appHeadUrl)
                .placeholder(R.drawable.ic_default_head)
                .into(binding.ivImage)

        }
    }

    override fun onDestroy() {
        if (updateComponent!=null){
            // Stops any download from the version check before the fragment is torn down.
            updateComponent?.cancelDownload()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the foreground, so a cache or avatar change made elsewhere
        // is shown.
        onHiddenChanged(false)
    }
}
