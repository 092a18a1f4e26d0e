/*
 * Assembles the profile screen's data from UserRepository and the injected mappers. Recent user
 * events become feed items with section headers, and these are merged with the daily bonus page
 * into one mixed list. The class also exposes the authorized user from cache or network, profile
 * updates, event dismissal and bonus reordering. Avatar upload runs as a chain: the bitmap is
 * written as a JPEG into the cache directory, the repository supplies an upload URL, and the
 * multipart file is sent there, giving the new avatar URL. Every result is an RxJava source, so no
 * work runs until something subscribes.
 */
package app.profile

import android.graphics.Bitmap
import app.bonus.daily.DailyBonusContract
import app.comment2.Comment
import app.content.mapper.TopicMapper
import app.feed.action.CommentActionEntity
import app.feed.action.EmptyActionEntity
import app.feed.action.LikeBlogPostActionEntity
import app.feed.action.LikeChatActionEntity
import app.feed.action.LikeCommentActionEntity
import app.feed.action.ReplyChatActionEntity
import app.feed.action.ReplyCommentActionEntity
import app.feed.action.UserRecentEventEntity
import app.mapper3.UserAuthorizedMapper
import app.mapper3.UserFragmentMapper
import bd.BonusPage
import chat.mapper.ChatMapper
import com.google.gson.Gson
import comment.data.mapper.CommentModelDataMapper
import etalon.sports.ru.ObjectType
import app.entity.UserAuthorizedEntity
import app.entity.UserEntity
import etalon.sports.ru.user.domain.model.CountryModel
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import feeditems.CommentFeedItem
import feeditems.LikeBlogPostFeedItem
import feeditems.LikeChatFeedItem
import feeditems.LikeCommentFeedItem
import feeditems.ReplyChatFeedItem
import feeditems.ReplyCommentFeedItem
import feeditems.SectionHeaderItem
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.SingleSource
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.UserRepository
import sports.position.EmptyPositionItem
import titles.SectionTitles

class ProfileInteractor(
    private val repository: UserRepository,
    private val userAuthorizedMapper: UserAuthorizedMapper,
    private val commentMapper: CommentModelDataMapper,
    private val chatMapper: ChatMapper,
    private val userMapper: UserFragmentMapper,
    private val blogPostMapper: TopicMapper,
    private val dailyBonusesDataHelper: DailyBonusContract,
    private val gson: Gson
) {

    // Adds a header before the first undated event and another one before the first dated event
    private fun addEventsToList(list: MutableList<Any>, events: List<UserRecentEventEntity>) {
        // The RECENT header is appended to the list ahead of all mapped items, and only when at
        // least one non-empty undated event exists.
        var firstRecent = events.indexOfFirst { it.createdAt == null && it.action !is EmptyActionEntity }
        if (firstRecent != -1) list += SectionHeaderItem(SectionTitles.RECENT_HEADER)
        // The index is taken on the same filtered list that is mapped below, and map keeps its
        // size, so it is also the insertion point in the mapped list. For example, filtered events
        // [undated A, dated B, dated C] give firstOld 1, and the result is [RECENT, A, OLDER, B,
        // C].
        var firstOld = events.filter{ it.action !is EmptyActionEntity }.indexOfFirst { it.createdAt != null }
        events.filter { it.action !is EmptyActionEntity }
            .map {
                when(val action = it.action) {
                    is ReplyChatActionEntity -> {
                        ReplyChatFeedItem(it.id, it.createdAt, chatMapper.mapNonNull(action.message))
                    }
                    is ReplyCommentActionEntity -> {
                        // valueOf throws when no constant has the given name, so a null or
                        // unrecognised messageType becomes ObjectType.UNKNOWN instead of failing
                        // the whole list.
                        ReplyCommentFeedItem(it.id, it.createdAt, try { ObjectType.valueOf(action.messageType ?: "") } catch(e: Throwable) {ObjectType.UNKNOWN}, commentMapper.mapNonNull(action.message))
                    }
                    is LikeChatActionEntity -> {
                        LikeChatFeedItem(it.id, it.createdAt, chatMapper.mapNonNull(action.message), userMapper.mapNonNull(action.reaction.user as UserEntity))
                    }
                    is LikeCommentActionEntity -> {
                        LikeCommentFeedItem(it.id, it.createdAt, try { ObjectType.valueOf(action.messageType ?: "") } catch(e: Throwable) {ObjectType.UNKNOWN}, commentMapper.mapNonNull(action.message), userMapper.mapNonNull(action.reaction.user as UserEntity))
                    }
                    is LikeBlogPostActionEntity -> {
                        LikeBlogPostFeedItem(it.id, it.createdAt, blogPostMapper.mapNonNull(action.blogPost), userMapper.mapNonNull(action.reaction.user as UserEntity))
                    }
                    is CommentActionEntity -> {
                        val comment = commentMapper.mapNonNull(action.comment)
                        if (comment.isDeleted) Comment() else CommentFeedItem(it.id, it.createdAt, comment)
                    }
                    else -> {
                        Unit
                    }
                }
            }
            .toMutableList()
            .also{ l -> if(firstOld != -1) l.add(firstOld, SectionHeaderItem(SectionTitles.OLDER_HEADER)) }
            .also {list.addAll(it)}
    }

    private fun loadRecentEvents(): Single<List<Any>> {
        // The raw event list is turned into headers and feed items inside map, so the result is a
        // fresh list built on each emission.
        return repository.getUserTeams()
            .map { recentEventList ->
                ArrayList<Any>().also {
                    addEventsToList(it, recentEventList)
                }
            }
    }

    private fun combineBonusWithEvents(dailyBonus: BonusPage, recentEventList: List<Any>): List<Any> {
        return ArrayList<Any>().apply {
            // A claimed bonus is left out entirely, and its absence is what suppresses the empty
            // placeholder below.
            if (!dailyBonus.isClaimed) add(dailyBonus)
            addAll(recentEventList)
            // The placeholder appears only when there are no events and the bonus is unclaimed.
            // With a claimed bonus and no events, the result is an empty list.
            if (recentEventList.isEmpty() && !dailyBonus.isClaimed) add(EmptyPositionItem())
        }
    }

    /**
     * The getter builds a new zip on each access. Both sources subscribe on the io scheduler and
     * run concurrently, the combine step waits for both values, and an error from either source
     * fails the whole Single.
     */
    val bonusAndEvents: Single<List<Any>>
        get() = Single.zip(
            dailyBonusesDataHelper.getBonusesModel()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            loadRecentEvents()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
            { dailyBonus: BonusPage, recentEventList: List<Any> -> combineBonusWithEvents(dailyBonus, recentEventList) }
        )

    val authorizedUser: Single<UserAuthorizedModel>
        get() = repository
            .getCachedUser()
            .map { userAuthorizedMapper.mapNonNull(it) }

    /**
     * This is fetched from the repository rather than read from the cache, and the single result
     * is re-wrapped as a Maybe by mapUserAuthorized.
     */
    val authorizedUserSingle: Maybe<UserAuthorizedModel>
        get() = repository
            .fetchAuthorizedUser()
            .flatMapMaybe { userAuthorizedEntity ->
                mapUserAuthorized(userAuthorizedEntity)
            }

    fun updateUserProfile(
        userId: String,
        nickName: String?,
        country: CountryModel?,
        realName: String?,
        bio: String?
    ): Single<UserAuthorizedModel> {
        return repository.updateUser(userId, nickName, country, realName, bio)
    }

    fun uploadAvatar(bitmap: Bitmap, cacheDir: File): Single<String> {
        // fromCallable defers the file write until subscription, and it is made off the
        // subscribing thread only if the caller applies a scheduler. The steps are strictly
        // ordered: write the part, obtain the upload URL, then upload. A failure at any step ends
        // the chain with that error.
        return Single.fromCallable { createAvatarPart(cacheDir, bitmap) }
            .flatMap { body -> sendAvatarPart(body) }
            .flatMap { pairs -> sendAvatar(pairs) }
    }

    fun updateBonuses(bonuses: BonusPage, from: Int, to: Int): BonusPage {
        // Only the bonuses list is replaced with the reordered one, and copy keeps every other
        // BonusPage field.
        return bonuses.copy(bonuses = dailyBonusesDataHelper.reorderBonuses(bonuses.bonuses, from, to))
    }

    private fun mapUserAuthorized(
        userAuthorizedEntity: UserAuthorizedEntity
    ): Maybe<UserAuthorizedModel> {
        return Maybe.just(userAuthorizedMapper.map(userAuthorizedEntity))
    }

    fun dismissEvent(eventId: String): Completable {
        return repository.dismissEvent(eventId)
    }

    private fun sendAvatarPart(body: MultipartBody.Part): SingleSource<Pair<MultipartBody.Part, String>> {
        // The upload URL from resetAvatar is paired with the already-built part, so sendAvatar
        // receives both together.
        return repository
            .resetAvatar()
            .map { uploadUrl ->
                body to uploadUrl
            }
    }

    private fun sendAvatar(pairs: Pair<MultipartBody.Part, String>): SingleSource<String> {
        return repository
            .uploadAvatar(pairs.first, pairs.second)
            .map { response ->
                response.data.url
            }
    }

    companion object {
        private fun createAvatarPart(cacheDir: File, bitmap: Bitmap): MultipartBody.Part {
            // The fixed name means each call overwrites the previous avatar file in the cache
            // directory.
            val newFile = File(cacheDir, "avatars.jpg")
            val fOut = BufferedOutputStream(FileOutputStream(newFile))
            // use closes the stream even if compress throws, so the JPEG at quality 90 is fully
            // flushed before asRequestBody reads the file.
            fOut.use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            val imageBody = newFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData(
                "uploadfile",
                newFile.name,
                imageBody
            )
        }
    }

}
