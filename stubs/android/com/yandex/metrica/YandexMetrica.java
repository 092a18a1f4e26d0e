// Stand-in for Yandex AppMetrica: writes events and profiles to the log and sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.util.Log;
import com.yandex.metrica.profile.UserProfile;

public final class YandexMetrica {
    private static final String TAG = "AppMetrica";

    private YandexMetrica() {
    }

    /**
     * Empty here; AppMetrica's version tracks the application's activity lifecycle for sessions.
     */
    public static void enableActivityAutoTracking(Application application) {
    }

    public static void reportEvent(String eventName, String jsonValue) {
        Log.d(TAG, eventName + " " + jsonValue);
    }

    public static void setUserProfileID(String profileID) {
        Log.d(TAG, "profile id " + profileID);
    }

    public static void reportUserProfile(UserProfile profile) {
        Log.d(TAG, "profile " + profile.getUserProfileUpdates());
    }
}
