package lineup

import analytics.AnalyticsEvent
import analytics.ScreenRoute
import app.lineup.LineupEntity
import app.lineup.LineupFormationEntity
import app.lineup.LineupMatchEntity
import app.lineup.LineupPositionLineEntity
import app.lineup.LineupSideEntity
import app.lineup.LineupTeamEntity
import app.match.MatchPresenter
import app.navigation.BaseFragment
import app.ui.binding3.ConstraintNineViewBinding
import android.widget.ImageView
import match.event.EventScoreChangeEntity
import match.event.EventSubstitutionEntity
import match.event.TimestampedEventEntity

// LineupFragment's names for the row models the line-up adapter shows, and for the members of the
// line-up entities, the presenter and the analytics it uses.

typealias TeamFormationItem = MatchFormationModel
typealias FieldHalfItem = MatchGoalModel
typealias LineupPlayerItem = MatchLineupModel
typealias SubstitutionState = SubstitutionKind
typealias LineupRowItem = MatchFormationItemModel
typealias SubstitutionItem = MatchSubstitutionModel
typealias LineupTitleItem = MatchSummaryLabelModel
typealias LineupDividerItem = MatchFormationDividerModel
typealias PlayerEvents = MatchLineupEventModel

/** A player row with no events of his own. */
fun LineupPlayerItem(lineup: LineupEntity, substitutionState: SubstitutionKind, isBarcelona: Boolean) =
    MatchLineupModel(lineup, substitution = substitutionState, isTeam = isBarcelona)

val LineupSideEntity.lineup: List<LineupEntity?>? get() = lineupList
val LineupFormationEntity.lines: List<LineupPositionLineEntity?>? get() = positionLineList
val LineupFormationEntity.name: String get() = code
val LineupPositionLineEntity.players: List<LineupEntity?>? get() = items
val LineupEntity.isStarting: Boolean get() = lineupStarting
/** The team's tag is its id ("barcelona" for the club). */
val LineupTeamEntity.tag: String get() = id
val LineupMatchEntity.events: List<TimestampedEventEntity?>? get() = eventList

val EventScoreChangeEntity.scorer get() = goalScorer
val EventSubstitutionEntity.minute: Int? get() = matchTime

/** The line-ups load through the presenter's lineup query. */
fun MatchPresenter.loadLineup(matchId: String) = loadMatchDetails(matchId)

fun MatchPresenter.detach() = dispose()

fun BaseFragment.sendScreenEvent() = trackScreen()

fun AnalyticsEvent.withText(text: String) = buildSingle(text)

fun AnalyticsEvent.toEvent() = buildNoArg()

fun ScreenRoute.toParams(type: String, matchId: String) = buildPair(type, matchId)

// The formation player view's images: the photo in the middle, the substitution mark on the left,
// the goal mark on the right and the card on the right badge.
val ConstraintNineViewBinding.imgPlayer: ImageView get() = firstImage
val ConstraintNineViewBinding.imgSubIn: ImageView get() = secondImage
val ConstraintNineViewBinding.imgScoreEvent: ImageView get() = thirdImage
val ConstraintNineViewBinding.imgEvent: ImageView get() = fifthImage
