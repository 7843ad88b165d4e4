/*
 * A TextView that shows long text cut to a set number of lines, ending in an ellipsis and a
 * tappable "expand" label, and can switch to the full text followed by a tappable "fold" label,
 * animating its height between the two. setExpandableText stores the text, but the work waits
 * until onMeasure knows the content width. It then lays the text out with StaticLayout, decides
 * whether folding is needed, and builds both texts, their heights and two ObjectAnimators that
 * drive layoutHeight. A tap on a label reaches the label's ClickableSpan through onTouchEvent,
 * which calls toggleExpand. The first boldTextSize characters of whichever text is shown get a
 * BoldTextSpan.
 */
package com.valvatro.intelligentplatform.invAdjDoc.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.valvatro.intelligentplatform.R
import com.valvatro.intelligentplatform.utils.BoldTextSpan
import com.valvatro.minisolibrary.utils.DisplayUtils

class ExpandTextView : AppCompatTextView {
    companion object {
        //默认可折叠的行数
        const val DEFAULT_EXPANDABLE_LINES: Int = 4

        //默认"展开"字符
        const val DEFAULT_ACTION_TEXT_EXPAND: String = "展开"

        //默认"收起"字符
        const val DEFAULT_ACTION_TEXT_FOLD: String = "收起"

        //展开和收起的动画时间，默认300ms
        const val DEFAULT_DURATION_TIME: Int = 300

        //省略号字符
        val ELLIPSIS_STRING: String = String(charArrayOf('\u2026'))

        //动作文字颜色, default : Color.rgb(255, 97, 46)
        val DEFAULT_SUFFIX_TEXT_COLOR: Int = Color.rgb(255, 97, 46)

        //历史搜索分类文本的前缀
        const val PRE_TEXT: String = "历史已搜索分类："
    }


    //可折叠的TextView展开时的高度
    private var mExpandedHeight: Int = 0

    //可折叠的TextView折叠时的高度
    private var mFoldedHeight: Int = 0

    //保存测量后的Width
    private var mMeasuredWidth = 0

    //设置的原始文本
    private var mOriginText: CharSequence? = null

    //展开后的文本
    private var mExpandedText: SpannableStringBuilder =
        createSpannableStringBuilder("")

    //折叠后的文本
    private var mFoldedText: SpannableStringBuilder =
        createSpannableStringBuilder("")

    //折叠动画的Animator
    private var mFoldAnimator: Animator? = null

    //展开动画的Animator
    private var mExpandAnimator: Animator? = null

    //标识文本是否可折叠
    private var canFold: Boolean = true

    //标识是否现在折叠了
    var isFolded: Boolean = false

    //折叠后最大展示行数
    private val mFoldedLines: Int

    //点击可展开文字的字体颜色
    private val mSuffixTextColor: Int

    //折叠后要显示的后缀
    private val mFoldedSuffix: SpannableString

    //展开后要显示的后缀
    private val mExpandedSuffix: SpannableString

    //标识当前是否正在执行展开/折叠动画
    private var isAnimating = false

    //开头加粗的字符数
    private var boldTextSize = 8

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("ResourceAsColor")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // The numbers passed to the typedArray getters are positions in the ExpandTextView
        // styleable array, so reordering that declaration changes which attribute each call reads.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView)
        //初始化一些配置，比如字体颜色、展开/折叠的动画时间和折叠后展示的最大行数
        mDuration = typedArray.getInt(1,
            DEFAULT_DURATION_TIME).toLong()
        // buildExpandableText reads getLineEnd(mFoldedLines - 1), so this value must be at least
        // 1.
        mFoldedLines = typedArray.getInt(6,
            DEFAULT_EXPANDABLE_LINES)
        mSuffixTextColor = typedArray.getColor(3,
            DEFAULT_SUFFIX_TEXT_COLOR)

        //设置折叠时的末尾文本
        val foldSuffix: String? = typedArray.getString(7)
        val tmpFoldSuffix = foldSuffix ?: DEFAULT_ACTION_TEXT_EXPAND
        // The clickable span starts after the ellipsis, so only the label is colored and tappable:
        // for "…展开" (length 3) the span covers [1, 3).
        mFoldedSuffix = createClickedSpannableString(ELLIPSIS_STRING + tmpFoldSuffix,
            ELLIPSIS_STRING.length)

        //设置展开时的末尾文本
        val expandSuffix: String? = typedArray.getString(2)
        // No ellipsis here, so the whole suffix, from offset 0, is clickable.
        mExpandedSuffix = createClickedSpannableString(expandSuffix ?: DEFAULT_ACTION_TEXT_FOLD)

        //去掉点击ClickableSpan时的背景高亮
        highlightColor = Color.argb(0, 0, 0, 0)

        //回收TypedArray
        typedArray.recycle()

        // Property initializers run before this body, so isFirstSet's initial false is overwritten
        // here. The first text that passes the width check then starts folded.
        isFirstSet = true
    }


    /**
     * If width is still 0 the text is only stored; onMeasure replays this call once a width is
     * known.
     */
    fun setExpandableText(text: CharSequence) {
        mOriginText = text
        if (mMeasuredWidth <= 0) {
            return
        }
        //创建StaticLayout用于获取原始文本的布局信息，如行数等。
        val originLayout: Layout = createStaticLayout(text)
        //如果原始文本的行数大于折叠状态下的行数，设置canFold标识为true，表示可以折叠展开。
        canFold = originLayout.lineCount > mFoldedLines
        //首次设置时可折叠则默认折叠，之后保持当前的折叠状态
        isFolded = if (canFold && !isFirstSet) {
            // On later calls a foldable text keeps whatever state the user left it in.
            isFolded
        } else {
            // First call or non-foldable text: folded exactly when foldable, e.g. 6 laid-out lines
            // with 4 fold lines starts folded.
            canFold
        }
        //如果可以折叠，就构建可展开的文本并设置，否则就直接设置原始文本。
        if (canFold) {
            buildExpandableText(originLayout)
            setText(
                if (isFolded)
                    mFoldedText
                else
                    mExpandedText
            )
        } else {
            val spannableStringBuilder = createSpannableStringBuilder(text)
            // Clamped for short texts: "abc" is bolded over [0, 3).
            val boldEnd = minOf(boldTextSize, spannableStringBuilder.length)
            if (boldEnd > 0) {    //加粗
                spannableStringBuilder.setSpan(
                    getBoldTextSpan(), 0, boldEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
            setText(spannableStringBuilder)
        }
        // Not reached on the early return above, so the first call that actually lays out text
        // still counts as the first set.
        isFirstSet = false
    }

    /**
     * Builds a new span on every call, so each text gets its own span instance.
     */
    fun getBoldTextSpan(): BoldTextSpan {
        return BoldTextSpan().setBoldSize(1).setTextSize(DisplayUtils.dp2px(13f)).setTextColor(Color.parseColor("#333333"))
    }

    /**
     * Assigned in the three-argument constructor, which the other constructors delegate to; it
     * sets each animator's duration in milliseconds.
     */
    private val mDuration: Long

    //标识是否第一次设置
    var isFirstSet = false

    /**
     * 切换文本展开和折叠的状态。根据当前状态，启动相应的动画效果。
     */
    fun toggleExpand() {
        // Ignored while an animator runs. The flag flips before the animator starts. Before any
        // foldable text is built the animators are null, so only the flag flips.
        if (canFold && !isAnimating) {
            isFolded = !isFolded
            if (isFolded) {
                mFoldAnimator?.start()
            } else {
                mExpandAnimator?.start()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        //初次显示View或者view宽度变化时，重新计算高度和可折叠行数。
        if (mMeasuredWidth == 0 || mMeasuredWidth != measuredWidth - paddingLeft - paddingRight) {

            // Height changes during an animation trigger measures; skipping them keeps the texts
            // and animators from being rebuilt mid-run.
            if (!isAnimating) {
                // Content width without horizontal padding, the same width createStaticLayout
                // wraps text to.
                mMeasuredWidth = measuredWidth - paddingLeft - paddingRight

                val originText = mOriginText
                // Only foldable text is re-laid out on a width change.
                if (canFold && originText != null) {
                    setExpandableText(originText)
                }
            }

        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val text = text
        val action = event?.action
        // DOWN over a span is consumed so that the matching UP is delivered here and can fire the
        // click.
        if (text is Spanned && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN)) {
            var x = event!!.x
            var y = event.y

            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll.
            x -= totalPaddingLeft
            y -= totalPaddingTop

            x += scrollX
            y += scrollY

            val layout = layout
            val line: Int = layout.getLineForVertical(y.toInt())
            // x is truncated to a whole pixel before the offset lookup.
            val off: Int = layout.getOffsetForHorizontal(line, x.toInt().toFloat())

            val link =
                text.getSpans(off, off, ClickableSpan::class.java)
            // Only the first span found at the offset is used.
            if (link.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(this)
                }
                return true
            }
            return super.onTouchEvent(event)
        }
        return super.onTouchEvent(event)
    }

    /** 构建可展开和折叠的文本布局信息。
     * @param originLayout  原始文本的布局信息
     */
    private fun buildExpandableText(originLayout: Layout) {
        if (TextUtils.isEmpty(mOriginText)) {
            return
        }
        //原始文本+展开后文本后缀构成展开布局信息
        mExpandedText = createSpannableStringBuilder(mOriginText!!).append(mExpandedSuffix)
        // Padding is added because the height is written to layoutParams.height, which sizes the
        // whole view.
        mExpandedHeight = createStaticLayout(mExpandedText).height + paddingTop + paddingBottom

        // 根据生命的可折叠行数计算折叠后布局信息
        val end: Int = originLayout.getLineEnd(mFoldedLines - 1)
        // end is the character offset just past the last allowed line, e.g. the end of line index
        // 3 when 4 lines are allowed.
        var tmpFolded: CharSequence = mOriginText!!.subSequence(0, end)
        var tmpStaticLayout: CharSequence = createSpannableStringBuilder(tmpFolded).append(
            mFoldedSuffix)
        // Drops one character at a time until prefix plus suffix fits within mFoldedLines, since
        // the suffix can push the last line over.
        while (createStaticLayout(tmpStaticLayout).lineCount > mFoldedLines) {
            tmpFolded = tmpFolded.subSequence(0, tmpFolded.length - 1)
            tmpStaticLayout = createSpannableStringBuilder(tmpFolded).append(mFoldedSuffix)
        }
        // The builder keeps the suffix's ClickableSpan, so the folded label stays tappable.
        mFoldedText = createSpannableStringBuilder(tmpStaticLayout)
        mFoldedHeight = createStaticLayout(mFoldedText).height + paddingTop + paddingBottom

        // 初始化展开/折叠动画
        mFoldAnimator = createAnimation(mExpandedHeight,
            mFoldedHeight,
            startCallback = null,
            endCallback = { setText(mFoldedText) })
        // Expanding swaps in the full text at the start so it is revealed as the view grows;
        // folding swaps in the short text only at the end, so the full text is clipped while
        // shrinking.
        mExpandAnimator = createAnimation(mFoldedHeight,
            mExpandedHeight,
            startCallback = { setText(mExpandedText) },
            endCallback = null)
        // The animator callbacks read mFoldedText and mExpandedText when they run, so they also
        // see the bold spans added here.
        if (boldTextSize > 0) {
            // Covers [0, boldTextSize), clamped to each text's length so short texts stay valid.
            mFoldedText.setSpan(
                getBoldTextSpan(), 0, minOf(boldTextSize, mFoldedText.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            mExpandedText.setSpan(
                getBoldTextSpan(), 0, minOf(boldTextSize, mExpandedText.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
    }

    /**
     * @param source 用于构造 StaticLayout 的文本内容。
     * @return 返回构造的 StaticLayout。
     */
    private fun <T : CharSequence> createStaticLayout(source: T): Layout {
        // Uses the view's own paint, content width, spacing and padding setting so that line
        // counts match what the TextView renders.
        val layout: Layout
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            layout = StaticLayout.Builder.obtain(source, 0, source.length, paint, mMeasuredWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setIncludePad(includeFontPadding)
                .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
                .build()
        } else {
            // The old constructor takes the spacing multiplier before the extra, the reverse of
            // setLineSpacing.
            @Suppress("DEPRECATION")
            layout =
                StaticLayout(source, paint, mMeasuredWidth, Layout.Alignment.ALIGN_NORMAL,
                    lineSpacingMultiplier, lineSpacingExtra, includeFontPadding)
        }
        return layout
    }

    /**
     * 创建可点击的 SpannableString。
     *
     * @param charSequence 用于生成 SpannableString 的文本内容
     * @param start        点击事件开始的位置，默认为 0
     * @return 返回生成的 SpannableString。
     */
    private fun createClickedSpannableString(
        charSequence: CharSequence,
        start: Int = 0
    ): SpannableString {
        val spannableString = SpannableString(charSequence)
        // Clicking calls toggleExpand on this view, so both suffixes share one toggle.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                toggleExpand()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Overrides the link color with the configured suffix color.
                ds.color = mSuffixTextColor    //设置文字的颜色
                ds.isUnderlineText = false    //去掉下划线
            }
        }, start, charSequence.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString
    }

    /**
     * 创建 SpannableStringBuilder。
     *
     * @param charSequence 要转换的文本内容。
     * @return 返回创建的 SpannableStringBuilder。
     */
    private fun createSpannableStringBuilder(charSequence: CharSequence): SpannableStringBuilder {
        return SpannableStringBuilder(charSequence)
    }

    /**
     * 创建动画，控制 layout 的高度变化。
     *
     * @param start         动画起始高度
     * @param end           动画结束高度
     * @param startCallback 动画开始时的回调函数。
     * @param endCallback   动画完成时的回调函数。
     * @return 返回创建的动画 ObjectAnimator
     */
    private fun createAnimation(
        start: Int, end: Int,
        startCallback: (() -> Unit)?, endCallback: (() -> Unit)?,
    ): ObjectAnimator {
        // ObjectAnimator finds setLayoutHeight by reflection, which is the setter of the
        // layoutHeight property below.
        return ObjectAnimator.ofInt(this, "layoutHeight", start, end).setDuration(mDuration).apply {
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Sets the flag that makes toggleExpand and onMeasure skip their work until
                    // the animation ends.
                    isAnimating = true
                    startCallback?.invoke()
                }

                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    endCallback?.invoke()
                    // Height goes back to WRAP_CONTENT so later text or width changes size the
                    // view normally.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    requestLayout()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * 设置 layout 的高度，并请求重新布局。
     *
     * @param value Expandable TextView展开或者折叠过程中的View的高度
     */
    var layoutHeight: Int = 0
        /**
         * Reached only through the animator's reflection. Each frame writes the height into
         * layoutParams, so the view must already have layout params.
         */
        @Suppress("unused")
        set(value) {
            field = value
            layoutParams.height = value
            requestLayout()
        }
}
