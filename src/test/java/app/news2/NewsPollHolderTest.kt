/*
 * Checks the news poll holder by inflating the poll item layout under Robolectric, binding a poll
 * description with two options and inspecting the PollGroupView inside it. Each call to bind
 * builds a fresh view, so the tap case and the already-voted case use separate views, and the vote
 * callback receives the poll id, option id and title.
 */
package app.news2

import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import app.model2.PollDescription
import app.model2.PollOption
import app.model2.VoteInfoModel
import etalon.sports.ru.content.ui.poll.PollGroupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.x90live.fcbarcelona2018.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NewsPollHolderTest {

    /**
     * Both options carry 50 as their last value, and the voted case expects the first to read
     * "Harbor City  50%".
     */
    private val options = listOf(PollOption("o1", "Harbor City", 1, 1, 50), PollOption("o3", "Riverside", 1, 3, 50))

    private fun bind(voted: PollOption?, onVote: (String, String, String) -> Unit): PollGroupView {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.item_news_poll, FrameLayout(context), false)
        NewsPollHolder(view, onVote).bind(PollDescription("pl1", 0L, "Who wins the derby?", options, VoteInfoModel(voted)))
        return view.findViewById<PollGroupView>(R.id.poll)!!
    }

    @Test
    fun aTapVotesForThatOptionAndAVotedPollShowsItsShares() {
        var vote: Triple<String, String, String>? = null
        val poll = bind(null) { pollId, optionId, title -> vote = Triple(pollId, optionId, title) }
        (poll.getChildAt(1) as Button).performClick()
        assertEquals(Triple("pl1", "o3", "Riverside"), vote)

        val voted = bind(options[0]) { _, _, _ -> }
        val first = voted.getChildAt(0) as Button
        assertEquals("Harbor City  50%", first.text.toString())
        // Once the poll carries a vote, its option buttons show shares and no longer take taps.
        assertFalse(first.isEnabled)
    }
}
