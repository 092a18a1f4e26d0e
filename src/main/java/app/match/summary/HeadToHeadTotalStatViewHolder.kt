/*
 * Renders head-to-head totals. Three circular indicators show home wins, draws and away wins as
 * percentages of all matches, the two logos load from the team entities, and three labels pair
 * each count with a lowercased caption built by buildStatText.
 */
package app.match.summary

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.remoteconfig.RemoteConfig
import base.AppColor
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.appendLineBreak
import etalon.sports.ru.extension.getString
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.setBoldSpan
import etalon.sports.ru.extension.setColorSpan
import etalon.sports.ru.extension.setRegularSpan
import etalon.sports.ru.extension.setTextSizeSpan
import etalon.sports.ru.match.databinding.ItemHeadToHeadTotalStatBinding
import converter.SportConverter
import java.util.Locale
import app.match.StringIds

class HeadToHeadTotalStatViewHolder(view: View) : RecyclerView.ViewHolder(view) {
	
	private val viewBinding by viewBinding(ItemHeadToHeadTotalStatBinding::bind)
	
	fun bind(model: HeadToHeadTotalStatModel) {
		viewBinding.apply {
			thirdCircle.setProgress(percent(model.winsHome, model.matches))
			firstCircle.setProgress(percent(model.draws, model.matches))
			secondCircle.setProgress(percent(model.winsAway, model.matches))
			
			imgHomeLogo.loadImage(model.teamHome?.let { SportConverter.teamLogo(it, RemoteConfig.isSwitchEnabled()) })
			imgAwayLogo.loadImage(model.teamAway?.let { SportConverter.teamLogo(it, RemoteConfig.isSwitchEnabled()) })
			
			// Captions are lowercased with the device locale.
			val wins = root.getString(StringIds.wins).lowercase(Locale.getDefault())
			val matches = root.getString(StringIds.draws).lowercase(Locale.getDefault())
			
			footnote.text = buildStatText(model.winsHome.toString(), wins)
			firstLabel.text = buildStatText(model.draws.toString(), matches)
			thirdLabel.text = buildStatText(model.winsAway.toString(), wins)
		}
	}
	
	/**
	 * Produces two lines: the number with bold, 20sp and statValue color spans, a line break, then
	 * the caption with regular and 12sp spans.
	 */
	private fun buildStatText(value: String, label: String): SpannableStringBuilder {
		return SpannableStringBuilder().apply {
			append(value)
			setBoldSpan(value)
			setTextSizeSpan(value, spValue = 20)
			setColorSpan(value, ContextCompat.getColor(itemView.context, AppColor.statValue))
			appendLineBreak()
			append(label)
			setRegularSpan(label)
			setTextSizeSpan(label, spValue = 12)
		}
	}
	
	/**
	 * Float division, so 3 wins of 12 matches gives 25.0; with zero matches this yields NaN or
	 * Infinity instead of throwing.
	 */
	private fun percent(value: Int, total: Int) = value.toFloat() / total * 100
}
