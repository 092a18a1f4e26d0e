package etalon.sports.ru.extension

import android.content.Context
import app.ui.AppStore

/** The store that installed the app, by its installer package; "undefined" when none is known. */
fun Context.getAppStoreName(): String {
    val installer = runCatching { packageManager.getInstallerPackageName(packageName) }.getOrNull()
    return (AppStore.values().firstOrNull { it.packageName == installer } ?: AppStore.NONE).storeName
}

