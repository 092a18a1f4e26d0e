/*
 * Draws a penalty shootout as status indicators plus tappable player names for each side. bind
 * groups the events by team string. For "home" and then "away" it removes the indicators added on
 * the previous bind, adds one indicator per event and pads with blank ones up to five, rebuilds
 * that side's name column, and points the side's constraint helper at the tracked indicator ids.
 * homeIds and awayIds keep state between binds of a recycled holder, so removal must come before
 * the lists are cleared. Home names align to the end with icons on the right; away names mirror
 * this.
 */
package app.match.summary

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.match.PenaltyIcons
import app.match.PenaltyResult
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.resolveColor
import etalon.sports.ru.match.databinding.ItemMatchSummaryPenaltyShootoutBinding
import match.event.EventPenaltyShootoutEntity as PenaltyShootoutEntity
import sports.model.StatisticPlayerEntity
import base.AppColor

class MatchSummaryPenaltyShootoutViewHolder(
    view: View,
    private val onPlayerClickListener: (StatisticPlayerEntity?) -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        /**
         * Regular shootout length: a side with 3 events gets 2 blank indicators, while a side with
         * 6 gets 6 indicators and no padding.
         */
        private const val MAX_PENALTY_ROUNDS = 5
        /**
         * Only this key and "away" are read from the grouped map, so events with any other team
         * string are not drawn.
         */
        private const val TEAM_HOME = "home"
    }

    private val viewBinding by viewBinding(ItemMatchSummaryPenaltyShootoutBinding::bind)

    /**
     * Ids of the indicator views this holder added to root for each side; they outlive a bind, so
     * the next bind removes exactly those views and leaves the layout's own children alone.
     */
    private val homeIds = mutableListOf<Int>()
    private val awayIds = mutableListOf<Int>()

    fun bind(model: MatchSummaryLivePenaltyShootoutModel) {
        viewBinding.run {

            // groupBy keeps each side's events in their original order, so indicators and names
            // follow the order of the incoming list.
            val list = model.penaltyShootoutList.groupBy { it.team }

            val homePenalties = list[TEAM_HOME]
            // A side with no events skips this block, so its views from an earlier bind stay as
            // they were.
            if (homePenalties != null) {
                // This must run before homeIds.clear(); otherwise the old ids are lost and those
                // indicators stay attached to root.
                root.removeViews(homeIds)
                homeIds.clear()
                homePenalties.forEach { event ->
                    root.attachToLayout(root.createEventIndicator(event).trackId(homeIds))
                }

                // Pad with empty indicators up to the regular number of rounds
                if (homePenalties.size < MAX_PENALTY_ROUNDS) {
                    repeat(MAX_PENALTY_ROUNDS - homePenalties.size) {
                        root.attachToLayout(root.createEventIndicator(PenaltyShootoutEntity()).trackId(homeIds))
                    }
                }

                // The name column is rebuilt on every bind. Padding rounds get no name view, so it
                // holds one TextView per real event.
                secondLayout.removeAllViews()

                homePenalties.forEach { event ->
                    val view = root.createPlayerView(TEAM_HOME, event)
                    val params = root.createLinearParams(TEAM_HOME)
                    secondLayout.addView(view, params)
                }
            }
            // Runs even when homePenalties is null, so the helper keeps the ids from the last bind
            // that had home events, or an empty array on a fresh holder. Home uses secondLayout
            // and secondFlow; away uses the first pair.
            secondFlow.referencedIds = homeIds.toIntArray()

            val awayPenalties = list["away"]
            if (awayPenalties != null) {
                root.removeViews(awayIds)
                awayIds.clear()
                awayPenalties.forEach { event ->
                    root.attachToLayout(root.createEventIndicator(event).trackId(awayIds))
                }
                if (awayPenalties.size < MAX_PENALTY_ROUNDS) {
                    repeat(MAX_PENALTY_ROUNDS - awayPenalties.size) {
                        root.attachToLayout(root.createEventIndicator(PenaltyShootoutEntity()).trackId(awayIds))
                    }
                }

                firstLayout.removeAllViews()

                awayPenalties.forEach { event ->
                    val view = root.createPlayerView("away", event)
                    val params = root.createLinearParams("away")
                    firstLayout.addView(view, params)
                }
            }
            firstFlow.referencedIds = awayIds.toIntArray()
        }
    }

    /**
     * Records the view's id in that side's list and returns the same view, so it can be passed
     * straight to attachToLayout.
     */
    private fun View.trackId(ids: MutableList<Int>): View {
        ids.add(id)
        return this
    }

    private fun ConstraintLayout.removeViews(ids: List<Int>) {
        ids.forEach { id ->
            removeView(getViewById(id))
        }
    }

    /**
     * Every indicator is 12×12 dp with an 8 dp start margin and the same start/top anchor.
     * Spreading them out is left to the helper whose referencedIds include them.
     */
    private fun ConstraintLayout.attachToLayout(child: View) {
        val params = ConstraintLayout.LayoutParams(
            12.dp(context), 12.dp(context)
        ).apply {
            marginStart = 8.dp(context)
        }
        addView(child, params)

        // Cloning first copies the constraints of all current children, so applyTo keeps them
        // while adding the two new connections.
        val constraintSet = ConstraintSet().apply {
            clone(this@attachToLayout)
            connect(child.id, ConstraintSet.START, this@attachToLayout.id, ConstraintSet.START)
            connect(child.id, ConstraintSet.TOP, this@attachToLayout.id, ConstraintSet.TOP)
        }
        constraintSet.applyTo(this)
    }

    private fun View.createEventIndicator(event: PenaltyShootoutEntity): View {
        return View(context).apply {
            // A generated id is required for ConstraintSet.connect and for referencedIds to find
            // this view.
            id = View.generateViewId()
            setBackgroundResource(event.getEventIconRes())
        }
    }

    private fun View.createPlayerView(
        team: String,
        event: PenaltyShootoutEntity
    ): TextView {
        return TextView(context).apply {
            // The listener receives event.player as is, possibly null; in that case the text is
            // null too and the view shows no name.
            setOnClickListener {
                onPlayerClickListener.invoke(event.player)
            }
            text = event.player?.lastName
            setTextColor(resolveColor(AppColor.TEXT_PRIMARY))
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = 8.dp(context)

            // Any status other than SCORED gets the missed icon here, while the indicators fall
            // back to ICON_NONE for such statuses.
            if (team.isHomeTeam) {
                when (event.status) {
                    PenaltyResult.SCORED -> setRightIcon(PenaltyIcons.TEXT_SCORED)
                    PenaltyResult.MISSED -> setRightIcon(PenaltyIcons.TEXT_MISSED)
                    else -> setRightIcon(PenaltyIcons.TEXT_MISSED)
                }
            } else {
                when (event.status) {
                    PenaltyResult.SCORED -> setLeftIcon(PenaltyIcons.TEXT_SCORED)
                    PenaltyResult.MISSED -> setLeftIcon(PenaltyIcons.TEXT_MISSED)
                    else -> setLeftIcon(PenaltyIcons.TEXT_MISSED)
                }
            }
        }
    }

    private fun TextView.setLeftIcon(icon: Int) {
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }

    private fun TextView.setRightIcon(icon: Int) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0)
    }

    /**
     * Picks the indicator background: SCORED and MISSED map to their icons, and every other status
     * maps to ICON_NONE.
     */
    private fun PenaltyShootoutEntity.getEventIconRes(): Int {
        return when (status) {
            PenaltyResult.SCORED -> PenaltyIcons.ICON_SCORED
            PenaltyResult.MISSED -> PenaltyIcons.ICON_MISSED
            else -> PenaltyIcons.ICON_NONE
        }
    }

    /**
     * Home names align to END and away names to START inside their LinearLayout, each 12 dp below
     * the previous one.
     */
    private fun View.createLinearParams(team: String): LinearLayout.LayoutParams {
        return LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = if (team.isHomeTeam) {
                Gravity.END
            } else {
                Gravity.START
            }
            topMargin = 12.dp(context)
        }
    }

    private val String?.isHomeTeam get() = this == TEAM_HOME

    /**
     * Converts dp to pixels by screen density and truncates, e.g. 12 dp at density 1.3 gives 15.6,
     * stored as 15 px.
     */
    private fun Int.dp(context: Context): Int = (this * context.resources.displayMetrics.density).toInt()

}
