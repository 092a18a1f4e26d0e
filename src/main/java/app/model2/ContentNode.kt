package app.model2

/** What a tag points at (player, team, tournament or nothing), as the tag chips show it. */
interface ContentNode
