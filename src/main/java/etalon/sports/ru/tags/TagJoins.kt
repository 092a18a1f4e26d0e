package etalon.sports.ru.tags

import analytics.AnalyticsEvent
import analytics.ScreenRoute
import android.content.Context
import app.comments2.Resource
import app.model2.Item
import app.remoteconfig.RemoteConfig
import app.util.showResourceError
import app.util.showThrowableError
import errors.ErrorChecks
import etalon.sports.ru.content.enums.TagTypeEnum
import news.feed.extraText
import news.feed.hasExtraLabel
import player.news.toParams

// The tag screen's names for the members of the models, analytics and helpers it uses.

internal fun AnalyticsEvent.event(): Map<String, Any> = toParams()

internal fun ScreenRoute.params(first: String, second: String): Map<String, Any> = buildPair(first, second)

/** The tag kind as the screen reports it. */
internal val TagTypeEnum.code: String get() = name.lowercase()

/** A news row whose label is a link: the advertiser's. */
internal val Item.hasLabel: Boolean get() = hasExtraLabel()

internal val Item.label: String? get() = extraText()

internal val Item.isAdvertisement: Boolean get() = advertisement

/** The banner ad unit: the ad server's address. */
internal fun RemoteConfig.bannerAdUnit(): String = getServerUrl()

/** Shows a failed load's error, or asks for sign-in when the server wants it. */
internal fun ErrorChecks.show(
    context: Context,
    state: Resource<*>,
    errorServerEvent: (String) -> Unit,
    errorNetworkEvent: () -> Unit,
    clearState: () -> Unit
) = context.showResourceError(state, errorServerEvent, errorNetworkEvent, clearState)

internal fun ErrorChecks.showError(
    context: Context,
    error: Throwable?,
    errorServerEvent: (String) -> Unit,
    errorNetworkEvent: () -> Unit,
    clearState: () -> Unit
) = context.showThrowableError(error, errorServerEvent, errorNetworkEvent, clearState)
