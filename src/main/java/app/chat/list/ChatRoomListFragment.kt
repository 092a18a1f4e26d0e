/*
 * Shows chat rooms in a swipe-to-refresh list and turns presenter callbacks into screen state.
 * Rooms are requested on every onStart, on pull-to-refresh and on zero-state retry. Results come
 * back through showChatRooms, setRefreshing and showError, which choose between a full progress
 * bar, a smaller update indicator and an error view. showUser sets the authorized flag that the
 * create-chat button checks. Tapping a room asks the presenter to create it and stores its title
 * in the chat view model, while the ChatView callback setChatTitle opens the chat screen.
 */
package app.chat.list

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import app.chat.viewmodel.chatModule
import app.chat.viewmodel.ChatView
import app.chat.viewmodel.ChatViewModel
import app.comments2.ProgressCallback
import app.chat4.ChatDividerDecoration
import app.errors.isNetworkError
import app.feed.ChatFeedAdapter
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import res.LayoutRes
import app.chat.domain.di.ProfileModule
import app.di8.bettingModule
import app.user.presenter.UserAuthorizedPresenter
import app.user.presenter.UserAuthorizedView
import user.moderation.ModeratorChecks
import app.zerostate.ZeroStateViewHolder
import ads4.Ads
import analytics.AnalyticsEvent.ERROR_NOTIFY_US
import analytics.AnalyticsEvent.PTR
import analytics.AnalyticsEvent.SCROLL_VIEW
import analytics.AnalyticsEvent.TO_CHAT_EDITOR
import analytics.ScreenRoute
import base.AppColor
import base.RDrawable
import etalon.sports.ru.chat.databinding.FragmentChatRoomListBinding
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import auth3.startAuthActivityFromFragment
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import by.kirich1409.viewbindingdelegate.viewBinding

class ChatRoomListFragment : BaseFragment(), ChatRoomListView, UserAuthorizedView, ChatView {

  private val navigator: IntentFactory by inject()

  /**
   * Each injected presenter or model gets this fragment as a parameter so it can call the view
   * methods back.
   */
  private val presenter: ChatRoomListPresenter by inject { parametersOf(this) }
  /**
   * Besides sending events in trackEvent, it loads the current user on view creation and on each
   * resume, and it is disposed in onDestroy.
   */
  private val analytics: UserAuthorizedPresenter by inject { parametersOf(this) }
  private val chatStore: ChatViewModel by inject { parametersOf(this) }
  private var listener: ProgressCallback? = null
  /**
   * Read once from the arguments; it stays false when no arguments were set, for example when the
   * fragment is not built through newInstance.
   */
  private val backPressed: Boolean by lazy { arguments?.getBoolean(BACK_PRESSED, false) ?: false }
  private val viewBinding by viewBinding { FragmentChatRoomListBinding.bind(it.requireView()) }
  private val adapter by lazy {
    ChatFeedAdapter(
      openChatListener = { id, title -> presenter.createChat(id, true); chatStore.setChatTitle(id, title) },
      onScrollViewListener = { trackEvent(SCROLL_VIEW.buildSingle(it)) })
  }
  private lateinit var errorViewHolder: ZeroStateViewHolder
  private var user: UserAuthorizedModel? = null
  private var isAuthorized = false

  override fun showUser(response: UserAuthorizedModel?) {
    user = response
    // Any non-null model counts as authorized.
    isAuthorized = response != null
  }

  override fun setUnreadCount(unreadCount: Int) {
    listener?.updateChatBadge(unreadCount)
  }

  override fun getLayoutId(): Int = LayoutRes.fragment_chat_room_list

  override fun showChatRooms(listRooms: List<Any>) {
    // The list is copied so the ad can be inserted without changing the caller's list.
    val withAds = mutableListOf<Any>()
    withAds.addAll(listRooms)
    // The ad position is taken from the first open-chat item; for [header, openChat, room] adAfter
    // is 1.
    val adAfter = listRooms.indexOfFirst { it is ChatOpenChatItem }
    Ads.insertAd(withAds, "chats", adAfter)
    adapter.updateItems(withAds)
  }

  override fun setRefreshing(refreshing: Boolean) {
    val binding = viewBinding
    // During a user pull, the swipe spinner is the only indicator. Otherwise progressUpdate
    // appears over existing items, or the full progress bar appears when the list is empty.
    if (!binding.swipeRefresh.isRefreshing) {
      val itemCount = adapter.itemCount
      if (itemCount > 0) {
        binding.progressUpdate.visibility = if (refreshing) View.VISIBLE else View.GONE
      } else {
        binding.progress.visibility = if (refreshing) View.VISIBLE else View.GONE
      }
    }
    // The swipe spinner is only cleared here, never started, because the pull gesture starts it.
    if (!refreshing) {
      binding.swipeRefresh.isRefreshing = refreshing
    }
  }

  override fun showError(error: Boolean, throwable: Throwable?) {
    val binding = viewBinding
    // Errors are not shown while a pull-to-refresh is running.
    if (!binding.swipeRefresh.isRefreshing) {
      when {
        // Network failures get their own zero state with the throwable. Other errors get the
        // general state, and error=false hides the view.
        error && isNetworkError(throwable) -> errorViewHolder.showNetworkError(throwable)
        error -> errorViewHolder.showGeneralError()
        else -> errorViewHolder.hide()
      }
    }
  }

  override fun getScreenParams(): Map<String, Any> = ScreenRoute.CHAT_LIST.buildStatic()

  override fun trackEvent(event: Map<String, Any>) {
    analytics().event(event, getScreenParams())
  }

  override fun setChatTitle(chatId: String, title: String) {
    startActivity(navigator.getChatScreenIntent(chatId, title))
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // If the host activity is not a ProgressCallback, listener stays null and unread counts are
    // dropped.
    listener = context as? ProgressCallback
  }

  override fun onDestroy() {
    chatStore.clearCache()
    analytics.dispose()
    super.onDestroy()
  }

  override fun onPause() {
    super.onPause()
    // Flushes scrolled-item ids gathered while the screen was visible.
    sendListScroll()
  }

  override fun onResume() {
    super.onResume()
    analytics.loadCurrentUser()
    trackScreen()
  }

  override fun onStart() {
    super.onStart()
    // Runs on every start, so the list reloads each time the screen returns.
    requestChatRooms()
  }

  override fun onStop() {
    super.onStop()
    presenter.onStopped()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val binding = viewBinding
    analytics.loadCurrentUser()
    if (backPressed) {
      binding.toolbar.apply {
        setNavigationIcon(
          ContextCompat.getDrawable(
            requireContext(),
            RDrawable.ic_back
          )
        )
        setNavigationOnClickListener(::onBackClicked)
      }
    }
    binding.listView.run {
      addItemDecoration(ChatDividerDecoration(requireContext()))
      layoutManager = LinearLayoutManager(requireContext())
      adapter = this@ChatRoomListFragment.adapter
    }
    binding.swipeRefresh.run {
      setColorSchemeColors(ContextCompat.getColor(requireContext(), AppColor.accent))
      setOnRefreshListener(::onRefreshRequested)
    }
    errorViewHolder = ZeroStateViewHolder(binding.appBarBinding.root,
      retryClicked = { requestChatRooms() },
      requestAdmin = { text ->
        trackEvent(ERROR_NOTIFY_US.buildSingle(text))
      })
    binding.fabCreateChat.run {
      // Shown only for news moderators, judged by the user held at view creation.
      visibility = if (ModeratorChecks.isNewsModerator(user)) View.VISIBLE else View.GONE
      setOnClickListener(::onCreateChatClicked)
    }
  }

  private fun requestChatRooms() {
    presenter.loadChatRooms()
  }

  private fun sendListScroll() {
    // Ids collected by the adapter are sent as one event and then cleared, so each batch is
    // reported once. Nothing is sent when no ids were collected.
    if (adapter.getIds().isNotEmpty()) {
      trackEvent(SCROLL_VIEW.buildSingle(adapter.getIds()))
      adapter.clearIds()
    }
  }

  private fun openChatEditorOrLogin() {
    activity?.hideKeyboard()
    startAuthActivityFromFragment(viewBinding.ltRoot, true)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onBackClicked(view: View) {
    requireActivity().onBackPressed()
  }

  private fun onRefreshRequested() {
    trackEvent(PTR.buildNoArg())
    requestChatRooms()
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onCreateChatClicked(view: View) {
    // Authorized users go straight to the editor. Others are tracked as non_auth and sent to the
    // auth flow.
    if (isAuthorized) {
      trackEvent(TO_CHAT_EDITOR.buildSingle("success"))
      startActivity(navigator.getEmptyIntent())
    } else {
      trackEvent(TO_CHAT_EDITOR.buildSingle("non_auth"))
      openChatEditorOrLogin()
    }
  }

  /**
   * Koin modules this screen needs for its injected dependencies.
   */
  override fun getModules(): List<Module> =
    listOf(
      ProfileModule.getModule(),
      bettingModule,
      chatModule
    )

  companion object Factory {

    private const val BACK_PRESSED = "back_pressed"

    // backPressed=true adds a back arrow to the toolbar that triggers the activity's back press.
    fun newInstance(backPressed: Boolean) =
      ChatRoomListFragment().apply {
        arguments = Bundle().apply {
          putBoolean(BACK_PRESSED, backPressed)
        }
      }

  }

}
