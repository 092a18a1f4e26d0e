package etalon.sports.ru.blogs.other

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The progress block of the blogs layout (BlogsLayoutBinding.progressBlock). */
class ProgressBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs)
