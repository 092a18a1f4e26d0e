package app.news2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model2.PollDescription
import app.model2.PollOption
import app.poll.PollListener
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsPollBinding

/**
 * Callback arguments are, in order: poll id, option id, option title.
 */
class NewsPollHolder(view: View, private val onPollListener: (String, String, String) -> Unit) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemNewsPollBinding by viewBinding(ItemNewsPollBinding::bind)

    fun bind(model: PollDescription) = with(viewBinding) {
        poll.valueList = model.options
        // The voted option from the vote's answer carries the new share: it stands in for the loaded one.
        model.voteInfo?.votedOption?.let { voted -> poll.valueList = model.options.map { if (it.id == voted.id) voted else it } }
        // pollResult takes the voted option's title when one exists; otherwise it is cleared.
        poll.pollResult = model.voteInfo?.votedOption?.title
        // A new listener is set on every bind, so clicks report the model from the latest bind.
        poll.pollListener = object : PollListener {
            override fun onOptionClick(option: PollOption) {
                onPollListener(model.id, option.id, option.title)
            }

        }
    }

}
