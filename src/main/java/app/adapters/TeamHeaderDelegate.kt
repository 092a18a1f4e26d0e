package app.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.adapter.GoalsSummaryHolder
import etalon.sports.ru.extension.inflate
import model.SummaryMatchStatModel
import o9.d_2
import ui.LayoutIds

class TeamHeaderDelegate : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return GoalsSummaryHolder(parent.inflate(LayoutIds.GOALS_SUMMARY))
    }

    /**
     * True only for SummaryMatchStatModel; the casts in b are unchecked, so binding a mismatched
     * position throws ClassCastException.
     */
    override fun a(items: List<Any>, position: Int): Boolean = items[position] is SummaryMatchStatModel

    override fun b(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as GoalsSummaryHolder).bind(items[position] as SummaryMatchStatModel)
    }
}
