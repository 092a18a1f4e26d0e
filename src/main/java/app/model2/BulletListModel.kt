/*
 * Content element for a bulleted list, with its items empty by default.
 */
package app.model2

import java.util.Collections

data class BulletListModel(
    val type: String? = null,
    val style: String? = null,
    val itemList: List<BulletItem> = Collections.emptyList(),
) : ContentElement
