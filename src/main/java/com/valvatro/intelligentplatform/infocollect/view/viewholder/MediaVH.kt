/*
 * Binds a picture or video upload question. The list is marked as multiple when either multiple
 * flag is "1", and an upload-limit note is appended to the title.
 */
package com.valvatro.intelligentplatform.infocollect.view.viewholder

import com.valvatro.intelligentplatform.databinding.ItemInfoCollectMediaBinding
import com.valvatro.intelligentplatform.infocollect.bean.InfoCollectDetail
import com.valvatro.intelligentplatform.infocollect.view.InfoCollectDetailList
import com.valvatro.intelligentplatform.utils.RichTextUtils

class MediaVH(val binding: ItemInfoCollectMediaBinding):
    InfoCollectDetailList.VH(binding.root) {
    override fun bind(data: InfoCollectDetail.TempBean,position:Int) {
        binding.mediaList.type = data.viewType
        binding.mediaList.isMultiple = data.isMultipleVideo == "1" || data.isMultiplePic == "1"
        binding.mediaList.setData(data.option)

        // The first matching check wins: the picture flag "1" is tested before the video flag. A
        // picture flag of "0" with a video flag of "1" still gets the multi-video note, and no
        // match leaves the suffix empty.
        var type = ""
        if (data.isMultiplePic == "1") {
            type = " (允许上传多张)"
        } else if (data.isMultipleVideo == "1") {
            type = " (允许上传多个)"
        }else if (data.isMultiplePic == "0") {
            type = "(只允许上传1张)"
        }else if (data.isMultipleVideo == "0") {
            type = "(只允许上传1个)"
        }

        RichTextUtils.setInfoCollectRichTitle(
            data.name,
            data.isRequired==1,
            type,
            binding.tvTitle
        )

    }





}
