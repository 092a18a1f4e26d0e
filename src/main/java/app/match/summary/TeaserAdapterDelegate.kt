/*
 * Adapter delegate that routes MatchSummaryInfoModel items to InfoViewHolder, inflating the match
 * summary info layout and binding each model into it.
 */
package app.match.summary

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate

class TeaserAdapterDelegate : AdapterDelegate<List<Any>>() {
	
	override fun isForViewType(items: List<Any>, position: Int): Boolean {
		return items[position] is MatchSummaryInfoModel
	}
	
	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		return InfoViewHolder(parent.inflate(LayoutIds.itemMatchSummaryInfo))
	}
	
	override fun onBindViewHolder(
		items: List<Any>,
		position: Int,
		holder: RecyclerView.ViewHolder,
		payloads: List<Any>
	) {
		(holder as InfoViewHolder).bind(items[position] as MatchSummaryInfoModel)
	}
}
