/*
 * Binds an upcoming-match teaser row: tournament label, team logos, recent-form strips, both team
 * names around a separator, the start time, a countdown or date, and an optional betting ad
 * button. The init block wires clicks once per holder, and bind swaps in the model for each row.
 * Footer clicks pass along the last bound model, so bind must run before any footer tap. Bet
 * clicks reach the ad stored by the latest bind, or do nothing when that model had no ad.
 */
package app.match.summary

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ads4.AdEventType
import app.match.StringIds
import app.nativead.CustomAdModel
import app.remoteconfig.RemoteConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.formatMatchDate
import etalon.sports.ru.extension.formatMatchTime
import etalon.sports.ru.extension.getString
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.setRegularSpan
import etalon.sports.ru.extension.timeUntil
import etalon.sports.ru.match.databinding.ItemMatchSummaryFutureTeaserBinding
import converter.SportConverter
import java.util.Collections
import java.util.Date

class FutureMatchTeaserViewHolder(view: View,
                                  onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit,
                                  customAdBettingClickListener: (String) -> Unit) : RecyclerView.ViewHolder(view) {
	
	private val viewBinding by viewBinding(ItemMatchSummaryFutureTeaserBinding::bind)
	/**
	 * Set by bind; a footer tap before the first bind would throw
	 * UninitializedPropertyAccessException.
	 */
	lateinit var item: MatchSummaryTeaserModel
	/**
	 * Null when the bound model has no ad, which makes bet clicks no-ops.
	 */
	private var adBetting: CustomAdModel? = null
	private var cornerRadius: Float = 0F
	private var strokeWidth: Int = 0
	
	init {
		viewBinding.footer.setOnClickListener { onTeaserClick(onMatchBigTeaserListener, it) }
		viewBinding.txtBetCustomAd.setOnClickListener { onBetClick(customAdBettingClickListener, it) }
		with(viewBinding.root.context) {
			// The pixel size is truncated to whole pixels; at density 2.625, 4dp gives 10.5, which
			// becomes 10 and then 10f, and 2dp gives 5.25, which becomes 5.
			cornerRadius = (4 * resources.displayMetrics.density).toInt().toFloat()
			strokeWidth = (2 * resources.displayMetrics.density).toInt()
		}
		
	}
	
	private fun onTeaserClick(onMatchBigTeaserListener: (MatchSummaryTeaserModel) -> Unit, view: View) {
		onMatchBigTeaserListener(item)
	}
	
	private fun onBetClick(customAdBettingClickListener: (String) -> Unit, view: View) {
		adBetting?.apply {
			// A null ad URL is passed on as an empty string, and the ad's CLICK event is reported
			// only after the listener call.
			customAdBettingClickListener(url ?: "")
			eventListener(AdEventType.CLICK)
		}
	}
	
	fun bind(model: MatchSummaryTeaserModel) {
		item = model
		adBetting = model.ad
		viewBinding.apply {
			txtTournament.text = model.season.tournament?.name
			// The tournament name is filled for every row but shown only for news teasers.
			txtTournament.visibility = if (model.isNewsTeaser) View.VISIBLE else View.GONE
			
			imgHomeTeam.loadImage(
					url = model.home?.let { SportConverter.sideTeamLogo(it, RemoteConfig.isSwitchEnabled()) },
			)
			imgAwayTeam.loadImage(
					url = model.away?.let { SportConverter.sideTeamLogo(it, RemoteConfig.isSwitchEnabled()) },
			)
			
			awayForm.setItems(
					model.home?.team?.lastFive?.filterNotNull()?.map { it.pointsDiff } ?: Collections.emptyList(),
			)
			homeForm.setItems(
					model.away?.team?.lastFive?.filterNotNull()?.map { it.pointsDiff } ?: Collections.emptyList(),
			)
			
			val defaultName = root.getString(StringIds.teamsSeparator)
			
			timeText.text = SpannableStringBuilder().apply {
				append(model.home?.team?.name ?: "")
				append(defaultName)
				setRegularSpan(defaultName)
				append(model.away?.team?.name ?: "")
			}
			statusText.text = model.scheduledAtStamp.formatMatchTime()
			// This is the current time in epoch seconds, so scheduledAtStamp is compared as
			// seconds.
			val endOfToday = Date().time / 1000
			val diff = model.scheduledAtStamp - endOfToday
			// 60 * 60 * 24 = 86400 seconds, one day; kick-offs already in the past give a negative
			// diff and also take this branch.
			if (diff < 60 * 60 * 24) {
				// With zero hours and zero minutes left, the generic "starts soon" text is shown.
				model.scheduledAtStamp.timeUntil(endOfToday).let { (hours, minutes) ->
					if (hours > 0) {
						awayScore.text = root.context.getString(StringIds.startsInHours, hours)
					} else if (minutes > 0) {
						awayScore.text = root.context.getString(StringIds.startsInMinutes, minutes)
					} else {
						awayScore.text = root.context.getString(StringIds.startsSoon)
					}
				}
			} else {
				awayScore.text = model.scheduledAtStamp.formatMatchDate()
			}
			
			
			// Visibility is reset on every bind because recycled holders would otherwise keep the
			// previous row's button.
			txtBetCustomAd.visibility = if (model.ad != null) View.VISIBLE else View.GONE
			model.ad?.apply {
				txtBetCustomAd.text = ctaText
				// Color.parseColor throws IllegalArgumentException when a color string is in an
				// unrecognized format.
				txtBetCustomAd.setTextColor(Color.parseColor(textColor))
				txtBetCustomAd.background = GradientDrawable().apply {
					setColor(Color.parseColor(backgroundColor))
					setStroke(strokeWidth, Color.parseColor(borderlineColor))
					// The qualified reference is needed because, inside GradientDrawable.apply, a
					// bare cornerRadius refers to the drawable's own property.
					cornerRadius = this@FutureMatchTeaserViewHolder.cornerRadius
				}
			}
		}
	}
	
	companion object
}
