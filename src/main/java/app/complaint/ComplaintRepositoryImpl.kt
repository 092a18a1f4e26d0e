/*
 * Backs the complaint operations with two sources: GraphQL mutations sent through the Apollo
 * client, and values kept in Preferences. Every complaint builds a mutation and turns it into a
 * Completable through the private toCompletable helper, which runs the mutation and checks the
 * response for errors. Authorization and blocking only touch Preferences.
 */
package app.complaint

import com.apollographql.apollo.rx2.rxMutate
import api.graphql.ObjectClass
import app.comments2.CreateChatMessageComplaintMutation
import app.comments2.CreateComplaintMutation
import app.comments2.CreateCommentComplaintMutation
import com.apollographql.apollo.ApolloClient
import etalon.sports.ru.extension.checkErrors
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import io.reactivex.Completable
import io.reactivex.Single
import preferences.Preferences

class ComplaintRepositoryImpl(private val apollo: ApolloClient,
                              private val mainPreferences: Preferences
) : ComplaintRepository {

    /**
     * Delegated read of the stored session token, defaulting to an empty string when none is
     * saved.
     */
    private val sessionToken by mainPreferences.preference("session_token", "")

    /**
     * The callable runs at subscription time, so each subscriber sees the token as it is stored at
     * that moment.
     */
    override fun isAuthorized() = Single.fromCallable {
        sessionToken.isNotEmpty()
    }

    override fun sendNewsOrBlogComplaint(type: ComplaintType,
                                         objectId: String,
                                         complaintId: String,
                                         reason: String): Completable {
        // ObjectClass is looked up by the enum constant's name, e.g. BLOGPOST becomes
        // fromName("BLOGPOST").
        return CreateCommentComplaintMutation(ObjectClass.fromName(type.name), objectId, complaintId, Input.fromNullable(reason))
                .toCompletable()
    }

    override fun sendChatComplaint(objectId: String,
                                   complaintId: String,
                                   reason: String): Completable {
        return CreateChatMessageComplaintMutation(objectId, complaintId, Input.fromNullable(reason))
                .toCompletable()
    }

    override fun sendCommentComplaint(complaintId: String, reason: String): Completable {
        return CreateComplaintMutation(complaintId, Input.fromNullable(reason))
                .toCompletable()
    }

    override fun blockUser(userId: String): Completable {
        // Reads the stored set, copies it, adds the id and writes it back; adding an id that is
        // already present leaves the set unchanged.
        return Completable.fromAction {
            mainPreferences.setStringSet("blocked_users",
                    mainPreferences.getStringSet("blocked_users", emptySet()).toMutableSet().apply {
                        add(userId)
                    }
            )
        }
    }

    /**
     * doOnSuccess turns an exception thrown by checkErrors into the Completable's error, and
     * ignoreElement drops the response data.
     */
    private fun Mutation<*, *, *>.toCompletable(): Completable {
        return apollo.rxMutate(this)
                .doOnSuccess { it.checkErrors() }.ignoreElement()
    }
}
