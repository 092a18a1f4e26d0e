package data.json

import app.player.PlayerSeasonStatEntity
import com.google.gson.reflect.TypeToken

// Captures the generic list type for Gson.
class ItemArrayListTypeToken internal constructor() : TypeToken<List<PlayerSeasonStatEntity>>()
