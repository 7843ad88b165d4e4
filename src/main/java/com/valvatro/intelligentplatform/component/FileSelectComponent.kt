/*
 * Requests runtime permissions through RxPermissions, then opens a file picker, a photo picker or
 * the camera from the Activity passed in, and turns the returned Intents into Files handed to
 * OnAddPicListener. The host Activity must forward its own onActivityResult to this component's
 * onActivityResult, which tells the flows apart by the request codes in the companion object plus
 * 203 for cropping. Taking a photo stores the target File and Uri in fields that the result
 * handler reads later, so the same instance that started the camera must receive its result. When
 * isCrop is true, a camera result goes on to the cropping screen and comes back through onCrop
 * instead of onTakePhoto.
 */
package com.valvatro.intelligentplatform.component

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore

import androidx.core.content.FileProvider

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity

import com.blankj.utilcode.util.ToastUtils
import com.github.gzuliyujiang.filepicker.FilePicker
import com.lxj.xpopup.core.BasePopupView
import com.valvatro.intelligentplatform.common.activity.PictureCroppingActivity
import com.valvatro.intelligentplatform.utils.FileUtils
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.File

/**
 * 图片选择组件
 * @property isCrop Boolean
 * @property onAddPicListener OnAddPicListener?
 */
class FileSelectComponent(
    val isCrop: Boolean = false,
    val onAddPicListener: OnAddPicListener?
) {

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult; they
     * must stay distinct from each other, from 203 and from any other codes the host Activity
     * uses.
     */
    companion object {
        const val REQUEST_CHOOSE_PHOTO = 1001
        const val REQUEST_TAKE_PHOTO = 1002
        const val REQUEST_CHOOSE_PHOTOS = 1003
    }

    private var isRefuse = false
    /**
     * Set just before the camera starts and read when REQUEST_TAKE_PHOTO returns; the camera
     * writes its image here rather than into the result Intent.
     */
    private var takeImgPath: File? = null
    private var takeImgUri: Uri? = null

    /**
     * 选择文件
     * @param dialog BasePopupView
     */
    fun requestPermissionAndSelectFile(activity: Activity, dialog: BasePopupView? = null,) {
        // This path requests no permissions, and the picked file goes straight to onChooseFile.
        FilePicker(activity).apply {
            setOnFilePickedListener { file->
                onAddPicListener?.onChooseFile(file)
            }

            show()
        }
    }

    /** What the gallery pickers ask for: no camera, and storage read below Android 13. */
    private fun galleryPermissions() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // From Android 13 the platform no longer grants READ_EXTERNAL_STORAGE, so it is left out
        // there and the picker is not blocked on a permission that would come back denied.
        arrayOf(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.VIBRATE)
    } else {
        arrayOf(Manifest.permission.INTERNET, Manifest.permission.VIBRATE)
    }

    /**
     * 选择图片
     * @param dialog BasePopupView
     */
    fun requestPermissionAndSelectPhoto(activity: Activity,dialog: BasePopupView? = null) {
        // request() emits one Boolean that is true only when every listed permission is granted.
        RxPermissions(activity)
            .request(*galleryPermissions())
            .subscribe(object : Observer<Boolean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(b: Boolean) {
                    // On false nothing is reported to the listener and the dialog stays open; only
                    // onError shows the toast.
                    if (b) {
                        dialog?.dismiss()
                        if(activity==null||activity.isFinishing){
                            return
                        }
                        // maxChooseCount(1) is what lets the REQUEST_CHOOSE_PHOTO branch read just
                        // the first path.
                        val takePhotoIntent = BGAPhotoPickerActivity.IntentBuilder(activity)
                            .maxChooseCount(1) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build()
                        activity.startActivityForResult(takePhotoIntent, REQUEST_CHOOSE_PHOTO)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort("请允许相关权限")
                }
            })
    }

    /**
     * 选择图片
     * @param dialog BasePopupView
     */
    fun requestPermissionAndSelectPhotos(activity: Activity,dialog: BasePopupView? = null,isActionPick: Boolean = true,selectCount: Int = 999) {
        RxPermissions(activity)
            .request(*galleryPermissions())
            .subscribe(object : Observer<Boolean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(b: Boolean) {
                    if (b) {
                        dialog?.dismiss()
                        if(activity.isFinishing){
                            return
                        }
                        val takePhotoIntent = BGAPhotoPickerActivity.IntentBuilder(activity)
                            .maxChooseCount(selectCount) // 图片选择张数的最大值
                            .selectedPhotos(null) // 当前已选中的图片路径集合
                            .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                            .build()
                        activity.startActivityForResult(takePhotoIntent, REQUEST_CHOOSE_PHOTOS)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort("请允许相关权限")
                }
            })
    }

    /**
     * 拍照
     * @param dialog BasePopupView
     */
    fun requestPermissionAndTakePhoto(activity: Activity,dialog: BasePopupView? = null) {
        RxPermissions(activity)
            .request(Manifest.permission.INTERNET, Manifest.permission.CAMERA,Manifest.permission.VIBRATE)
            .subscribe(object : Observer<Boolean> {
                override fun onComplete() {
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(b: Boolean) {
                    if (b) {
                        dialog?.dismiss()
                        if(activity==null||activity.isFinishing){
                            return
                        }
                        // The file name is the current time in milliseconds, so two photos taken
                        // within the same millisecond would share one path.
                        takeImgPath = File(
                            FileUtils.getSavePath("/Miniso/com.valvatro.intelligentplatform/shelfInfo/pic/") +
                                    "/${System.currentTimeMillis()}" + ".png"
                        )

                        takeImgUri = Uri.fromFile(takeImgPath)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            takeImgUri = FileProvider.getUriForFile(
                                activity,
                                "com.valvatro.intelligentplatform.fileprovider",takeImgPath!!
                            )
                        }

                        // 启动相机程序
                        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                            putExtra(MediaStore.EXTRA_OUTPUT, takeImgUri);
                        }

                        // Lets the camera app write to the content Uri. Assigning flags replaces
                        // any flags already on the Intent.
                        intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION

                        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showShort("请允许相关权限")
                }
            })
    }

    /**
     * 裁剪图片
     */
    private fun cropImg(activity: Activity, uri: Uri) {
        val bundle = Bundle().apply {
            putParcelable("key_img_uri", uri)
        }

        // Opened with request code 203, and the result is handled in the 203 branch of
        // onActivityResult.
        NavigationComponent(activity).readyGoForResult(
            PictureCroppingActivity::class.java,
            bundle,
            203
        )
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?,activity: Activity) {
        when (requestCode) {
            // A cancelled or failed capture is reported as onTakePhoto(null, null), so listeners
            // must accept nulls.
            REQUEST_TAKE_PHOTO -> {
                if (resultCode != Activity.RESULT_OK) {
                    onAddPicListener?.onTakePhoto(null, null)
                    return
                }

                // Cropping starts only when a Uri was stored; otherwise the stored path and Uri go
                // to the listener as they are.
                if(isCrop&&takeImgUri!=null){
                    cropImg(activity,takeImgUri!!)
                } else {
                    onAddPicListener?.onTakePhoto(takeImgPath, takeImgUri)
                }
            }
            REQUEST_CHOOSE_PHOTO -> {
                if (resultCode != Activity.RESULT_OK) {
                    onAddPicListener?.onChoosePhoto(null)
                    return
                }
                // With RESULT_OK but no data, no callback fires at all.
                if (data != null) {
                    val photoPaths: ArrayList<String> = BGAPhotoPickerActivity.getSelectedPhotos(data)
                    // Each selected path string becomes a File; the list is non-empty because the
                    // picker only returns on a selection.
                    val picList: MutableList<File> = photoPaths.map { File(it!!?.toString()) }.toMutableList()
                    onAddPicListener?.onChoosePhoto(picList[0])
                }
            }
            REQUEST_CHOOSE_PHOTOS -> {
                if (resultCode != Activity.RESULT_OK) {
                    // On cancel the listener receives an empty list rather than null.
                    onAddPicListener?.onChoosePhotos(ArrayList())
                    return
                }

                // Unlike the single-photo branch, data is passed on without a null check.
                val photoPaths: ArrayList<String> = BGAPhotoPickerActivity.getSelectedPhotos(data)
                val picList: MutableList<File> = photoPaths.map { File(it!!?.toString()) }.toMutableList()
                onAddPicListener?.onChoosePhotos(picList)
            }
            203 -> {
                if (resultCode != Activity.RESULT_OK) {
                    onAddPicListener?.onCrop(null)
                    return
                }


                // Expects the cropping screen to return a File under "key_crop_img_uri"; if that
                // extra is missing, onCrop is not called.
                data!!.apply {
                    getSerializableExtra("key_crop_img_uri")?.apply {
                        onAddPicListener?.onCrop(this as File)
                    }
                }
            }
        }
    }

    /**
     * Callback contract for every flow; each flow calls only its own method.
     */
    interface OnAddPicListener {
        fun onTakePhoto(file: File?, uri: Uri?)
        fun onChoosePhoto(file: File?)
        fun onCrop(file: File?)
        fun onChooseFile(file: File)

        /**
         * Given an empty default body so listeners that only use the single-photo flows need not
         * implement it.
         */
        fun onChoosePhotos(files: List<File>) {}
    }
}
