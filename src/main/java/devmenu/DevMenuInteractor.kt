package devmenu

import fq.v_2

/**
 * Supplies the full list of developer menu items.
 */
internal interface DevMenuInteractor {
    fun getItems(): v_2<List<Any>>
}
