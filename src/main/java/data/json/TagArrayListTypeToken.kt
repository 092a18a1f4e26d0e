package data.json

import app.player.StatByYearTeamEntity
import reflect.TypeReference

// Captures the generic list type for Gson.
class TagArrayListTypeToken internal constructor() : TypeReference<List<StatByYearTeamEntity>>()
