package data.json

import app.player.NationalityDto
import com.google.gson.reflect.TypeToken

// Captures the generic list type for Gson.
class RecordListTypeToken internal constructor() : TypeToken<List<NationalityDto>>()
