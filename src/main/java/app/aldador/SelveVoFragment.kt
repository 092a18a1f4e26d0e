package app.aldador

import analytics.ScreenRoute
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di9.FeedArticleModule
import app.di9.SelveVoModule
import app.feed.adapters.FeedTitleAdapter
import app.feed.adapters.SelveVoAdapter
import app.feed.adapters.SelveVoClubAdapter
import app.feed.adapters.SelveVoFullClubAdapter
import app.feed.adapters.SelveVoHeaderAdapter
import app.navigation.BaseFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.x90live.fcbarcelona2018.R

/**
 * The feed personalisation screen: the clubs, leagues and world football the user can follow.
 * Each tap changes the tag's selection; Done saves the selection and closes the screen.
 */
class SelveVoFragment : BaseFragment(), SelveVoScreen {

    private val presenter: SelveVoView by inject { parametersOf(this) }

    private val onTagClick: (Boolean, String) -> Unit = { selected, id -> presenter.updateFollowState(selected, id) }

    private val adapter = ListDelegationAdapter<List<Any>>(
        SelveVoHeaderAdapter(),
        FeedTitleAdapter(),
        SelveVoAdapter(onTagClick),
        SelveVoFullClubAdapter(onTagClick),
        SelveVoClubAdapter(onTagClick)
    ).apply { items = emptyList() }

    private var list: RecyclerView? = null
    private var progress: ProgressBar? = null

    override fun getLayoutId(): Int = R.layout.fragment_personalized_feed

    override fun getModules(): List<Module> = listOf(SelveVoModule.module, FeedArticleModule.module)

    override fun getScreenParams(): Map<String, Any> = ScreenRoute.PERSONALIZE_FEED.buildStatic()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progress = ViewCompat.requireViewById(view, R.id.personalizedProgress)
        list = ViewCompat.requireViewById<RecyclerView>(view, R.id.personalizedList).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        ViewCompat.requireViewById<Button>(view, R.id.personalizedDone).setOnClickListener { presenter.loadAnalytics() }
        presenter.loadTags()
    }

    override fun onDestroyView() {
        list = null
        progress = null
        super.onDestroyView()
    }

    override fun showTags(items: List<Any>) {
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    /** The tapped tag's selection changed in the list the adapter holds. */
    override fun showFollowed() {
        adapter.notifyDataSetChanged()
    }

    /**
     * The selection is saved: the screen is done and answers RESULT_OK, on which the feed that
     * opened it starts over with the selection.
     */
    override fun showAnalytics() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun setLoading(isLoading: Boolean) {
        progress?.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun hideContent() {
        list?.visibility = View.GONE
    }
}
