/*
 * Display-ready app info, with texts already resolved to one language.
 */
package appinfo

data class NewAppInfo(
    val bundleId: String,
    val title: String,
    val subtitle: String,
    val buttonTitle: String,
    val isOptional: Boolean,
    val link: String
)
