package data.json

import app.player.PlayerCareerEntity
import com.google.gson.reflect.TypeToken

// Captures the generic list type for Gson.
class EntryArrayListTypeToken internal constructor() : TypeToken<List<PlayerCareerEntity>>()
