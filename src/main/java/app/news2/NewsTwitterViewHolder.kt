/*
 * Shows an embedded tweet for a url: it takes the numeric id from the url, looks it up through
 * getTweet and, if it is not there, fetches it from the Twitter API.
 */
package app.news2

import com.twitter.sdk.android.core.models.Tweet
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model2.TwitterModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import etalon.sports.ru.content.databinding.ItemNewsTwitterBinding
import etalon.sports.ru.extension.handleException

class NewsTwitterViewHolder(view: View, private val saveTweet: (Long, Tweet) -> Unit, private val getTweet: (Long) -> Tweet?) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(BindingFactory())

    /**
     * The url of the item bound last; an async response is shown only while it still matches, so a
     * holder rebound to another item during a fetch does not show the old tweet.
     */
    private var currentUrl: String? = null

    private fun bindTweet(tweet: Tweet?) {
        viewBinding.tweetView.setTweet(tweet)
    }

    fun bindTweetUrl(model: TwitterModel) {
        currentUrl = model.url
        // the tweet id is the last path segment of the url
        val segment = Uri.parse(model.url).lastPathSegment ?: return
        // A last segment such as 12345 gives id 12345; a non-numeric segment makes the method
        // return without binding or fetching.
        val id = segment.toLongOrNull() ?: return
        val tweet = getTweet(id)
        bindTweet(tweet)

        // not cached yet: load it and store it for later binds
        tweet ?: run {
            TwitterCore.getInstance().apiClient.statusesService.show(id, false, false, true)
                .enqueue(object : Callback<Tweet>() {
                    override fun failure(exception: TwitterException) {
                        // A failed fetch only goes to handleException; nothing is stored or shown.
                        handleException(exception)
                    }

                    override fun success(result: Result<Tweet>) {
                        saveTweet(id, result.data)
                        if (currentUrl == model.url) bindTweet(result.data)
                    }
                })
        }
    }

    private class BindingFactory : (RecyclerView.ViewHolder) -> ItemNewsTwitterBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemNewsTwitterBinding {
            return ItemNewsTwitterBinding.bind(viewHolder.itemView)
        }
    }
}
