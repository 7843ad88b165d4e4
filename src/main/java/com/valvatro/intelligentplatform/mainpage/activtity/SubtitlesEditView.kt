package com.valvatro.intelligentplatform.mainpage.activtity

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Root of layout_subtitles_edit: holds the subtitle text with its close and drag handles.
 */
class SubtitlesEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
