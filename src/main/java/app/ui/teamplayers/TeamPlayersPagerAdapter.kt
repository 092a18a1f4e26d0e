/*
 * Pager adapter that builds one card per (category, roster) pair, showing a player's top statistic
 * for that category along with their name, avatar and matches played. Each page's root view serves
 * as its key object, and destroyItem and isViewFromObject rely on that identity. A click on a card
 * reports the player's id to the supplied listener.
 */
package app.ui.teamplayers

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.model.RosterModel
import app.model.StatisticToughGuyModel
import app.model.StatisticTopAssistsModel
import app.model.StatisticTopScorerModel
import databinding.TeamPlayerViewBinding
import etalon.sports.ru.extension.appendStyled
import etalon.sports.ru.extension.loadImage
import team.stats.PlaceholderImages
import team.stats.PlayerStatCategory
import team.stats.StringIds

internal class TeamPlayersPagerAdapter(
    context: Context,
    private val models: List<Pair<PlayerStatCategory, RosterModel>>,
    private val onPlayerClickListener: (String) -> Unit
) : PagerAdapter() {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val teamPlayerViewBinding = TeamPlayerViewBinding.inflate(layoutInflater)
        // position must lie within models, and getCount keeps the pager inside that range.
        val (category, model) = models[position]

        teamPlayerViewBinding.root.setOnClickListener {
            // A missing career or player reports an empty id rather than skipping the call.
            onPlayerClickListener(model.career?.player?.id ?: "")
        }

        with(teamPlayerViewBinding) {
            // Each model needs an achievement whose type equals this page's category, or first
            // throws NoSuchElementException.
            val topValue = model.achievementList.first { it.type == category }.value

            // There is no else branch, so any other value type leaves the label, value and
            // subtitle views as inflated.
            when (topValue) {
                is StatisticTopAssistsModel -> {
                    txtLabel.text = root.context.getString(StringIds.ASSISTS_TITLE)
                    txtValue.text = topValue.assists.toString()
                    txtSubtitle.text = root.context.getString(StringIds.ASSISTS_SUBTITLE)
                }

                is StatisticTopScorerModel -> {
                    txtLabel.text = root.context.getString(StringIds.GOALS_TITLE)
                    txtValue.text = topValue.goals.toString()
                    txtSubtitle.text = root.context.getString(StringIds.GOALS_SUBTITLE)
                }

                is StatisticToughGuyModel -> {
                    txtLabel.text = root.context.getString(StringIds.CARDS_TITLE)
                    txtRedCards.text = topValue.redCards.toString()
                    txtYellowCards.text = topValue.yellowCards.toString()
                    txtSubtitle.text = root.context.getString(StringIds.CARDS_SUBTITLE)
                }
            }

            imgAvatar.loadImage(
                model.career?.player?.avatar?.main,
                PlaceholderImages.player
            )

            // A player without a first name shows the name field alone; otherwise the built text
            // ends with a space and the last name.
            txtName.text = with(SpannableStringBuilder()) {
                val firstName = model.career?.player?.firstName
                if (firstName.isNullOrEmpty()) {
                    append(model.career?.player?.name ?: "")
                } else {
                    append(firstName)
                    appendStyled(firstName)
                    append(" ")
                    append(model.career?.player?.lastName ?: "")
                }
            }

            txtMatches.text = "${model.stat?.matchesPlayed}"

            // Only the tough-guy category switches to the card layout, which shows red and yellow
            // counts instead of the single value.
            toggleCardVisibility(teamPlayerViewBinding, topValue is StatisticToughGuyModel)
        }

        // The page must be added to the container here, since the pager expects instantiateItem to
        // attach the view it returns.
        container.addView(teamPlayerViewBinding.root)
        return teamPlayerViewBinding.root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This is a reference comparison, which works because instantiateItem returns the same
        // root view it added.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return models.size
    }

    /**
     * The two views are always in opposite states. Passing true hides txtValue and shows
     * layoutCard, and passing false does the reverse.
     */
    private fun toggleCardVisibility(binding: TeamPlayerViewBinding, visibility: Boolean) {
        with(binding) {
            txtValue.visibility = if (!visibility) View.VISIBLE else View.GONE
            layoutCard.visibility = if (!visibility) View.GONE else View.VISIBLE
        }
    }

    companion object
}
