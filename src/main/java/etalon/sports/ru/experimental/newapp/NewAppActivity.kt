package etalon.sports.ru.experimental.newapp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.navigation.BaseActivity
import appinfo.AppInfoPresenter
import appinfo.AppInfoView
import appinfo.NewAppInfo
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.x90live.fcbarcelona2018.R

/**
 * Tells the user about the app that replaces this one (the Remote Config bundle entry whose
 * bundleId is this app's package). An optional prompt can be skipped to the screen it was opened
 * for ("arg_next_intent"); a mandatory one has no way past it.
 */
class NewAppActivity : BaseActivity(), AppInfoView {

    private val presenter by inject<AppInfoPresenter> { parametersOf(this) }

    private var isOptional = false

    override fun getLayoutId(): Int = R.layout.activity_new_app

    override fun getModules(): List<Module> = listOf(appinfo.module)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<View>(R.id.btnSkip)!!.setOnClickListener { openNext() }
        presenter.requestAppInfo(packageName, getCurrentLanguage())
    }

    override fun showAppInfo(appInfo: NewAppInfo) {
        isOptional = appInfo.isOptional
        findViewById<TextView>(R.id.title)!!.text = appInfo.title
        findViewById<TextView>(R.id.subtitle)!!.text = appInfo.subtitle
        findViewById<Button>(R.id.btnInstall)!!.apply {
            text = appInfo.buttonTitle
            setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appInfo.link))) }
        }
        findViewById<View>(R.id.btnSkip)!!.visibility = if (appInfo.isOptional) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (isOptional) openNext()
    }

    private fun openNext() {
        @Suppress("DEPRECATION")
        intent.getParcelableExtra<Intent>(ARG_NEXT_INTENT)?.let(::startActivity)
        finish()
    }

    override fun onDestroy() {
        presenter.clearJobs()
        super.onDestroy()
    }

    private companion object {
        const val ARG_NEXT_INTENT = "arg_next_intent"
    }
}
