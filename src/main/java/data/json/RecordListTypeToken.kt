package data.json

import app.player.NationalityDto
import reflect.TypeReference

// Captures the generic list type for Gson.
class RecordListTypeToken internal constructor() : TypeReference<List<NationalityDto>>()
