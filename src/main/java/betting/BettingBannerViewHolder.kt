/*
 * Holds one large bookmaker banner row. bind stores the BettingModel, then fills the logo, either
 * the home/draw/away odds or a no-odds text, the tinted bonus button and the bottom divider. The
 * click listener set in init reads model when the click happens, so it reports the URL and status
 * of the most recently bound bookmaker. All colors come from the bookmaker's secondaryColor
 * string.
 */
package betting

import org.x90live.fcbarcelona2018.R
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import etalon.sports.ru.betting.databinding.ItemBettingLargeBannerWithDividerBinding
import etalon.sports.ru.extension.appendSeparator
import etalon.sports.ru.extension.getString
import matchstatus.MatchStatus
import betting2.BettingModel

class BettingBannerViewHolder(
    view: View,
    onClickBettingListener: (String, MatchStatus) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemBettingLargeBannerWithDividerBinding::bind)

    init {
        // bind must run before any click. model is lateinit, and reading it while unset throws.
        view.setOnClickListener { onClickBettingListener(model.bookmaker.url, model.state) }
    }

    /**
     * Only bind sets this. BettingAdapter reads its state when the view is attached.
     */
    lateinit var model: BettingModel

    companion object

    fun bind(model: BettingModel) {
        this.model = model
        val bookmakerModel = model.bookmaker
        // density converts dp to pixels, with the logo height treated as dp. For example, at
        // density 2.0 the logo is requested 112 px wide and twice its height.
        val density = binding.root.context.resources.displayMetrics.density
        Glide.with(binding.root)
            .load(bookmakerModel.logo.url)
            .override(
                (56 * density).toInt(),
                (bookmakerModel.logo.height * density).toInt(),
            )
            .into(binding.imgLogo)

        // The let block ends in a setStroke call, so it yields Unit, which is non-null. The run
        // branch therefore executes only when bettingOdds is null.
        model.bettingOdds?.let { bettingOddsModel ->
            binding.ltOdds.isVisible = true
            // Both branches set the visibility of both ltOdds and txtNoOdds, so a recycled holder
            // never keeps the previous model's state. INVISIBLE keeps the hidden view's layout
            // space.
            binding.txtNoOdds.isInvisible = true
            binding.txtHome.text =
                formatOddsText(binding.root.getString(R.string.betting_home), bettingOddsModel.home)
            binding.txtDraw.text =
                formatOddsText(binding.root.getString(R.string.betting_draw), bettingOddsModel.draw)
            binding.txtAway.text =
                formatOddsText(binding.root.getString(R.string.betting_away), bettingOddsModel.away)

            // Color.parseColor throws IllegalArgumentException for a malformed string, so
            // secondaryColor must be a valid color such as "#RRGGBB".
            binding.txtHome.setTextColor(Color.parseColor(bookmakerModel.secondaryColor))
            binding.txtDraw.setTextColor(Color.parseColor(bookmakerModel.secondaryColor))
            // Each odds view gets a 2 dp outline, for example 6 px at density 3.0. The cast
            // requires each background to be a GradientDrawable.
            binding.txtAway.setTextColor(Color.parseColor(bookmakerModel.secondaryColor))

            (binding.txtHome.background as GradientDrawable).setStroke(
                (2 * binding.txtHome.context.resources.displayMetrics.density).toInt(),
                Color.parseColor(bookmakerModel.secondaryColor)
            )
            (binding.txtDraw.background as GradientDrawable).setStroke(
                (2 * binding.txtDraw.context.resources.displayMetrics.density).toInt(),
                Color.parseColor(bookmakerModel.secondaryColor)
            )
            (binding.txtAway.background as GradientDrawable).setStroke(
                (2 * binding.txtAway.context.resources.displayMetrics.density).toInt(),
                Color.parseColor(bookmakerModel.secondaryColor)
            )
        } ?: run {
            // With no odds, only the single txtNoOdds label is outlined and colored, and it shows
            // bonusNoOddsText.
            binding.ltOdds.isInvisible = true
            binding.txtNoOdds.isVisible = true
            (binding.txtNoOdds.background as GradientDrawable).setStroke(
                (2 * binding.txtNoOdds.context.resources.displayMetrics.density).toInt(),
                Color.parseColor(bookmakerModel.secondaryColor)
            )
            binding.txtNoOdds.text = bookmakerModel.bonusNoOddsText
            binding.txtNoOdds.setTextColor(Color.parseColor(bookmakerModel.secondaryColor))
        }

        DrawableCompat.setTint(
            binding.ltBonus.background, Color.parseColor(bookmakerModel.secondaryColor)
        )
        // The bonus label is bonusButton, then the separator from appendSeparator, then
        // bonusButtonText.
        binding.txtBonus.text = SpannableStringBuilder().apply {
            append(bookmakerModel.bonusButton)
            appendSeparator()
            append(bookmakerModel.bonusButtonText)
        }

        // The bottom divider shows only for a selected model.
        binding.dividerBottom.isVisible = model.selected
    }

    /**
     * The result is the label, a separator, then rate.toString(). For example, 2.5f prints "2.5"
     * and 3f prints "3.0".
     */
    private fun formatOddsText(odd: String, rate: Float): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(odd)
            appendSeparator()
            append(rate.toString())
        }
    }
}
