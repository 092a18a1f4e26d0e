// Stand-in for Firebase Remote Config: holds the defaults the app sets and the values a run sets; a fetch activates the run's values and always completes.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Stand-in only: the values the next fetch brings, as a run sets them. */
    public synchronized void setFetchedValues(Map<String, String> values) {
        fetched.clear();
        fetched.putAll(values);
    }

    /**
     * Only stored; fetchAndActivate never reads these settings, so fetch intervals have no effect.
     */
    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.clear();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            Object v = e.getValue();
            this.defaults.put(e.getKey(), v instanceof byte[] ? new String((byte[]) v) : String.valueOf(v));
        }
        return Tasks.forResult(null);
    }

    /** Completes with true when the fetched values changed the active ones. */
    public synchronized Task<Boolean> fetchAndActivate() {
        // Unlike Firebase, this never waits on a server or fails; it reports true when the run's
        // values differ from the active ones.
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        String def = defaults.containsKey(key) ? defaults.get(key) : "";
        if (active.containsKey(key)) return new FirebaseRemoteConfigValue(active.get(key), def, VALUE_SOURCE_REMOTE);
        if (defaults.containsKey(key)) return new FirebaseRemoteConfigValue(def, def, VALUE_SOURCE_DEFAULT);
        return new FirebaseRemoteConfigValue("", def, VALUE_SOURCE_STATIC);
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        TreeSet<String> keys = new TreeSet<>(defaults.keySet());
        keys.addAll(active.keySet());
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : keys) all.put(key, getValue(key));
        return all;
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    /** Like Firebase, a value that does not parse falls back to the default, then to false / 0. */
    public boolean getBoolean(String key) {
        try {
            return getValue(key).asBoolean();
        } catch (IllegalArgumentException e) {
            return parsesOrFalse(defaults.get(key));
        }
    }

    public long getLong(String key) {
        try {
            return getValue(key).asLong();
        } catch (IllegalArgumentException e) {
            try {
                return Long.parseLong(String.valueOf(defaults.get(key)).trim());
            } catch (NumberFormatException e2) {
                return 0L;
            }
        }
    }

    public double getDouble(String key) {
        try {
            return getValue(key).asDouble();
        } catch (IllegalArgumentException e) {
            try {
                return Double.parseDouble(String.valueOf(defaults.get(key)).trim());
            } catch (NumberFormatException e2) {
                return 0.0;
            }
        }
    }

    private static boolean parsesOrFalse(String value) {
        try {
            return value != null && new FirebaseRemoteConfigValue(value, value, VALUE_SOURCE_DEFAULT).asBoolean();
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
