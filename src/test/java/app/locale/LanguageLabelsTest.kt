/*
 * Checks Context.languageName against the localization module's strings: "es" and "ar" each get
 * their own label, while "en" and "pt" fall back to the default label.
 */
package app.locale

import android.content.Context
import localization.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application stands in for the program's own, so only resources are involved and no app
 * start-up code runs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LanguageLabelsTest {
    private val context = RuntimeEnvironment.getApplication() as Context

    @Test
    fun eachOfferedLanguageHasItsOwnLabelAndOtherCodesTheDefault() {
        assertEquals(context.getString(R.string.language_spanish), context.languageName("es"))
        assertEquals(context.getString(R.string.language_arabic), context.languageName("ar"))
        assertEquals(context.getString(R.string.language_default), context.languageName("en"))
        assertEquals(context.getString(R.string.language_default), context.languageName("pt"))
    }
}
