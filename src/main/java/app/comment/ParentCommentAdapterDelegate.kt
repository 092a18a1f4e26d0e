package app.comment

import ads4.AdEventType
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentLayoutIds
import app.nativead.CustomAdModel
import etalon.sports.ru.extension.inflate
import o9.d_2

class ParentCommentAdapterDelegate(
    private val clickListener: (CustomAdModel) -> Unit,
    private val viewListener: (CustomAdModel) -> Unit
) : d_2<List<Any>>() {
    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return AdViewHolder(parent.inflate(CommentLayoutIds.itemCommentAd), clickListener)
    }

    override fun a(items: List<Any>, position: Int): Boolean {
        // Claims only CustomAdModel positions, which the casts in b rely on.
        return items[position] is CustomAdModel
    }

    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as AdViewHolder).bind(items[position] as CustomAdModel)
    }

    /**
     * Only AdViewHolder instances are reported, first to viewListener and then as a VIEW event on
     * the model itself.
     */
    override fun e(holder: RecyclerView.ViewHolder) {
        super.e(holder)
        if (holder is AdViewHolder) {
            viewListener(holder.getModel())
            holder.getModel().eventListener(AdEventType.VIEW)
        }
    }
}
