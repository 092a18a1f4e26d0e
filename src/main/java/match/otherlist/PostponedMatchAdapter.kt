package match.otherlist

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.LayoutIds
import etalon.sports.ru.extension.inflate
import matchstatus.MatchStatus
import o9.d_2
import belnemex.OtherBelneMexEntity

internal class PostponedMatchAdapter(private val onClickMatchListener: (id: String) -> Unit) : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchPostponedHolder(parent.inflate(LayoutIds.POSTPONED_MATCH), onClickMatchListener)
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        // Accepts only OtherBelneMexEntity items marked POSTPONED. Checking the type first keeps
        // other rows away from the cast.
        return items[position] is OtherBelneMexEntity && (items[position] as OtherBelneMexEntity).status == MatchStatus.POSTPONED
    }

    /**
     * Payloads are ignored, so every update rebinds the row in full.
     */
    override fun b(items: List<Any>,
                   position: Int,
                   holder: RecyclerView.ViewHolder,
                   payloads: MutableList<Any?>) {
        (holder as MatchPostponedHolder).bind(items[position] as OtherBelneMexEntity)
    }


}
