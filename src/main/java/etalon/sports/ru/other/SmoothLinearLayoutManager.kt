package etalon.sports.ru.other

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** The vertical list layout of the matches tab, scrolled smoothly by smoothScrollToPosition. */
class SmoothLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
