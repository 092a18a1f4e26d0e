package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.CountryViewHolder
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.domain.model.CountryModel
import o9.d_2

/**
 * Renders CountryModel rows. Every holder it creates shares the one countrySelectListener passed
 * in here.
 */
class CountryDelegate(
    private val countrySelectListener: (CountryModel) -> Unit
) : d_2<List<Any>>() {

    override fun c(parent: ViewGroup): RecyclerView.ViewHolder {
        return CountryViewHolder(parent.inflate(R.layout.item_country), countrySelectListener)
    }

    override fun a(items: List<Any>, position: Int): Boolean = items[position] is CountryModel

    /**
     * Payloads are ignored, so each call rebinds the whole row.
     */
    override fun b(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as CountryViewHolder).bind(items[position] as CountryModel)
    }
}
