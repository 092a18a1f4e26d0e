/*
 * Shows one substitution event: a note, the incoming and outgoing player names and the match
 * minute. Tapping the first name sends playerIn to the listener and tapping the second sends
 * playerOut; a null player makes that tap do nothing. Click listeners read the entity saved by the
 * latest bind.
 */
package app.match.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.match.StringIds
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryLiveSubstitutionEventBinding
import match.event.EventSubstitutionEntity as SubstitutionEntity
import converter.SportConverter
import sports.model.StatisticPlayerEntity

class LiveSubstitutionViewHolder(
	view: View,
	onPlayerClickListener: (StatisticPlayerEntity) -> Unit) : RecyclerView.ViewHolder(view) {
	
	private val viewBinding by viewBinding(ItemMatchSummaryLiveSubstitutionEventBinding::bind)
	/**
	 * Assigned in bind; a name tap before the first bind would throw
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var entity: SubstitutionEntity
	
	init {
		viewBinding.firstText.setOnClickListener { onFirstPlayerClick(onPlayerClickListener, it) }
		viewBinding.secondText.setOnClickListener { onSecondPlayerClick(onPlayerClickListener, it) }
	}
	
	private fun onFirstPlayerClick(onPlayerClickListener: (StatisticPlayerEntity) -> Unit, view: View) {
		entity.playerIn?.let(onPlayerClickListener)
	}
	
	private fun onSecondPlayerClick(onPlayerClickListener: (StatisticPlayerEntity) -> Unit, view: View) {
		entity.playerOut?.let(onPlayerClickListener)
	}
	
	fun bind(entity: SubstitutionEntity) {
		this.entity = entity
		viewBinding.apply {
			// The note and the minute are inserted into format strings from resources rather than
			// shown raw.
			thirdText.text = root.context.getString(StringIds.substitutionNote, entity.note)
			firstText.text = SportConverter.playerName(entity.playerIn)
			secondText.text = SportConverter.playerName(entity.playerOut)
			fourthText.text = root.context.getString(StringIds.substitutionMinute, entity.matchTime)
		}
	}
}
