/*
 * Shows the news feed for one player tag in a RecyclerView, with paging, poll votes, reactions,
 * native ad placeholders and analytics. refreshNews asks NewsVoteViewModel for the first page,
 * which comes back through tagNews into checkNews and replaceNews. The adapter's next-page
 * callback asks for later pages with the stored endCursor, and these come back through tagNextPage
 * into loadMore and addNews. Votes return through voteResult to checkNewsChanged, and reactions
 * return from ReactionPresenter through showReaction or showError. pageInfo and the adapter's item
 * list are the state these paths share, and the tag id only arrives when the fragment is built
 * with newInstance.
 */
package player.news

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import ads4.AdFrequency
import ads4.AdItem
import ads4.Ads
import ads4.AdItem as NativeAdItem
import app.ads.nativead.NativeAdInserter
import auth3.startAuthActivityFromFragment
import app.comments.CommentPreviewType
import app.comments2.LoadState
import app.comments2.PageInfo
import app.comments2.Resource
import callbacks.ErrorHandler
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import app.news.NewsVoteViewModel
import app.model2.Item
import app.model2.PollDescription
import app.blog.model.NewsEntity
import app.blog.model.PollOptionEntity
import app.newsfeed.NewsFeedAdapter
import news.feed.NewsViewHolder
import news.feed.getId
import news.feed.getPhoto
import news.feed.getTitle
import news.feed.getUrl
import news.feed.isAdvertisement
import news.feed.isEditorial
import news.feed.isUgc
import app.model2.Item as NewsFeedItem
import app.notification.NotificationScreen
import base.PropertyTracker
import comments.dialog.navigateToComments
import app.notification.NotificationTypeHandler
import app.notification2.FeedType
import app.notification.access.showNotificationAccessDialog
import ui.LoadingDialog
import app.remoteconfig.RemoteConfig
import content.EntityKind
import si.LinkOpener
import errors.ErrorChecks
import app.util.showResourceError
import app.util.showThrowableError
import app.zerostate.ZeroStateViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import common.R as CommonR
import di.modules.AppModules
import app.di4.DataModule
import di.modules.ViewModules
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.enums.TagTypeEnum
import etalon.sports.ru.content.model.LabelModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.extension.safeLet
import etalon.sports.ru.player.R as PlayerR
import etalon.sports.ru.player.databinding.FragmentPlayerNewsBinding
import etalon.sports.ru.player.domain.model.PlayerModel
import feedback.ActionType
import feedback.ReactionType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import reaction.ReactionPresenter
import reaction.ReactionView
import reaction2.ReactModel
import reactions.reactionEvent
import reactions.showReactionError
import ui.R as UiR

/**
 * The fragment is the callback target for the injected notification controller and reaction
 * presenter, through NotificationTypeHandler and ReactionView.
 */
internal class PlayerNewsFragment : BaseFragment(),
  NotificationTypeHandler,
  ReactionView, PropertyTracker {

  private val navigator: IntentFactory by inject()
  private val viewModel: NewsVoteViewModel by viewModel()
  /**
   * parametersOf(this) hands this fragment to the controller, so it can call onTypeSelected back.
   */
  private val notificationController: NotificationScreen by inject { parametersOf(this) }
  /**
   * The presenter gets this fragment as its ReactionView, so its results arrive in showReaction
   * and showError.
   */
  private val presenter: ReactionPresenter by inject { parametersOf(this) }
  private val viewBinding by viewBinding(FragmentPlayerNewsBinding::bind)
  /**
   * Read once from the arguments set by newInstance; without them it is an empty string, and that
   * is what every request and screen parameter then uses.
   */
  private val tagId: String by lazy { arguments?.getString(EXTRA_TAG_ID).orEmpty() }
  /**
   * This is created in onViewCreated because it needs rvNews, which exists only after the view is
   * created. Each new view gets its own inserter.
   */
  private lateinit var adInserter: NativeAdInserter
  /**
   * Paging cursor from the last successful load. Null stops nextListener from asking for more, and
   * an error on either load sets it back to null.
   */
  private var pageInfo: PageInfo? = null
  /**
   * Set up in onViewCreated from the activity, and resumed and paused in onStart and onStop.
   */
  private var errorController: LoadingDialog? = null
  private lateinit var zeroViewHolder: ZeroStateViewHolder
  /**
   * Held by the fragment rather than the view, so when the view is recreated the same adapter and
   * its items are attached to the new rvNews.
   */
  private val adapter by lazy {
    NewsFeedAdapter(
      nextListener = {
        val pageInfo = pageInfo
        if (pageInfo != null && pageInfo.hasNextPage) {
          // Only asks for the next page when the last page said one exists, passing that page's
          // endCursor.
          viewModel.requestTagNextPage(tagId, pageInfo.endCursor)
        }
      },
      onBrowseListener = { url: String ->
        trackEvent(AnalyticsEvent.LINK.withValue(url))
        sendViewedItems()
        LinkOpener.open(requireContext(), url)
      },
      onClickListener = { news: Item ->
        if (news.isAdvertisement() && !news.getTitle().isNullOrEmpty()) {
          // An advertisement with a title goes to focusComment with that title instead of opening
          // an article, matching the banner flag in photoLabel.
          focusComment(news.getTitle())
        } else {
          openNews(news)
        }
        sendViewedItems()
      },
      onCommentListener = { objectType: ObjectType, newsId: String, commentPath: CommentPreviewType ->
        navigateToComments(commentPath)
        openComments(objectType, newsId)
        sendViewedItems()
      },
      reactionListener = { typeAction: ActionType, type: ObjectType, objectId: String, userReaction: ReactionType, position: Int ->
        presenter.sendReaction(typeAction, type, objectId, userReaction, position)
      },
      onPollListener = { newsId: String, pollId: String, optionTitle: String, optionId: String ->
        viewModel.vote(newsId, pollId, optionId)
        trackEvent(AnalyticsEvent.POLL_VOTE.withValues(pollId, optionTitle))
      },
      onShareListener = { id: String, title: String?, url: String? ->
        trackEvent(AnalyticsEvent.SHARE_NEWS.withValue(id))
        startActivity(navigator.getShareIntent(title, url))
      },
      onScrollViewListener = { ids: ArrayList<String> -> trackEvent(AnalyticsEvent.SCROLL_VIEW.withValue(ids)) },
    )
  }

  override fun getLayoutId(): Int = PlayerR.layout.fragment_player_news

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(viewBinding) {
      // Built again for each view, because it needs the current activity.
      errorController = LoadingDialog(requireActivity()).apply {
        setColor(ContextCompat.getColor(requireContext(), UiR.color.primary))
      }
      // The retry action in the zero state reloads the first page.
      zeroViewHolder = ZeroStateViewHolder(
        includedBinding.root,
        {
          refreshNews()
        },
        { text: String ->
          trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(text))
        },
      )
      rvNews.layoutManager = LinearLayoutManager(activity)
      rvNews.adapter = adapter
      adInserter = NativeAdInserter(
        rvNews,
        "tagfeed",
        preferences(),
      )
      val adUnitId = RemoteConfig.getServerUrl()
      adInserter.setAdUnit(adUnitId)
      // Observers are tied to viewLifecycleOwner, so they detach with the view. tagNews replaces
      // the whole list, and tagNextPage appends to it.
      viewModel.tagNews.observe(viewLifecycleOwner) { checkNews(it) }
      viewModel.tagNextPage.observe(viewLifecycleOwner) { loadMore(it) }
      viewModel.voteResult.observe(viewLifecycleOwner) { checkNewsChanged(this, it) }
    }
    // Asks for the first page each time the view is created.
    refreshNews()
  }

  /**
   * Finds the voted article's row through the "newsId" in the request's inputData, then updates
   * the row on success or redraws it on error.
   */
  private fun checkNewsChanged(
    binding: FragmentPlayerNewsBinding,
    news: Resource<PollOptionEntity>,
  ) {
    when (news.status) {
      LoadState.SUCCESS -> {
        val data = news.data
        var articlePosition: Int? = null
        val inputData = news.inputData
        if (inputData != null) {
          val articleId = extractNewsId(inputData)
          if (articleId != null) {
            // A null position means the article is no longer in the list, and then nothing below
            // changes.
            articlePosition = findNewsPosition(articleId)
          }
        }

        // The block runs only when both the returned option and the row position exist. The
        // position came from indexOfNews, which matches only Item rows, so the cast to Item holds
        // for that row.
        safeLet(data, articlePosition) { pollOption: PollOptionEntity, adapterPos: Int ->
          val poll = (adapter.getItems().orEmpty()[adapterPos] as Item)
            .structuredDescription
            .firstOrNull { it is PollDescription } as PollDescription?
          poll?.voteInfo?.votedOption = viewModel.mapPollOption(pollOption)

          // votedOption is changed in place on the existing item, and the adapter only redraws
          // that row because of this notify.
          adapter.notifyItemChanged(adapterPos)
        }
      }
      LoadState.ERROR -> {
        val inputData = news.inputData
        if (inputData != null) {
          val articleId = extractNewsId(inputData)
          if (articleId != null) {
            val articlePosition = findNewsPosition(articleId)
            if (articlePosition != null) {
              val holder = binding.rvNews
                .findViewHolderForAdapterPosition(articlePosition)

              // Only rows on screen have a holder here, so rows scrolled away are not refreshed.
              if (holder is NewsViewHolder) {
                holder.refresh()
              }
            }
          }
        }

        // The toast needs a context, so nothing is shown once the fragment is detached.
        val message = news.error?.message
        if (message != null) {
          val context = context
          if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
          }
        }
      }
      else -> {}
    }
  }

  /**
   * Handles first-page results. A null resource is ignored, and any state other than the four
   * listed does nothing.
   */
  private fun checkNews(news: Resource<List<NewsEntity>>?) {
    if (news != null) {
      when (news.status) {
        LoadState.SUCCESS -> {
          // A successful first page sets the cursor that nextListener uses.
          pageInfo = news.pageInfo
          setRefreshing(false)
          updateStatus(news, false)
          news.data?.let { replaceNews(it) }
        }
        LoadState.ERROR -> {
          pageInfo = null
          setRefreshing(false)
          // An error with no items shows the full-screen zero state. With items already listed,
          // those items stay and only showError reports it. For example, a network failure on the
          // very first load shows the network-error state.
          val adapterIsEmpty = adapter.getItems()?.isEmpty() == true
          if (adapterIsEmpty) {
            updateStatus(news, true)
          } else {
            showError(news)
          }
        }
        LoadState.EMPTY -> {
          setRefreshing(false)
          updateStatus(news, false)
        }
        LoadState.LOADING -> {
          updateStatus(news, false)
          setRefreshing(true)
        }
        else -> {}
      }
    }
  }

  /**
   * Same handling as checkNews, except that new items are appended through addNews instead of
   * replacing the list.
   */
  private fun loadMore(news: Resource<List<NewsEntity>>?) {
    if (news != null) {
      when (news.status) {
        LoadState.SUCCESS -> {
          pageInfo = news.pageInfo
          setRefreshing(false)
          updateStatus(news, false)
          news.data?.let { addNews(it) }
        }
        LoadState.ERROR -> {
          pageInfo = null
          setRefreshing(false)
          val adapterIsEmpty = adapter.getItems()?.isEmpty() == true
          if (adapterIsEmpty) {
            updateStatus(news, true)
          } else {
            showError(news)
          }
        }
        LoadState.EMPTY -> {
          setRefreshing(false)
          updateStatus(news, false)
        }
        LoadState.LOADING -> {
          updateStatus(news, false)
          setRefreshing(true)
        }
        else -> {}
      }
    }
  }

  /**
   * With showPrimary false, the zero state is hidden. With true, ErrorChecks sorts the error, a
   * connection error shows the network-error state, and an error sent to onError shows the
   * server-error state.
   */
  private fun updateStatus(
    news: Resource<*>,
    showPrimary: Boolean,
  ) {
    if (showPrimary) {
      val error = news.error
      if (error != null) {
        ErrorChecks.check(error, object : ErrorHandler {
          override fun onConnectionError() {
            zeroViewHolder.showNetworkError(error)
          }

          override fun onError() {
            error.message
          }

          override fun onOther() {}
        })
      }
      val serverError = news.error
      if (serverError != null) {
        ErrorChecks.check(serverError, object : ErrorHandler {
          override fun onError() {
            serverError.message
            zeroViewHolder.showServerError(news.error)
          }

          override fun onOther() {}

          override fun onConnectionError() {}
        })
      }
    } else {
      zeroViewHolder.hide()
    }
  }

  /**
   * With items on screen, loading shows as the adapter footer; with an empty list, the centred
   * progress view is used instead. So the first load shows the progress view, and paging shows the
   * footer.
   */
  private fun setRefreshing(refreshing: Boolean) {
    if (adapter.getItems()?.isNotEmpty() == true) {
      adapter.setLoadingFooter(refreshing)
    } else {
      viewBinding.progress.isVisible = refreshing
    }
  }

  private fun refreshNews() {
    // Selecting the tag again restarts from the first page, and the result comes back through
    // tagNews.
    viewModel.selectTag(tagId, EntityKind.PLAYER)
  }

  private fun openNews(news: Item) {
    startActivity(
      navigator.getNewsIntent(
        news.getId(),
        news.photoLabel()
      )
    )
  }

  private fun openComments(type: ObjectType, objectId: String) {
    startActivity(navigator.getCommentsIntent(type, objectId))
  }

  private fun findNewsPosition(newsId: String): Int? {
    // indexOfNews returns -1 when nothing matches, and that becomes null here.
    return indexOfNews(newsId).takeUnless { it == -1 }
  }

  /**
   * Returns null when the key is missing or holds something other than a String.
   */
  private fun extractNewsId(inputData: Map<Any, Any?>): String? {
    return (inputData["newsId"] as? String)
  }

  private fun focusComment(commentId: String?) {
    if (commentId != null) {
      errorController?.open(commentId)
    }
  }

  private fun replaceNews(newsList: List<NewsEntity>) {
    val mappedNews = viewModel.mapNewsList(newsList).toMutableList()
    val adFrequency = AdFrequency.forType(RemoteConfig.getCountryCode())
    // Ads are mixed in only when Ads.adsEnabled is set and the remote version check is false;
    // otherwise the mapped list is used as it is.
    val adItems: List<Any> = if (Ads.adsEnabled && !RemoteConfig.isVersionInRange()) {
      // Ad placeholders are inserted among the news items from the last existing ad onwards
      var adPosition = mappedNews.indexOfLast { it is AdItem }.takeUnless { it == -1 } ?: 0
      val withAds = ArrayList<Any>()
      var sinceLastAd = 0
      // Rows that are not Item, and Item rows before adPosition, are copied without moving either
      // counter.
      for (index in 0 until mappedNews.size) {
        // sinceLastAd starts at 0, so if bannersFor returned 0 for the first counted position, an
        // ad would come before the first news row.
        if (mappedNews[index] is NewsFeedItem && index >= adPosition) {
          // For example, if bannersFor returned 3 everywhere and the list had no AdItem, the rows
          // come out as news, news, news, ad, news, news, news, ad, and so on.
          if (sinceLastAd == adFrequency.bannersFor(adPosition)) {
            withAds.add(NativeAdItem())
            sinceLastAd = 0
          }
          adPosition++
          sinceLastAd++
        }
        withAds.add(mappedNews[index])
      }
      withAds
    } else {
      mappedNews.toList()
    }
    adapter.setItems(adItems)
  }

  /**
   * Runs ad insertion again over the whole list, old and new items together. Counting starts at
   * the last AdItem already in the list, so earlier rows and their ads are copied unchanged and
   * new ads are spaced from that last one.
   */
  private fun addNews(newsList: List<NewsEntity>) {
    val currentList = adapter.getItems().orEmpty().toMutableList()
    val mappedNews = viewModel.mapNewsList(newsList)
    currentList.addAll(mappedNews)
    val adFrequency = AdFrequency.forType(RemoteConfig.getCountryCode())
    val adItems: List<Any> = if (Ads.adsEnabled && !RemoteConfig.isVersionInRange()) {
      // Ad placeholders are inserted among the news items from the last existing ad onwards
      var adPosition = currentList.indexOfLast { it is AdItem }.takeUnless { it == -1 } ?: 0
      val withAds = ArrayList<Any>()
      var sinceLastAd = 0
      for (index in 0 until currentList.size) {
        if (currentList[index] is NewsFeedItem && index >= adPosition) {
          if (sinceLastAd == adFrequency.bannersFor(adPosition)) {
            withAds.add(NativeAdItem())
            sinceLastAd = 0
          }
          adPosition++
          sinceLastAd++
        }
        withAds.add(currentList[index])
      }
      withAds
    } else {
      currentList.toList()
    }
    adapter.setItems(adItems)
  }

  private fun indexOfNews(newsId: String): Int {
    // Searches the adapter's own list, ad rows included, so the index it returns is the adapter
    // position that notifyItemChanged and findViewHolderForAdapterPosition expect.
    return adapter.getItems()
      .orEmpty()
      .indexOfFirst {
        (it is Item && it.getId() == newsId)
      }
  }

  /**
   * The three callbacks track server and network errors, or send the user to sign in when the
   * error needs authentication.
   */
  private fun showError(news: Resource<*>) {
    requireActivity().showResourceError(
      news,
      { text: String -> trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(text)) },
      { trackEvent(AnalyticsEvent.ERROR_NETWORK.toParams()) },
      { onAuthRequired() }
    )
  }

  private fun Item.photoLabel() = PhotoLabelModel(
    photo = getPhoto()?.url,
    labels = LabelModel(
      highlighted = isUgc(),
      pin = isEditorial(),
      banner = isAdvertisement() && !getTitle().isNullOrEmpty(),
      text = getUrl(),
    )
  )

  /**
   * Sends the news ids collected while scrolling as one SCROLL_VIEW event, then clears them so the
   * same ids are not sent twice. It is called before the screen is left and in onStop.
   */
  private fun sendViewedItems() {
    if (adapter.getViewedNewsIds().isNotEmpty()) {
      trackEvent(AnalyticsEvent.SCROLL_VIEW.withValue(adapter.getViewedNewsIds()))
      adapter.clearViewedNewsIds()
    }
  }

  private fun onAuthRequired() {
    // Viewed ids are sent before the auth screen covers this one.
    sendViewedItems()
    startAuthActivityFromFragment(viewBinding.ltRoot, true)
  }

  /**
   * Reaction failure from the presenter. The row's reaction is first set back to the userReaction
   * passed in, then the reaction error and the general error are shown.
   */
  override fun showError(
    messageId: String,
    userReaction: ReactionType,
    throwable: Throwable,
    type: ObjectType,
  ) {
    setUserReaction(messageId, userReaction)
    showReactionError(userReaction, requireContext(), throwable)
    requireContext().showThrowableError(
      throwable,
      { text: String -> trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(text)) },
      { trackEvent(AnalyticsEvent.ERROR_NETWORK.toParams()) },
      { onAuthRequired() }
    )
  }

  override fun showReaction(
    typeAction: ActionType,
    react: ReactModel,
    userReaction: ReactionType,
    type: ObjectType,
    position: Int,
  ) {
    setReaction(react, userReaction, position)
    // Only a RATE on a news item asks the notification controller to handle the news feed type,
    // which can lead back to onTypeSelected.
    if (typeAction == ActionType.RATE && type == ObjectType.NEWS) {
      notificationController.selectType(FeedType.NEWS)
    }

    trackEvent(reactionEvent(typeAction, react, "content"))
  }

  override fun onTypeSelected(type: FeedType) {
    val context = requireContext()
    // If the user accepts the dialog, system notifications are turned on through the controller.
    showNotificationAccessDialog(context, CommonR.string.notification_access_likes, "news_like") {
      notificationController.setSystemNotificationEnabled(true)
    }
  }

  private fun setReaction(react: ReactModel, reactionType: ReactionType, position: Int) {
    // Changes the count at the given adapter position for the object id from the presenter's
    // result.
    adapter.updateReactionCount(reactionType, react.objectID, position)
  }

  private fun setUserReaction(id: String, reactionType: ReactionType) {
    adapter.updateReaction(reactionType, id)
  }

  override fun onStart() {
    super.onStart()
    errorController?.resume()
  }

  override fun onStop() {
    // The dialog is paused first, and then viewed ids are sent while the fragment is still
    // stopping.
    errorController?.pause()
    sendViewedItems()
    super.onStop()
  }

  override fun onResume() {
    super.onResume()
    // adInserter is lateinit and is only assigned in onViewCreated, so this relies on the view
    // being created before the fragment resumes.
    adInserter.start()
    updateNotificationStatus()
  }

  /** Sends the notification settings to the server again each time the screen comes back. */
  private fun updateNotificationStatus() = notificationController.refresh()

  override fun trackProperties(properties: Map<String, Any?>) = showScreenData(properties)

  override fun onPause() {
    // Stops the ad inserter to match its start in onResume.
    adInserter.stop()
    super.onPause()
  }

  override fun onDestroy() {
    // Cancels the work both injected helpers were running for this fragment.
    notificationController.clearJobs()
    presenter.clearJobs()
    super.onDestroy()
  }

  /**
   * Koin modules this fragment needs for the injected dependencies above.
   */
  override fun getModules(): List<Module> = listOf(
    ViewModules.getModule(),
    AppModules.getModule(),
    DataModule.getModule(),
  )

  override fun trackEvent(event: Map<String, Any>) {
    // Every event carries the screen parameters built from tagId.
    analytics().event(event, getScreenParams())
  }

  override fun getScreenParams(): Map<String, Any> {
    // Screen route for the player tag, built from tagId alone.
    return ScreenRoute.PLAYER_TAG.buildSingle(tagId)
  }

  companion object {
    private const val EXTRA_TAG_ID = "arg_tag_id"
    private const val EXTRA_TAG_TYPE = "arg_tag_type"

    /**
     * The only place the tag id is put into the arguments that tagId reads.
     */
    fun newInstance(model: PlayerModel): PlayerNewsFragment = PlayerNewsFragment().apply {
      arguments = Bundle().apply {
        putString(EXTRA_TAG_ID, model.id)
        putSerializable(EXTRA_TAG_TYPE, TagTypeEnum.PLAYER)
      }
    }
  }
}
