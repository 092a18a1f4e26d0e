/*
 * Shows the disable-ads subscription screen from the given layout. It calls trackScreen on every
 * resume, with getScreenParams supplying the SUBSCRIPTION_DISABLE_ADS route params. The toolbar
 * navigation icon triggers the activity's back action, and the screen registers no Koin modules.
 */
package subscribe

import analytics.ScreenRoute
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.core.module.Module
import etalon.sports.ru.billing.R
import etalon.sports.ru.billing.databinding.FragmentSubscribeDisableAdsBinding

class SubscribeDisableAdsFragment : BaseFragment() {

    /**
     * Binds through requireView(), so the binding may only be read while the fragment view exists.
     */
    private val viewBinding: FragmentSubscribeDisableAdsBinding by viewBinding({ fragment: Fragment ->
        FragmentSubscribeDisableAdsBinding.bind(fragment.requireView())
    })

    override fun getLayoutId(): Int = R.layout.fragment_subscribe_disable_ads

    override fun getScreenParams(): Map<String, Any>
        = ScreenRoute.SUBSCRIPTION_DISABLE_ADS.buildStatic()

    override fun onResume() {
        super.onResume()

        trackScreen()
    }

    override fun getModules(): List<Module> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
    }
}
