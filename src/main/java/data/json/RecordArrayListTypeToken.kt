package data.json

import app.player.LastMatchesEntity
import com.google.gson.reflect.TypeToken

// Captures the generic list type for Gson.
class RecordArrayListTypeToken internal constructor() : TypeToken<List<LastMatchesEntity>>()
