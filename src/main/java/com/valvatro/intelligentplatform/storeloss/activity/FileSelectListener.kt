/*
 * Passes each picked file to the activity's upload as a list, whether it comes from the camera,
 * the gallery, a file chooser or a multi-select. Crop results are ignored.
 */
package com.valvatro.intelligentplatform.storeloss.activity

import android.net.Uri
import com.valvatro.intelligentplatform.component.FileSelectComponent
import java.io.File

internal class FileSelectListener(
    private val activity: StoreLossReportDetailActivity
) : FileSelectComponent.OnAddPicListener {
    /**
     * A null file uploads nothing. A present file is wrapped in a one-item list.
     */
    override fun onTakePhoto(file: File?, uri: Uri?) {
        file?.let { activity.upload(mutableListOf(it)) }
    }

    override fun onChoosePhoto(file: File?) {
        file?.let { activity.upload(mutableListOf(it)) }
    }

    override fun onCrop(file: File?) {
    }

    override fun onChooseFile(file: File) {
        file?.let { activity.upload(mutableListOf(it)) }
    }

    override fun onChoosePhotos(files: List<File>) {
        activity.upload(files)
    }
}
