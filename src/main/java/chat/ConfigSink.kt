package chat

import etalon.sports.ru.ObjectType

interface ConfigSink {

    fun setEndpoint(endpoint: String)
    fun getCurrentUrl(): String
    fun setUserName(userName: String)
    fun setToken(token: String)
    fun setHeader(name: String, value: String)
    fun logEvent(type: ObjectType, eventName: String, category: String)
    /**
     * Separate from logEvent for events that should be recorded only once, though callers may
     * invoke it repeatedly.
     */
    fun logEventOnce(type: ObjectType, eventName: String, category: String)

    fun putString(key: String, value: String)
    fun putLong(key: String, value: Long)
    fun putTimestamp(key: String, value: Long)
    fun removeKey(key: String)

    fun clearCache()
    fun setSessionId(sessionId: String)
}
