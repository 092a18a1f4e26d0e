/*
 * Forwards screen views, events and user properties to Firebase Analytics. Screens and events
 * become logged events named from the first key of their map, with the maps written into the
 * bundle as JSON strings by the injected Gson. Properties become Firebase user properties.
 */
package analytics2

import analytics.AnalyticsTracker
import android.app.Application
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

class AppAnalytics(app: Application, private val gson: Gson) : AnalyticsTracker {
    private val firebase = FirebaseAnalytics.getInstance(app)

    override fun onScreen(screen: Map<String, Any>, properties: Map<String, Any>) {
        // The name uses only the first key, so a screen map {"news": ...} logs "screen_news"; an
        // empty map makes first() throw NoSuchElementException.
        val name = "screen_" + screen.keys.first()
        val bundle = Bundle()
        bundle.putString("screen", gson.toJson(screen))
        firebase.logEvent(name, bundle)
    }

    override fun onProperty(properties: Map<String, Any>) {
        Log.d("AppAnalytics", "Firebase Analytics. Property value: $properties")
        for (key in properties.keys) {
            val value = properties[key]

            //if the property is a map, we want to remove the top-level key and only use the keys inside it
            if (value is Map<*, *>) {
                // A nested map such as {"user": {"age": 30}} sets the user property "age" to "30";
                // inner keys that are not strings are skipped.
                for (k in value.keys) {
                    if (k is String) firebase.setUserProperty(k, value[k].toString())
                }
            } else {
                firebase.setUserProperty(key, value.toString())
            }

        }
    }

    override fun onEvent(
        event: Map<String, Any>,
        screen: Map<String, Any>,
        properties: Map<String, Any>
    ) {
        val name = "event_" + event.keys.first()
        val bundle = Bundle()
        bundle.putString("screen", gson.toJson(screen))
        bundle.putString("event", gson.toJson(event))
        firebase.logEvent(name, bundle)
    }
}
