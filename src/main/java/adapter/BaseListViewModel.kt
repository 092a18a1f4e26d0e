package adapter

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * The list adapters' base that the first commit names: AdapterDelegates' ListDelegationAdapter,
 * whose setItems only stores the items; setting them here redraws the list too.
 */
open class BaseListViewModel<T : List<*>> : ListDelegationAdapter<T>() {
    override fun setItems(items: T?) {
        super.setItems(items)
        notifyDataSetChanged()
    }
}
