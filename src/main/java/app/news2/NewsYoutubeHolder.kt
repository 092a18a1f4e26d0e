/*
 * Plays a YouTube video inside a list row that starts out covered by a preview image and a play
 * button. bind stores the model, restores the overlays and pauses any running video. A tap on
 * either overlay hides them. On the first tap the player view is initialized, and its onReady
 * callback loads the stored item. Later taps reuse the ready player directly. State changes and
 * full-screen enter and exit are passed to the constructor callbacks.
 */
package app.news2

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model2.YoutubeModel
import app.news3.R
import by.kirich1409.viewbindingdelegate.viewBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import etalon.sports.ru.content.databinding.ItemNewsYoutubeBinding
import etalon.sports.ru.extension.setImageDescription
import etalon.sports.ru.extension.toYoutubeId
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener

class NewsYoutubeHolder(
    view: View,
    private val onEnterFullScreenListener: (Int, YouTubePlayerView) -> Unit,
    private val onExitFullScreenListener: () -> Unit,
    private val onYoutubeStateListener: (PlayerConstants.PlayerState) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemNewsYoutubeBinding by viewBinding(ItemNewsYoutubeBinding::bind)
    /**
     * Set in bind before any overlay can be tapped; onReady and hideOverlays read it, so the most
     * recently bound model is the one played.
     */
    private lateinit var item: YoutubeModel
    /**
     * Guards initialize so it runs only once per holder; later taps go through readyPlayer
     * instead.
     */
    private var playerInitialized = false
    /**
     * Stays null until onReady fires; a second tap before that loads nothing.
     */
    private var readyPlayer: YouTubePlayer? = null
    /**
     * Stops bind from stacking another full-screen listener each time the holder is recycled.
     */
    private var fullScreenListenerAdded = false

    init {
        viewBinding.imgPreview.setOnClickListener {
            hideOverlays()
        }

        viewBinding.imgPlay.setOnClickListener {
            hideOverlays()
        }
    }

    private fun extractVideoId(model: YoutubeModel): String? {
        return model.source?.toYoutubeId()
    }

    private fun setupPlayerListener() {
        viewBinding.player.initialize(
            object : AbstractYouTubePlayerListener() {
                override fun onStateChange(
                    youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState
                ) {
                    onYoutubeStateListener(
                        state
                    )
                }

                // Loads the item bound at ready time, not at initialize time, from second 0; a
                // source without an extractable id leaves the player idle.
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    readyPlayer = youTubePlayer
                    extractVideoId(
                        item
                    )?.let {
                        youTubePlayer.loadVideo(
                            it, 0f
                        )
                    }
                }

            },
            true
        )
    }

    /**
     * Same path for both overlays: the first tap initializes the player, whose onReady starts the
     * video; a later tap, for example after rebinding to another item, loads that item's id on
     * readyPlayer directly.
     */
    private fun hideOverlays() {
        viewBinding.imgPreview.visibility = View.GONE
        viewBinding.imgPlay.visibility = View.GONE
        if (!playerInitialized) {
            playerInitialized = true
            setupPlayerListener()
        } else {
            readyPlayer?.let { p -> extractVideoId(item)?.let { p.loadVideo(it, 0f) } }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun bind(model: YoutubeModel): Unit = with(viewBinding) {
        item = model
        imgPreview.visibility = View.VISIBLE
        imgPlay.visibility = View.VISIBLE
        // Pausing stops the previous item's playback when the holder is reused; together with the
        // restored overlays, the next tap goes through hideOverlays again.
        readyPlayer?.pause()
        if (!fullScreenListenerAdded) player.addFullScreenListener(
            object : YouTubePlayerFullScreenListener {
                override fun onYouTubePlayerEnterFullScreen() {
                    // adapterPosition is read at the moment full screen is entered, so it reflects
                    // the currently bound item rather than the first one.
                    onEnterFullScreenListener(adapterPosition, player)
                }

                override fun onYouTubePlayerExitFullScreen() {
                    onExitFullScreenListener()
                }
            }
        )
        fullScreenListenerAdded = true

        // Only set when an id is extracted; otherwise the description from an earlier bind stays
        // on the image.
        extractVideoId(model)?.let {
            imgPreview.setImageDescription(
                root.context.getString(
                    R.string.news_preview_description, it
                )
            )
        }
    }

}
