/*
 * Opens a full-screen image viewer popup anchored to an ImageView. It takes either one image URL
 * or a list of sources, loads them with SmartGlideImageLoader, and hides the save button in both
 * cases.
 */
package com.valvatro.intelligentplatform.utils

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.util.SmartGlideImageLoader

class BigImageUtils {
    companion object {
        fun openBigImageDialog(context: Context, url: String, imageView: ImageView) {
            val view: ImageViewerPopupView = XPopup.Builder(context)
                .asImageViewer(imageView, url, SmartGlideImageLoader())
            view.isShowSaveButton(false)
            view.show()
        }

        /**
         * Always starts at index 0 of urls. The source-view update callback has an empty body, so
         * paging does nothing to imageView.
         */
        fun openBigImageDialog(context: Context, urls: List<Any>, imageView: ImageView) {
            val view: ImageViewerPopupView = XPopup.Builder(context)
                .asImageViewer(
                    imageView, 0, urls,
                    OnSrcViewUpdateListener { popupView, position -> }, SmartGlideImageLoader()
                )
            view.isShowSaveButton(false)
            view.show()
        }
    }
}
