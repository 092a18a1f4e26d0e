package app.news2

import app.model2.Tag

/**
 * Tags for one tag row; empty by default, which gives a row with no chips.
 */
data class NewsTagModel(val tagList: List<Tag> = listOf())
