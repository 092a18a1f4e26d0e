/*
 * Shows one news image, loading it with Glide and reporting its url to a listener on tap. The
 * click handler is set once in init and reads the image field that bindImage replaces on every
 * bind, so a tap reports the url of the item currently bound.
 */
package app.news2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model2.ImageModel
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import etalon.sports.ru.content.databinding.ItemNewsImageBinding

class NewsImageViewHolder(view: View, onClickImgListener: (String?) -> Unit) : RecyclerView.ViewHolder(view) {

    /**
     * Must be set by bindImage before the first tap, because the click listener reads it.
     */
    private lateinit var image: ImageModel

    private val viewBinding by viewBinding(BindingFactory())

    init {
        viewBinding.imgNews.setOnClickListener {
            onClickImgListener(image.url)
        }
    }

    private fun loadImage(view: ImageView, url: String) {
        Glide.with(view).load(url).into(view)
    }

    fun bindImage(image: ImageModel) {
        this.image = image
        viewBinding.apply {
            val imageUrl = image.url
            // A null or empty url hides the view; only a non-empty url makes it visible and starts
            // a load.
            when {
                imageUrl == null -> {
                    imgNews.visibility = View.GONE
                }
                imageUrl.isNotEmpty() -> {
                    imgNews.visibility = View.VISIBLE
                    loadImage(imgNews, imageUrl)
                }
                else -> imgNews.visibility = View.GONE
            }
        }
    }

    private class BindingFactory : (RecyclerView.ViewHolder) -> ItemNewsImageBinding {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemNewsImageBinding {
            return ItemNewsImageBinding.bind(viewHolder.itemView)
        }
    }
}
