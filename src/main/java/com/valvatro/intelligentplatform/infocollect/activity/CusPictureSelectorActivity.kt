package com.valvatro.intelligentplatform.infocollect.activity

import com.luck.picture.lib.PictureSelectorActivity

/**
 * The gallery picker of the media fields, opened with the picture selector's static config (engine, listener)
 * already set by InfoCollectMediaList.
 */
class CusPictureSelectorActivity : PictureSelectorActivity()
