package app.match

import org.x90live.fcbarcelona2018.R

/** The shoot-out block's marks: a dot per kick, and the mark beside the taker's name. */
object PenaltyIcons {
    val ICON_SCORED = R.drawable.penalty_scored
    val ICON_MISSED = R.drawable.penalty_missed
    val ICON_NONE = R.drawable.penalty_none
    val TEXT_SCORED = R.drawable.penalty_scored
    val TEXT_MISSED = R.drawable.penalty_missed
}
