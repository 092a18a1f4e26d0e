package data.json

import app.player.LastMatchesEntity
import reflect.TypeReference

// Captures the generic list type for Gson.
class RecordArrayListTypeToken internal constructor() : TypeReference<List<LastMatchesEntity>>()
