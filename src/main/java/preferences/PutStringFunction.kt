/*
 * Writes a nullable string into a preferences editor and returns the editor so calls can be
 * chained.
 */
package preferences

import android.content.SharedPreferences

object PutStringFunction : Function3<SharedPreferences.Editor, String, String?, SharedPreferences.Editor> {

    override fun invoke(editor: SharedPreferences.Editor, key: String, value: String?): SharedPreferences.Editor {
        return editor.putString(key, value)
    }
}
