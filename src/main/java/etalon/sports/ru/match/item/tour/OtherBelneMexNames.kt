package etalon.sports.ru.match.item.tour

import belnemex.OtherBelneMexEntity
import belnemex.OtherBelneMexListEntity

/** The round's matches, under the name the server sends them by ("tourMatches"). */
val OtherBelneMexListEntity.tourMatches: List<OtherBelneMexEntity>? get() = belneMexList
