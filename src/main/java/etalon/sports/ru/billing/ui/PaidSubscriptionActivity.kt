package etalon.sports.ru.billing.ui

import android.os.Bundle
import app.navigation.BaseActivity
import billing.BillingIds
import billing.BillingLayouts
import subscribe.SubscribeDisableAdsFragment

class PaidSubscriptionActivity : BaseActivity() {

    override fun layoutId() = BillingLayouts.activity_paid_subscription

    override fun modules(): List<du.a_2> = emptyList()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so it is placed only
        // when there is no saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.m()
                .t(BillingIds.container, SubscribeDisableAdsFragment())
                .j()
        }
    }
}
