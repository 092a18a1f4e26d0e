/*
 * Holds a description's content elements, empty unless given.
 */
package app.news2

import app.model2.ContentElement

data class NewsDescriptionModel(
    val structuredDescription: List<ContentElement> = emptyList(),
)
