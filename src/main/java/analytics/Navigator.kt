package analytics

import android.app.Activity

/**
 * Receives a map of parameters together with the activity they belong to.
 */
interface Navigator {
    /**
     * @param parameters map of parameters
     * @param activity the activity the parameters belong to
     */
    fun navigate(parameters: Map<String, Any>, activity: Activity?)
}
