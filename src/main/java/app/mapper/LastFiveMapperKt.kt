/*
 * Builds a LastFiveModel that carries only the entity's pointsDiff value.
 */
package app.mapper

import app.sports.entity.LastFiveEntity
import etalon.sports.ru.match.model.LastFiveModel

fun LastFiveEntity.toLastFiveModel(): LastFiveModel = LastFiveModel(pointsDiff)
