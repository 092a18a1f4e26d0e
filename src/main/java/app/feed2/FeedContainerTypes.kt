package app.feed2

/** The feed container's presenter as the news module binds it: the betting/teaser calls of [FeedContainerPresenter]. */
typealias FeedContainerPresenterContract = BettingFeedView

/** The feed container's screen as its presenter drives it. */
typealias FeedContainerView = BlogsFeedView
