package app.blog.model

import v8.c_2

/**
 * itemList defaults to an empty list, never null, so iterating needs no null check.
 */
data class BulletListEntity(
    @c_2("type") val type: String? = null,
    @c_2("style") val style: String? = null,
    @c_2("items")
    val itemList: List<LineupStatTeamMatchFragment> = emptyList()
) : BlockContent
