package base

import android.content.Intent

/** Builds the intents the matches tab opens. */
interface Navigator {
    fun matchIntent(matchId: String, seasonId: String?, homeId: String?, awayId: String?): Intent
}
