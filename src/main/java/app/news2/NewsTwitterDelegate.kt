/*
 * Sends TwitterModel items to tweet rows. Every holder it creates gets the same saveTweet and
 * getTweet functions, so all tweet rows share whatever store lies behind them, and a tweet fetched
 * by one row is found by any later row with the same id.
 */
package app.news2

import com.twitter.sdk.android.core.models.Tweet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.TwitterModel
import app.news3.RLayout
import etalon.sports.ru.extension.inflate
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class NewsTwitterDelegate(private val saveTweet: (Long, Tweet) -> Unit, private val getTweet: (Long) -> Tweet?) : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsTwitterViewHolder(parent.inflate(RLayout.itemNewsTwitter), saveTweet, getTweet)

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is TwitterModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NewsTwitterViewHolder).bindTweetUrl(items[position] as TwitterModel)
    }
}
