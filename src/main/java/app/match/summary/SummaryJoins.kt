package app.match.summary

import match.event.BasicEventEntity
import match.event.EventScoreChangeEntity
import sports.model.SummaryStatisticStandingTeamEntity

// The summary rows' names for the members of the models and entities they show.

val MatchSummaryScoreEventModel.scoreEvents: List<EventScoreChangeEntity> get() = scoreEventList

/** The minute the goal was scored in. */
val EventScoreChangeEntity.minute: Int? get() = matchTime

/** A video assistant referee entry reads as its minute. */
val BasicEventEntity.text: String get() = matchTime?.let { "$it'" }.orEmpty()

/** The standings row shows the team's name. */
val SummaryStatisticStandingTeamEntity.stat: String get() = name

/** The team's other crest is its kit. */
val SummaryStatisticStandingTeamEntity.altLogo get() = kit

/** The label rows' model under the name the label delegate gives it. */
typealias ResultViewHolder = MatchSummaryTeaserTitleModel

/** Fills the ring to the given percentage. */
fun com.mikhaellopez.circularprogressbar.CircularProgressBar.setProgress(value: Float) {
    progress = value
}

val MatchSummaryTeaserModel.newsTeaser: Boolean get() = isNewsTeaser

val sports.model.SummaryTeamEntity.lastFive get() = lastFiveList

/** The discuss row's model under the name its delegate and holder give it. */
typealias Repository = MatchSummaryDiscussModel

/** The separator row's model under the name its delegate gives it. */
typealias PopupMenu2 = MatchSummarySeparatorModel
