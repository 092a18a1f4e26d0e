// Stand-in for Play services' AdvertisingIdClient: one random advertising id per process, tracking not limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import java.util.UUID;

public class AdvertisingIdClient {
    private static final Info INFO = new Info(UUID.randomUUID().toString(), false);

    /**
     * This answers at once on any thread, while Play services' call blocks and throws when made on
     * the main thread.
     */
    public static Info getAdvertisingIdInfo(Context context) {
        return INFO;
    }

    public static final class Info {
        private final String id;
        private final boolean limitAdTrackingEnabled;

        public Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
