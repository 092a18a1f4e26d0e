/*
 * Pairs each store with its package name and display label; NONE carries placeholder strings.
 */
package app.ui

enum class AppStore(
    val packageName: String,
    val storeName: String
) {
    PLAY_STORE("com.android.vending", "Google Play"),
    APP_GALLERY("com.huawei.appmarket", "Huawei"),
    NONE("undefined", "undefined")
}
