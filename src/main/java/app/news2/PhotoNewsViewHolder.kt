/*
 * Shows a PhotoLabelModel: Glide loads the photo into the bound view, and the label shows only
 * under the condition below. The single tap listener is set when the holder is created and reads
 * whichever model was bound last.
 */
package app.news2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import etalon.sports.ru.content.databinding.ItemPhotoLabelBinding
import etalon.sports.ru.content.model.PhotoLabelModel

/** The article's main photo with its label text; a tap hands the photo url to onClickImgListener. */
class PhotoNewsViewHolder(
    view: View,
    private val onClickImgListener: (String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemPhotoLabelBinding by viewBinding(ItemPhotoLabelBinding::bind)
    private lateinit var model: PhotoLabelModel

    /**
     * bind must have run before any tap, because the listener reads the lateinit model. A null
     * photo url makes the tap do nothing.
     */
    init {
        viewBinding.imgPhoto.setOnClickListener { model.photo?.let(onClickImgListener) }
    }

    fun bind(model: PhotoLabelModel) {
        this.model = model
        viewBinding.apply {
            Glide.with(imgPhoto).load(model.photo).into(imgPhoto)
            val label = model.labels.text
            txtLabel.text = label
            // Shown only for a banner that has text: a banner whose text is null or empty gives
            // GONE.
            txtLabel.visibility = if (model.labels.banner && !label.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }
}
