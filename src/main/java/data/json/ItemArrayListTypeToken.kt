package data.json

import app.player.PlayerSeasonStatEntity
import reflect.TypeReference

// Captures the generic list type for Gson.
class ItemArrayListTypeToken internal constructor() : TypeReference<List<PlayerSeasonStatEntity>>()
