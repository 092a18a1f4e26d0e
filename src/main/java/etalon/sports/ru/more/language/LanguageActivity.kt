/*
 * Lists a fixed set of languages as checkable rows, one inflated view per language code, added to
 * the root layout. The row for the current language gets a check mark. Tapping a row sets that
 * language, calls refresh on the injected NotificationScreen and finishes with RESULT_OK. The
 * NotificationScreen instance, built with this activity as its parameter, has its cache cleared
 * when the activity is destroyed.
 */
package etalon.sports.ru.more.language

import org.koin.core.module.Module
import analytics.ScreenRoute
import android.app.Activity
import android.os.Bundle
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.navigation.BaseActivity
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.more.databinding.ActivityLanguageBinding
import app.locale.languageName
import app.di4.DataModule
import more.R
import app.notification.NotificationScreen
import app.notification.NotificationTypeHandler
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class LanguageActivity : BaseActivity(), NotificationTypeHandler {

    private val viewBinding by viewBinding(ActivityLanguageBinding::bind, R.id.root_layout)

    private val languageManager: NotificationScreen by inject { parametersOf(this@LanguageActivity) }
    private val languageViews = ArrayList<CheckedTextView>()

    override fun getLayoutId(): Int = R.layout.activity_language

    override fun getModules(): List<Module> = listOf(DataModule.getModule())

    override fun getScreenParams(): Map<String, Any> = ScreenRoute.SETTINGS_LANGUAGE.buildStatic()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Supported codes come from this comma-separated list; each entry is trimmed, so spaces
        // after the commas would be harmless.
        val languages = "en,es,de,fr,ar".split(",").map { it.trim() }
        languages.forEach { language ->
            createLanguageItem().apply {
                // The view id comes from the code string's hashCode, so a given language gets the
                // same id each time the screen is built.
                id = language.hashCode()
                text = languageName(language)
                languageViews += this

                // This is exact string equality, so a current value such as "en-US" would leave
                // every row unchecked.
                if (getCurrentLanguage() == language) {
                    markSelected(this)
                }

                setOnClickListener {
                    // The language is set before saveAndFinish, so refresh runs only after the new
                    // value is in place.
                    setLanguage(language)
                    saveAndFinish()
                }
                viewBinding.root.addView(this)
            }
        }
    }

    override fun onDestroy() {
        languageManager.clearCache()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    private fun createLanguageItem(): AppCompatCheckedTextView {
        // The item layout's root view must be an AppCompatCheckedTextView, otherwise this cast
        // throws.
        return (viewBinding.root.inflate(R.layout.item_language) as AppCompatCheckedTextView)
    }

    private fun markSelected(checkedTextView: AppCompatCheckedTextView) {
        // Only the selected row gets a check mark drawable; the other rows keep whatever the item
        // layout sets.
        checkedTextView.setCheckMarkDrawable(base.R.drawable.ic_check)
    }

    private fun saveAndFinish() {
        languageManager.refresh()
        finishWithResult()
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
