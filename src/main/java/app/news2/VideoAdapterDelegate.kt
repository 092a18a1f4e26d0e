/*
 * Picks YoutubeModel items out of an article body's mixed list and shows each in a
 * NewsYoutubeHolder inflated from item_news_youtube. The three callbacks given at construction are
 * passed unchanged to every holder it creates. One takes an Int and the player view when entering
 * full screen, one handles leaving it, and one receives the player's state changes.
 */
package app.news2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model2.YoutubeModel
import app.news3.R
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import etalon.sports.ru.extension.inflate

/** YouTube blocks of an article body, shown by NewsYoutubeHolder with the three player callbacks. */
class VideoAdapterDelegate(
    private val onEnterFullScreenListener: (Int, YouTubePlayerView) -> Unit,
    private val onExitFullScreenListener: () -> Unit,
    private val onYoutubeStateListener: (PlayerConstants.PlayerState) -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * Every new holder gets the same listener instances, so one handler at screen level serves all
     * video blocks.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        NewsYoutubeHolder(
            parent.inflate(R.layout.item_news_youtube),
            onEnterFullScreenListener,
            onExitFullScreenListener,
            onYoutubeStateListener
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is YoutubeModel

    /**
     * Called only for positions claimed by isForViewType, so both casts match what this delegate
     * created.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as NewsYoutubeHolder).bind(items[position] as YoutubeModel)
    }
}
