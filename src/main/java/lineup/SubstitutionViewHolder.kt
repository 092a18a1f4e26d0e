/*
 * Binds one substitution row: jersey number, avatar, a two-line name, the minute, goal and card
 * markers, and team-dependent backgrounds. The click listener is set once at construction and
 * reads the model stored by the latest bind, so bind must run before a tap is handled. The name is
 * built in one SpannableStringBuilder owned by the holder and cleared after each use.
 */
package lineup

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.lineup.LineupPlayerEntity
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.applyBold
import etalon.sports.ru.extension.applyTextSize
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.R
import etalon.sports.ru.match.databinding.ItemMatchSubstitutionBinding

class SubstitutionViewHolder(
    view: View,
    onClickPlayer: (LineupPlayerEntity?) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemMatchSubstitutionBinding by viewBinding { viewHolder -> ItemMatchSubstitutionBinding.bind(viewHolder.itemView) }

    private lateinit var model: MatchSubstitutionModel

    val builder = SpannableStringBuilder()

    /**
     * Registered once per holder rather than on every bind. The lambda reads model at tap time, so
     * it reports the row currently bound.
     */
    init {
        itemView.setOnClickListener {
            onClickPlayer(model.lineup.player)
        }
    }

    fun bind(model: MatchSubstitutionModel) {
        this.model = model

        viewBinding.numberText.text = model.lineup.jerseyNumber.toString()

        viewBinding.imgPlayer.loadImage(model.lineup.player?.avatar?.url)

        // A null first name adds neither the name nor the line break, leaving only the surname.
        model.lineup.player?.firstName?.let {
            builder.append(it)
            builder.append("\n")
        }

        model.lineup.player?.lastName?.let {
            builder.append(it)
            // Bold and text size 14 are applied through the extensions, using the surname just
            // appended.
            builder.applyBold(it)
            builder.applyTextSize(it, 14)
        }

        viewBinding.nameText.text = builder
        // Clearing here keeps the next bind from appending to this row's name.
        builder.clear()

        // The minute text is built from model.time using the minute_format string resource.
        viewBinding.minuteText.text =
            viewBinding.root.context.getString(R.string.minute_format, model.time)

        val event = model.event

        viewBinding.imgScoreEvent.visibility = if (event.scoreEventCount > 0) View.VISIBLE else View.GONE
        // The count text appears only when there is more than one goal. A count of 1 shows just
        // the icon, and 3 shows the icon and "3".
        viewBinding.scoreCountText.visibility =
            if (event.scoreEventCount > 1) View.VISIBLE else View.GONE
        viewBinding.scoreCountText.text = event.scoreEventCount.toString()
        viewBinding.imgEvent.visibility =
            if (event.redEvent || event.yellowEvent || event.yellowRedEvent) View.VISIBLE else View.GONE

        // Red takes precedence over yellow-red, then yellow. With no card the icon stays hidden
        // and keeps its previous image.
        when {
            event.redEvent -> viewBinding.imgEvent.setImageResource(R.drawable.icon_red)
            event.yellowRedEvent -> viewBinding.imgEvent.setImageResource(R.drawable.icon_yellow_red)
            event.yellowEvent -> viewBinding.imgEvent.setImageResource(R.drawable.icon_yellow)
        }

        viewBinding.container.setBackgroundResource(
            if (model.isTeam) R.drawable.background_active
            else R.drawable.background_inactive
        )
        viewBinding.nameText.setBackgroundResource(
            if (model.isTeam) R.drawable.text_background_active
            else R.drawable.text_background_inactive
        )

    }

}
