/*
 * Shows an ImageNews picture. bind keeps the model, then hides the view when the image or its URL
 * is missing or empty, or loads the URL with Glide. A tap, wired once when the holder is built,
 * passes the link of the currently bound model to the callback.
 */
package app.news2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.model2.ImageNews
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import etalon.sports.ru.content.databinding.ItemNewsImageBinding

class ImageNewsViewHolder(
    view: View,
    onClickLinkedImageListener: (String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private fun onImageClick(listener: (String) -> Unit, viewHolder: ImageNewsViewHolder, view: View) {
        listener(viewHolder.model.link)
    }

    /**
     * Assigned by bind; a tap before the first bind throws.
     */
    private lateinit var model: ImageNews
    private val viewBinding: ItemNewsImageBinding by viewBinding(ItemNewsImageBinding::bind)

    init {
        viewBinding.imgNews.setOnClickListener { onImageClick(onClickLinkedImageListener, this, it) }
    }

    private fun loadImage(image: ImageView, url: String) {
        Glide.with(image).load(url).into(image)
    }

    fun bind(model: ImageNews) {
        this.model = model
        viewBinding.apply {
            val photo: String = model.image?.url ?: ""
            // Example: if image is null or url is "", the view becomes GONE and takes no space in
            // the list.
            if (photo.isEmpty()) imgNews.visibility = View.GONE
            else {
                imgNews.visibility = View.VISIBLE
                loadImage(imgNews, photo)
            }
        }
    }
}
