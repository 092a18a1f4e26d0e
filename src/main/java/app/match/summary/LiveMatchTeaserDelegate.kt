/*
 * Adapter delegate for live match teasers. It accepts a MatchSummaryTeaserModel only when its
 * status is MatchStatus.LIVE, inflating the live teaser layout into a BigTeaserViewHolder that
 * receives the teaser click listener. Teasers with any other status are left for other delegates.
 */
package app.match.summary

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus

class LiveMatchTeaserDelegate(
	private val onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit) : AdapterDelegate<List<Any>>() {
	
	override fun isForViewType(items: List<Any>, position: Int): Boolean {
		// The type check short-circuits before the cast, so items of other types are rejected
		// without a ClassCastException.
		return items[position] is MatchSummaryTeaserModel && (items[position] as MatchSummaryTeaserModel).status == MatchStatus.LIVE
	}
	
	override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
		return BigTeaserViewHolder(parent.inflate(LayoutIds.itemMatchSummaryLiveTeaser), onMatchBigTeaserListener)
	}
	
	override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
		(holder as BigTeaserViewHolder).bind(items[position] as MatchSummaryTeaserModel)
	}
}
