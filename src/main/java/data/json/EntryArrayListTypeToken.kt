package data.json

import app.player.PlayerCareerEntity
import reflect.TypeReference

// Captures the generic list type for Gson.
class EntryArrayListTypeToken internal constructor() : TypeReference<List<PlayerCareerEntity>>()
