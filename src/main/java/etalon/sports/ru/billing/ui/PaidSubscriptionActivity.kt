/*
 * Hosts SubscribeDisableAdsFragment in the layout's container and installs it only on first
 * creation.
 */
package etalon.sports.ru.billing.ui

import org.koin.core.module.Module
import android.os.Bundle
import app.navigation.BaseActivity
import billing.BillingIds
import billing.BillingLayouts
import subscribe.SubscribeDisableAdsFragment

class PaidSubscriptionActivity : BaseActivity() {

    override fun getLayoutId() = BillingLayouts.activity_paid_subscription

    override fun getModules(): List<Module> = emptyList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the existing fragment, so a second
        // replace would only swap in a fresh instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(BillingIds.container, SubscribeDisableAdsFragment())
                .commit()
        }
    }
}
