/*
 * Draws one day's bonus as a row: day label, icon, text colors, reward text and two tinted
 * dividers. bind stores the item in dailyPrizeModel, and the helpers and the icon click listener
 * read it from there, so bind must run before any of them. Pixel sizes and day labels are resolved
 * once per holder from its context. Icon size, padding and divider widths change only when
 * showDividers is true, while divider visibility and tint change on every bind.
 */
package app.dailybonus.ui

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import base.AppColor
import bd.BonusItem
import betting.DayColorIds
import betting.StringIds
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.stringOf
import ve.DailyBonusRewardBinding

internal class DailyBonusPrizeViewHolder(
    view: View,
    private val showDividers: Boolean,
    private val prizeClickListener: (BonusItem) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(DailyBonusRewardBinding::bind)

    private lateinit var dailyPrizeModel: BonusItem

    private val colorPairList = listOf(
        Pair(DayColorIds.firstBackground, DayColorIds.firstText),
        Pair(DayColorIds.secondBackground, DayColorIds.secondText),
        Pair(DayColorIds.thirdBackground, DayColorIds.thirdText)
    )

    private val defColor = ContextCompat.getColor(itemView.context, AppColor.accent)
    private val defLineColor = ContextCompat.getColor(itemView.context, AppColor.muted)
    /**
     * These are dp values scaled to pixels and truncated. At density 2.0 they give 120, 88, 12 and
     * 20 px, and the density field below holds 16.
     */
    private val iconLargeSize = (60 * itemView.context.resources.displayMetrics.density).toInt()
    private val iconSize = (44 * itemView.context.resources.displayMetrics.density).toInt()
    private val lineWidthShort = (6 * itemView.context.resources.displayMetrics.density).toInt()
    private val lineWidthLong = (10 * itemView.context.resources.displayMetrics.density).toInt()
    private val density = (8 * itemView.context.resources.displayMetrics.density).toInt()
    private val day1Str = itemView.stringOf(StringIds.day1Label)
    private val day2Str = itemView.stringOf(StringIds.day2Label)
    private val day3Str = itemView.stringOf(StringIds.day3Label)
    private val day4Str = itemView.stringOf(StringIds.day4Label)
    private val day5Str = itemView.stringOf(StringIds.day5Label)
    private val day6Str = itemView.stringOf(StringIds.day6Label)
    private val day7Str = itemView.stringOf(StringIds.day7Label)
    private val day8Str = itemView.stringOf(StringIds.day8Label)
    private val day9Str = itemView.stringOf(StringIds.day9Label)
    private val day10Str = itemView.stringOf(StringIds.day10Label)

    init {
        // Registered once per holder; a click reports whichever item was bound last, because the
        // listener reads the field rather than a captured model.
        viewBinding.icon.setOnClickListener(::onPrizeClicked)
    }

    private fun onPrizeClicked(view: View) {
        prizeClickListener.invoke(dailyPrizeModel)
    }

    private fun updateDividers(
        dividerStart: View,
        dividerEnd: View
    ) {
        dividerEnd.isGone = dailyPrizeModel.isLastItem
        dividerStart.isGone = dailyPrizeModel.isFirstItem
        // The start divider takes the first color and the end divider the second. For example, an
        // opened, unselected day gets an accent start line and a muted end line.
        val colors = when {
            dailyPrizeModel.isOpened && !dailyPrizeModel.isSelected -> defColor to defLineColor
            !dailyPrizeModel.isOpened && dailyPrizeModel.isSelected -> defLineColor to defColor
            dailyPrizeModel.isOpened && dailyPrizeModel.isSelected -> defColor to defColor
            else -> defLineColor to defLineColor
        }
        DrawableCompat.setTint(dividerStart.background, colors.first)
        DrawableCompat.setTint(dividerEnd.background, colors.second)
    }

    // Long titles made of several words are split onto separate lines.
    private fun formatTitle(dailyPrize: BonusItem): String =
        if (dailyPrize.amount.length > 11 && dailyPrize.amount.contains(" ")) {
            // For example, "100 free spins" (14 characters) becomes three lines, while "50 spins"
            // (8 characters) stays on one.
            dailyPrize.amount.replace(" ", "\n")
        } else {
            dailyPrize.amount
        }

    // Icon pairs cycle over the days: 1, 2, then the third pair for every multiple of the list size.
    private fun pickDayColorPair(): Pair<Int, Int> =
        colorPairList[when (dailyPrizeModel.day % colorPairList.size) {
            // Example: day 4 gives 4 % 3 = 1, so index 0; day 5 gives index 1; day 6 gives 0, so
            // index 2. A negative remainder also falls to index 2.
            1 -> 0
            2 -> 1
            else -> 2
        }]

    private fun pickStateColors(dailyPrize: BonusItem): Pair<Int, Int> =
        when (dailyPrize.isOpened) {
            // Both members of a pair are used as icon resources: the first for opened days with
            // accent text, the second for unopened days with muted text.
            true -> pickDayColorPair().first to defColor
            false -> pickDayColorPair().second to defLineColor
        }

    private fun applyDividerWidths(binding: DailyBonusRewardBinding) {
        // The start line is short when the item is next to the selected one, and the end line is
        // short when it is before it; otherwise each uses the long width.
        setDividerWidth(binding.dividerStart, dailyPrizeModel.isNextToSelected)
        setDividerWidth(binding.dividerEnd, dailyPrizeModel.isBeforeSelected)
    }

    private fun applyIconSize(binding: DailyBonusRewardBinding) {
        val (size, verticalPadding) = when (dailyPrizeModel.isSelected) {
            // A selected item gets the large icon with no vertical padding. Other items get the
            // smaller icon padded by the density field, which is 16 px at density 2.0.
            true -> iconLargeSize to 0
            false -> iconSize to density
        }
        binding.icon.layoutParams.let {
            it.height = size
            it.width = size
        }
        // The icon's layout params are changed in place, so a new layout pass is requested for the
        // new size to take effect.
        binding.icon.requestLayout()
        binding.root.setPadding(0, verticalPadding, 0, verticalPadding)
    }

    private fun setDayLabel(day: Int, txtDay: TextView) {
        txtDay.text = when (day) {
            1 -> day1Str
            2 -> day2Str
            3 -> day3Str
            4 -> day4Str
            5 -> day5Str
            6 -> day6Str
            7 -> day7Str
            8 -> day8Str
            9 -> day9Str
            10 -> day10Str
            else -> ""
        }
    }

    private fun setDividerWidth(view: View, short: Boolean) {
        view.layoutParams.width = when (short) {
            true -> lineWidthShort
            false -> lineWidthLong
        }
    }

    private fun setTextColors(color: Int, txtDay: TextView, txtDailyReward: TextView) {
        txtDay.setTextColor(color)
        txtDailyReward.setTextColor(color)
    }

    fun bind(model: BonusItem) {
        dailyPrizeModel = model

        setDayLabel(model.day, viewBinding.txtDay)

        // When showDividers is false, the icon and divider sizes stay as they already are on the
        // views.
        if (showDividers) {
            applyIconSize(viewBinding)
            applyDividerWidths(viewBinding)
        }
        updateDividers(viewBinding.dividerStart, viewBinding.dividerEnd)

        val (iconColor, textColor) = pickStateColors(model)

        viewBinding.icon.setImageResource(iconColor)
        setTextColors(textColor, viewBinding.txtDay, viewBinding.txtDailyReward)

        viewBinding.txtDailyReward.text = formatTitle(model)
    }
}
