// Stand-in for Yandex AppMetrica's UserProfileUpdate: one attribute and its new value.
package com.yandex.metrica.profile;

public final class UserProfileUpdate {
    private final String key;
    private final String value;

    UserProfileUpdate(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
