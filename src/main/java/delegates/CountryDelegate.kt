/*
 * Lists CountryModel entries of a mixed List<Any>. isForViewType matches CountryModel,
 * onCreateViewHolder inflates item_country into a CountryViewHolder that holds
 * countrySelectListener, and onBindViewHolder binds the cast model, so a selection is reported
 * through the listener given to the delegate.
 */
package delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.CountryViewHolder
import etalon.sports.ru.R
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.domain.model.CountryModel
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

class CountryDelegate(
    private val countrySelectListener: (CountryModel) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CountryViewHolder(parent.inflate(R.layout.item_country), countrySelectListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is CountryModel

    /**
     * Payloads are not read here.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as CountryViewHolder).bind(items[position] as CountryModel)
    }
}
