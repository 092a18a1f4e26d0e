package feed2

import app.comments2.NotificationFields
import app.navigation.IntentFactory
import app.news3.NewsContent
import betting.BettingListSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope
import org.x90live.fcbarcelona2018.R
import rateapp.RateAppInteractor
import reaction.ReactionInteractor
import user.repository.UserRepository

/**
 * A feed section's interactor, as [newsModule] builds it: the feed store [FeedPresenter] over the
 * section's [feedRepository], with the user, reactions, betting offers, rate-app card, session
 * settings and screen router it uses, and the subscribe card's label from the app's strings.
 */
@Suppress("FunctionName")
fun <T : NewsContent> Scope.FeedScreenInteractor(
    profileInteractor: UserRepository,
    bookmarksInteractor: ReactionInteractor,
    feedRepository: FeedDataSource2<T>,
    resourcesProvider: IntentFactory,
    adsInteractor: BettingListSource,
    notificationFields: NotificationFields,
    analytics: RateAppInteractor
): FeedContract<T> = FeedPresenter(
    bettingInteractor = adsInteractor,
    rateAppInteractor = analytics,
    feedInteractor = feedRepository,
    userInteractor = profileInteractor,
    rateInteractor = bookmarksInteractor,
    appSettingsRepository = notificationFields,
    router = resourcesProvider,
    subscribeText = androidContext().getString(R.string.feed_subscribe_button)
)
