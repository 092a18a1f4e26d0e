package data.json

import app.player.StatByYearTeamEntity
import com.google.gson.reflect.TypeToken

// Captures the generic list type for Gson.
class TagArrayListTypeToken internal constructor() : TypeToken<List<StatByYearTeamEntity>>()
