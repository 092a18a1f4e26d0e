/*
 * Forwards analytics calls to YandexMetrica: screens and events are wrapped together with their
 * screen and properties maps, serialized to JSON with the injected Gson and reported under the
 * names "Screen" and "Event". Property updates become user profile attributes instead. Activity
 * auto-tracking is switched on once when the tracker is constructed, and each report is also
 * written to the debug log under the tag AppAnalytics.
 */
package app.analytics

import android.app.Application
import android.util.Log
import analytics.AnalyticsTracker
import com.google.gson.Gson
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile

class YandexAnalyticsTracker(app: Application, private val gson: Gson) : AnalyticsTracker {
    init {
        YandexMetrica.enableActivityAutoTracking(app)
    }

    override fun onScreen(screen: Map<String, Any>, properties: Map<String, Any>) {
        val gEvent = mapOf(
            "screen_name" to screen,
            "properties" to properties
        )

        val event = gson.toJson(gEvent)

        Log.d("AppAnalytics", "Yandex Analytics. Screen $event")
        YandexMetrica.reportEvent("Screen", event)
    }

    override fun onProperty(properties: Map<String, Any>) {
        Log.d("AppAnalytics", "Yandex Analytics. Property value: $properties")

        var profile = UserProfile.newBuilder()

        for(key in properties.keys){
            val value = properties[key]

            // The user_id entry sets the profile ID rather than an attribute, so it is never added
            // as a custom attribute.
            if(key == "user_id"){
                YandexMetrica.setUserProfileID(value.toString())
                continue
            }

            // Entries of a nested map become separate profile attributes
            if (value is Map<*, *>) {
                // Nested keys replace the outer key as attribute names, and non-String nested keys
                // are skipped; a null nested value is sent as the text "null".
                value.keys.forEach {
                    if (it is String) {
                        profile = profile.apply(
                            Attribute.customString(it).withValue(
                                value[it].toString()
                            )
                        )
                    }
                }
            } else {
                profile =
                    profile.apply(Attribute.customString(key).withValue(value.toString()))
            }
        }

        YandexMetrica.reportUserProfile(profile.build())
    }

    override fun onEvent(
        event: Map<String, Any>,
        screen: Map<String, Any>,
        properties: Map<String, Any>
    ) {
        // Copying keeps the caller's map unchanged; any screen_name or properties key already in
        // the event is overwritten.
        val gEvent = event.toMutableMap()
        gEvent["screen_name"] = screen
        gEvent["properties"] = properties

        val jsonEvent = gson.toJson(gEvent)

        Log.d("AppAnalytics", "Yandex Analytics. Event $jsonEvent")
        YandexMetrica.reportEvent("Event", jsonEvent)
    }

}
