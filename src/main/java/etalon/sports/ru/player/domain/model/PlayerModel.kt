package etalon.sports.ru.player.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import sports.position.PlayerPosition

/**
 * A player's profile: personal data, season and total statistics, last matches and careers.
 */
data class PlayerModel(
    val id: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val avatar: AvatarModel?,
    val position: PlayerPosition,
    val dateOfBirth: String,
    val picture: AvatarModel?,
    val nationality: List<NationalityModel?>,
    val careerStat: List<PlayerSeasonStatModel>,
    val stat: PlayerTotalStatModel,
    val lastMatches: List<LastMatchesModel>,
    val careers: List<PlayerCareerModel>,
    val statByYearTeam: List<StatByYearTeamModel>
) : Parcelable, Serializable {

    /** The player's statistics for each season and team, as the career tab lists them. */
    val seasonStats: List<PlayerSeasonStatModel> get() = careerStat

    /** The player screens hand the whole profile on in their arguments, as one serialized value. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(this)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlayerModel> {
        override fun createFromParcel(source: Parcel): PlayerModel = source.readSerializable() as PlayerModel

        override fun newArray(size: Int): Array<PlayerModel?> = arrayOfNulls(size)
    }

    /** Matches, goals and assists per year, as the info tab charts them. */
    val videos: List<StatByYearTeamModel> get() = statByYearTeam

    /** The player's totals, as the header and the info tab read them. */
    val statSummary: PlayerTotalStatModel get() = stat
    val totalStat: PlayerTotalStatModel get() = stat

    /** Header fields: birth date as sent, the photo, the nations he plays for, his last matches. */
    val birthDate: String get() = dateOfBirth
    val image: AvatarModel get() = picture ?: avatar ?: AvatarModel(null)
    val nationalities: List<NationalityModel> get() = nationality.filterNotNull()
    val matches: List<LastMatchesModel> get() = lastMatches
}
