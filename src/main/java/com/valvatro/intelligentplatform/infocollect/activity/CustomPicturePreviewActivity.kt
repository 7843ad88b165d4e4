/*
 * Extends the picture selector's external preview screen with a button that rotates the current
 * photo by 90 degrees per tap. On creation it reads the pager, the adapter and the adapter's page
 * view cache from private fields by reflection, then adds the button to the title bar's
 * RelativeLayout parent. A tap takes the current page's PhotoView from that cache and keeps it in
 * a map keyed by position. If a field or the layout has an unexpected type, it shows a toast and
 * closes.
 */
package com.valvatro.intelligentplatform.infocollect.activity

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.photoview.PhotoView
import com.luck.picture.lib.widget.PreviewViewPager
import com.valvatro.intelligentplatform.R
import com.valvatro.minisolibrary.utils.DisplayUtils
import java.lang.reflect.Field

class CustomPicturePreviewActivity: PictureExternalPreviewActivity() {

    var mPreviewViewPager: PreviewViewPager? = null
    var mSimpleFragmentAdapter: PictureExternalPreviewActivity.SimpleFragmentAdapter? = null
    var mCacheView: SparseArray<View>? = null
    /**
     * Filled on the first tap for each position, so later taps rotate the same PhotoView.
     */
    var mPhotoViewCaches: SparseArray<PhotoView> = SparseArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both steps come after super.onCreate, which must already have set the fields read here
        // and the layout that contains R.id.titleBar.
        getAdapter()
        addRotationButton()
    }

    /**
     * Shared failure path for an unexpected field or layout type.
     */
    fun exitError() {
        ToastUtils.showShort("图片预览异常")
        finish()
    }

    // Reads the superclass's private adapter, pager and page view cache via reflection
    private fun getAdapter() {
        val adapter = getFieldValue(this, "adapter")
        val viewPager = getFieldValue(this, "viewPager")
        if (adapter is SimpleFragmentAdapter && viewPager is PreviewViewPager) {
            this.mPreviewViewPager = viewPager
            this.mSimpleFragmentAdapter = adapter

            val mCacheView = getFieldValue(adapter, "mCacheView")
            if (mCacheView is SparseArray<*>) {
                this.mCacheView = mCacheView as SparseArray<View>?
            } else {
                exitError()
            }
        } else {
            exitError()
        }
    }

    private fun addRotationButton() {
        // The button is added to the title bar's parent, whose rules below only apply if that
        // parent is a RelativeLayout.
        val parent = findViewById<View>(R.id.titleBar).parent

        if (parent is RelativeLayout) {
            val textView = TextView(this)
            textView.text = "旋转"
            textView.setBackgroundColor(resources.getColor(R.color.white))
            textView.setPadding(50, 20, 50, 20)
            textView.setTextColor(resources.getColor(R.color.black))

            val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.bottomMargin = DisplayUtils.dp2px(80f)
            parent.addView(textView, layoutParams)

            textView.setOnClickListener {
                val currentItem = mPreviewViewPager!!.currentItem

                // Rotation adds up, so three taps on one page leave it at 270 degrees.
                if (mPhotoViewCaches.get(currentItem) == null) {
                    mPhotoViewCaches.put(currentItem, mCacheView!!.get(currentItem).findViewById<PhotoView>(R.id.preview_image))
                }
                mPhotoViewCaches.get(currentItem)?.setRotationBy(90f)
            }
        } else {
            exitError()
        }
    }

    fun getDeclaredField(target: Any, fieldName: String): Field? {
        var clazz: Class<*> = target::class.java
        // Searches from the runtime class up through its superclasses, stopping before Object, and
        // returns null if none of them declares the name.
        while (clazz != Any::class.java) {
            try {
                return clazz.getDeclaredField(fieldName)
            } catch (e: NoSuchFieldException) {
                clazz = clazz.superclass
            }
        }
        return null
    }

    fun getFieldValue(target: Any, fieldName: String): Any? {
        val field = getDeclaredField(target, fieldName)!!
        // Needed to read private superclass fields such as adapter; if access still fails, the
        // error is logged and null is returned.
        field.isAccessible = true
        return try {
            field.get(target)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        }
    }

}
