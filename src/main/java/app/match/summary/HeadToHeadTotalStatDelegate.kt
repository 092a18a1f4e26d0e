/*
 * Adapter delegate for head-to-head total rows. It claims HeadToHeadTotalStatModel items, inflates
 * and binds HeadToHeadTotalStatViewHolder, and calls onShowListener the first time such a row is
 * attached to the window.
 */
package app.match.summary

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate

class HeadToHeadTotalStatDelegate(private val onShowListener: () -> Unit) : AdapterDelegate<List<Any>>() {
	
	/**
	 * Kept per delegate instance and never reset, so the listener fires at most once even when the
	 * row scrolls off and back.
	 */
	private var hasShownListener = false
	
	override fun isForViewType(items: List<Any>, position: Int): Boolean {
		return items[position] is HeadToHeadTotalStatModel
	}
	
	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		return HeadToHeadTotalStatViewHolder(parent.inflate(LayoutIds.itemHeadToHeadTotalStat))
	}
	
	override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
		(holder as HeadToHeadTotalStatViewHolder).bind(items[position] as HeadToHeadTotalStatModel)
	}
	
	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		super.onViewAttachedToWindow(holder)
		if (holder is HeadToHeadTotalStatViewHolder && !hasShownListener) {
			hasShownListener = true
			onShowListener()
		}
	}
}
