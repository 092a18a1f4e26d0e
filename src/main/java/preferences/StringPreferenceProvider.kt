/*
 * Contract for obtaining nullable string preference properties, with a null default unless one is
 * given.
 */
package preferences

interface StringPreferenceProvider {

    fun stringNullablePreference(key: String, default: String? = null): PreferenceProperty<String?>

}
