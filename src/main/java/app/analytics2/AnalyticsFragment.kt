/*
 * Shows a list of analytics events: once the view exists it installs an EventAdapter, then
 * collects the view model's event flow and submits each emitted list to that adapter.
 */
package app.analytics2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.R
import etalon.sports.ru.devmode.databinding.FragmentAnalyticsBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AnalyticsFragment : Fragment(R.layout.fragment_analytics)  {

    private val viewModel by viewModel<TestAnalyticsViewModel>()
    private val viewBinding by viewBinding(FragmentAnalyticsBinding::bind)

    private fun setupRecycler() {
        viewBinding.recycler.adapter = EventAdapter()
    }

    private fun subscribeToData() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED, is cancelled when it
            // stops, and begins a fresh collect when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.collect {
                    (viewBinding.recycler.adapter as EventAdapter).submitList(it)
                }
            }
        }
    }

    companion object {
        fun newInstance(): Fragment = AnalyticsFragment()
    }

    override fun onDestroyView() {
        viewBinding.recycler.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before subscribeToData, because the collector casts the recycler's adapter to
        // EventAdapter.
        setupRecycler()
        subscribeToData()
    }
}
