/*
 * Shows the goal row: it claims MatchGoalModel items, inflates the goal layout for new holders and
 * hands each model to MatchGoalViewHolder.bind.
 */
package lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import etalon.sports.ru.extension.inflate
import app.match.LayoutIds
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class MatchGoalDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is MatchGoalModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return MatchGoalViewHolder(parent.inflate(LayoutIds.itemMatchGoal))
    }

    /**
     * Payloads are not consulted, so every bind redraws the whole row from the model.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as MatchGoalViewHolder).bind(items[position] as MatchGoalModel)
    }
}
