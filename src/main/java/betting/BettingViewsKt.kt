/*
 * Extension functions that fill reusable betting layouts. bindOdds does the same bookmaker
 * rendering as the banner holder, but on a BettingBlockBinding and without a divider. bindAd
 * styles a native ad banner from its logo, CTA text and three color strings. Every color is parsed
 * with Color.parseColor, which throws on malformed input.
 */
package betting

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.nativead.CustomAdModel
import betting2.BettingModel
import com.bumptech.glide.Glide
import etalon.sports.ru.betting.databinding.BannerBettingBinding
import etalon.sports.ru.betting.databinding.BettingBlockBinding
import etalon.sports.ru.extension.appendSeparator
import etalon.sports.ru.extension.getString
import org.x90live.fcbarcelona2018.R

/** Настраивает блок БК: логотип и бонус; при наличии котировок — коэффициенты, иначе — текст без котировок. */
internal fun BettingBlockBinding.bindOdds(model: BettingModel) {
    val bookmakerModel = model.bookmaker
    // density converts dp to pixels. For example, at density 3.0 the logo is requested 168 px wide
    // and three times its height.
    val density = root.context.resources.displayMetrics.density
    Glide.with(root)
        .load(bookmakerModel.logo.url)
        .override(
            (56 * density).toInt(),
            (bookmakerModel.logo.height * density).toInt(),
        )
        .into(imgLogo)

    // The let block yields non-null Unit, so the run fallback executes only when bettingOdds is
    // null. Both branches set the visibility of both ltOdds and txtNoOdds, so a reused binding
    // shows no leftover state.
    model.bettingOdds?.let { bettingOddsModel ->
        ltOdds.isVisible = true
        txtNoOdds.isInvisible = true
        txtHome.text =
            formatOddsText(root.getString(R.string.betting_home), bettingOddsModel.home)
        txtDraw.text =
            formatOddsText(root.getString(R.string.betting_draw), bettingOddsModel.draw)
        txtAway.text =
            formatOddsText(root.getString(R.string.betting_away), bettingOddsModel.away)

        txtHome.setTextColor(Color.parseColor(bookmakerModel.secondaryColor))
        txtDraw.setTextColor(Color.parseColor(bookmakerModel.secondaryColor))
        // Each odds view gets a 2 dp outline in the secondary color, and its background must be a
        // GradientDrawable for the cast.
        txtAway.setTextColor(Color.parseColor(bookmakerModel.secondaryColor))

        (txtHome.background as GradientDrawable).setStroke(
            (2 * txtHome.context.resources.displayMetrics.density).toInt(),
            Color.parseColor(bookmakerModel.secondaryColor)
        )
        (txtDraw.background as GradientDrawable).setStroke(
            (2 * txtDraw.context.resources.displayMetrics.density).toInt(),
            Color.parseColor(bookmakerModel.secondaryColor)
        )
        (txtAway.background as GradientDrawable).setStroke(
            (2 * txtAway.context.resources.displayMetrics.density).toInt(),
            Color.parseColor(bookmakerModel.secondaryColor)
        )
    } ?: run {
        // With no odds, ltOdds is hidden but keeps its space. The outlined txtNoOdds shows
        // bonusNoOddsText instead.
        ltOdds.isInvisible = true
        txtNoOdds.isVisible = true
        (txtNoOdds.background as GradientDrawable).setStroke(
            (2 * txtNoOdds.context.resources.displayMetrics.density).toInt(),
            Color.parseColor(bookmakerModel.secondaryColor)
        )
        txtNoOdds.text = bookmakerModel.bonusNoOddsText
        txtNoOdds.setTextColor(Color.parseColor(bookmakerModel.secondaryColor))
    }

    // The bonus background takes the secondary color, and the label joins bonusButton and
    // bonusButtonText with a separator.
    DrawableCompat.setTint(
        ltBonus.background, Color.parseColor(bookmakerModel.secondaryColor)
    )
    txtBonus.text = SpannableStringBuilder().apply {
        append(bookmakerModel.bonusButton)
        appendSeparator()
        append(bookmakerModel.bonusButtonText)
    }
}

/**
 * Unlike bindOdds, Glide is keyed to the context rather than the view here. No size override is
 * applied, so the logo loads at Glide's default sizing.
 */
internal fun BannerBettingBinding.bindAd(ad: CustomAdModel) {
    Glide.with(root.context)
        .load(ad.logo)
        .into(imgLogo)
    txtCta.text = ad.ctaText
    // textColor, backgroundColor and playBtnColor must each be valid color strings, or parseColor
    // throws.
    txtCta.setTextColor(Color.parseColor(ad.textColor))
    DrawableCompat.setTint(
        ltBackground.background, Color.parseColor(ad.backgroundColor)
    )
    DrawableCompat.setTint(
        imgPlay.drawable, Color.parseColor(ad.playBtnColor)
    )
}

/**
 * This function is private to the file and builds the same text as the holder's version. For
 * example, "label", a separator, then 1.75f printed as "1.75".
 */
private fun formatOddsText(odd: String, rate: Float): SpannableStringBuilder {
    return SpannableStringBuilder().apply {
        append(odd)
        appendSeparator()
        append(rate.toString())
    }
}
