package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.MatchesStatHolder
import etalon.sports.ru.extension.inflate
import model.StatYearModel
import o9.d_2
import ui.LayoutIds

class TournamentHeaderDelegate : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchesStatHolder(parent.inflate(LayoutIds.MATCHES_STAT))
    }

    /**
     * True only for StatYearModel; b casts holder and item without checking, so binding any other
     * item type throws ClassCastException.
     */
    override fun a(items: List<Any>, position: Int): Boolean = items[position] is StatYearModel

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as MatchesStatHolder).bind(items[position] as StatYearModel)
    }
}
