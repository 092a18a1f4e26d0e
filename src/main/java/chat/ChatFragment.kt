/*
 * Shows one chat room as a screen. It reads the chat id and opening options from its arguments,
 * binds a reversed message list, an input box and a reply/edit header, and passes user actions to
 * injected presenters. Those presenters call back through the view methods implemented here
 * (showItems, showDocument, showTerms, showReaction and others) to update the list, toolbar and
 * snackbars. In the lifecycle, onCreate copies the flags and onViewCreated wires the views and
 * loads the chat. onResume starts the time counter, loads the user, loads messages once and
 * connects, onPause stops, reports and detaches, and onDestroy releases every presenter. Shared
 * state includes the current user, the input mode, the loaded flag and the reply/edit ids kept in
 * chatInteractor.
 */
package chat

import app.nativead.CustomAdModel
import analytics.AnalyticsEvent
import analytics.ScreenRoute
import analytics.describeError
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import auth3.isLoggedIn
import auth3.startAuthActivityFromFragment
import base.AppColor
import base.PropertyTracker
import base.R2
import base.RDrawable
import by.kirich1409.viewbindingdelegate.viewBinding
import chatresources.LayoutRes
import chatresources.ResourceIds
import chatresources.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import complaintdi.complaintModule
import app.complaint.ComplaintHandler
import complaint.ComplaintIds
import app.complaint.ComplaintPresenter
import app.complaint.ComplaintType
import report.showComplaint
import decoration.HighlightDecoration
import toast.AppToast
import errors.handle
import etalon.sports.ru.ObjectType
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.chat.databinding.FragmentChatBinding
import etalon.sports.ru.chat.domain.model.ChatDividerItem
import etalon.sports.ru.chat.domain.model.ChatModel
import etalon.sports.ru.chat.domain.model.ChatOpenChatItem
import etalon.sports.ru.extension.copyToClipboard
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.extension.isChangesAvailable
import etalon.sports.ru.extension.isDifferent
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.loadProfileImage
import etalon.sports.ru.extension.normalized
import etalon.sports.ru.extension.scrollWithOffset
import etalon.sports.ru.extension.showKeyboard
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.extension.toComplaintText
import etalon.sports.ru.extension.toDateString
import etalon.sports.ru.other.CenterLayoutManager
import etalon.sports.ru.user.domain.model.UserAuthorizedModel
import etalon.sports.ru.user.domain.model.UserBan
import app.feed.ChatAdapter
import feedback.ActionType
import feedback.ReactionType
import app.chat.adapter.CloseableHeaderBinder
import app.moderation.BanUserPresenter
import app.moderation.BanUserView
import app.navigation.BaseFragment
import app.navigation.IntentFactory
import app.notification.NotificationScreen
import app.notification.NotificationTypeHandler
import app.di4.DataModule
import app.notification2.FeedType as NotificationType
import app.notification2.showAccessSystemNotification
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import reaction2.ReactModel
import reaction.ReactionPresenter
import reaction.ReactionView
import di.modules.ViewModules
import di.modules.AppModules
import reactions.reactionEvent
import reactions.showReactionError
import user.moderation.BanType
import user.moderation.ModeratorRole
import roles.isChatModerator
import roles.isNewsModerator
import settings.SettingsStrings
import app.ui.TextChangeWatcher
import app.user.presenter.UserAuthorizedPresenter
import app.user.presenter.UserAuthorizedView
import app.di8.bettingModule
import app.chat.domain.di.ProfileModule
import injection.module as banModule
import app.zerostate.ZeroStateViewHolder
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import kotlin.properties.Delegates

/**
 * Implements several view interfaces so that each presenter injected with parametersOf(this) can
 * call back into this fragment.
 */
class ChatFragment :
    BaseFragment(),
    UserAuthorizedView,
    PrivacyAndTermsView,
    BanUserView,
    ComplaintHandler,
    NotificationTypeHandler,
    ReactionView, PropertyTracker {

    /**
     * Read lazily on first use; a missing id throws instead of letting the screen run without a
     * chat, and any access before arguments are set fails in requireArguments.
     */
    private val chatId: String by lazy {
        requireArguments().getString("arg_chat_id")
            ?: throw IllegalArgumentException("Chat id can not be null")
    }

    /**
     * Nullable; a null title leaves the toolbar empty until showEvent sets one.
     */
    private val chatTitle: String? by lazy {
        requireArguments().getString("arg_chat_title")
    }
    /**
     * Only used by trackPushOpen, which needs both this and a message id.
     */
    private val pushType: String? by lazy {
        requireArguments().getString("arg_push_type")
    }

    /**
     * Message to open the chat at; null makes loadMessages fetch the latest messages instead, both
     * on resume and on zero-state retry.
     */
    private var chatMessageId: String? = null
    /**
     * Consumed once in showToast: it is reset to false after the reply is started, so later
     * scrolls to a message do not reopen the reply header.
     */
    private var isReply: Boolean = false
    /**
     * Cleared by trackPushOpen after the first event, so a recreated view does not report the same
     * push open twice.
     */
    private var fromPush = false
    /**
     * Reset to zero in resetTimer and read by reportTimeSpent; one tick is added per second while
     * the screen is resumed.
     */
    private var secondCount = 0
    /**
     * Set only by showUser; null means no signed-in user, so ownership and moderator checks all
     * come out false.
     */
    private var user: UserAuthorizedModel? = null
    /**
     * Chooses what onSendClicked does: EDIT sends an edit, MESSAGE sends a new message.
     */
    private var inputState: InputMode = InputMode.MESSAGE
    /**
     * Kept so hideNewMessageBadge can hide the badge later; null when no badge is shown.
     */
    private var newIndicatorBadge: Badge? = null
    private lateinit var zeroViewHolder: ZeroStateViewHolder
    /**
     * Shared by the time counter and the delayed scroll in showToast; onDestroyView clears both by
     * removing all its callbacks.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private var keyboardUnregistrar: Unregistrar? = null
    /**
     * Kept as one instance because stopTimer can only remove a runnable it was given before.
     */
    private val timeRunnable = Runnable { handleTime() }

    private val viewBinding: FragmentChatBinding by viewBinding(FragmentChatBinding::bind)

    /**
     * The observer calls trackScreen only when isDifferent reports a change, e.g. "" to "pinned"
     * tracks once, and a second "pinned" tracks nothing.
     */
    private var screenName: String by Delegates.observable(initialValue = "") { _, old, new ->
        if (new.isDifferent(old)) trackScreen()
    }

    /**
     * Read through the preferences delegate and used only by closeChat.
     */
    private val testChatRoomIsEnabled: Boolean by preferences().booleanPreference("test_chatroom_is_enable", false)

    /**
     * Each presenter injected with parametersOf(this) gets this fragment as its view, so its
     * results come back through the overridden methods below.
     */
    private val reactionsViewModel: ReactionPresenter by inject {
        parametersOf(this)
    }

    private val complaintInteractor: ComplaintPresenter by inject {
        parametersOf(this)
    }

    /**
     * Main chat presenter: it loads pages, sends, edits and deletes messages, and holds the reply
     * id and edit text set by startReply, startEditMessage and resetReply.
     */
    private val chatInteractor: ConfigSink by inject {
        parametersOf(this)
    }

    private val navigator: IntentFactory by inject()
    private val connection: UserAuthorizedPresenter by inject {
        parametersOf(this)
    }
    private val sendController: BanUserPresenter by inject {
        parametersOf(this)
    }
    private val feedbackController: NotificationScreen by inject {
        parametersOf(this)
    }

    /**
     * With reverse layout, adapter position 0 is drawn at the bottom edge, which is where
     * scrollToTop and the "first completely visible is 0" checks point.
     */
    private val layoutManager: CenterLayoutManager by lazy {
        CenterLayoutManager(context, RecyclerView.VERTICAL, true)
    }

    /**
     * Lazy so requireContext is called only once the fragment is attached; besides drawing in the
     * accent color it opens links for the adapter and for openUrl.
     */
    private val highlightDecoration: HighlightDecoration by lazy {
        HighlightDecoration(requireContext()).apply {
            setColor(ContextCompat.getColor(requireContext(), AppColor.accent))
        }
    }

    /**
     * Built on first use; each callback routes a row action to the matching presenter, navigator
     * or analytics call.
     */
    private val adapter: ChatAdapter by lazy {
        ChatAdapter(
            isUserContent = { it == user?.id },
            prevListener = { chatInteractor.loadPrevious(chatId, it) },
            nextListener = { chatInteractor.loadNext(chatId, it) },
            longTapListener = ::showInfoDialog,
            reactionListener = { typeAction, type, objectId, userReaction, count ->
                reactionsViewModel.sendReaction(typeAction, type, objectId, userReaction, count)
            },
            replyClickListener = { scrollToRepliedMessage(it.orEmpty()) },
            onOpenProfileListener = {
                startActivity(
                    navigator.getUserIntent(it.orEmpty())
                )
            },
            onOpenUrl = { link -> highlightDecoration.open(link) },
            chatCustomAdClick = { link ->
                trackEvent(AnalyticsEvent.BETTING_CLICK.withValues("chat_message", link))
                highlightDecoration.open(link)
            },
            chatCustomAdShow = { trackEvent(AnalyticsEvent.BETTING_SHOW.withValue("chat_message")) },
            reportUserListener = {
                complaintInteractor.showComplaintDialog(
                    it.orEmpty(),
                    ComplaintType.USER
                )
            }
        )
    }
    /**
     * Clicking the header's close control runs resetReply with no message, which leaves both reply
     * and edit mode.
     */
    private val replyView: CloseableHeaderBinder by lazy {
        CloseableHeaderBinder(viewBinding.layoutReply) {
            resetReply()
        }
    }

    /**
     * Built once and reused for every message; showInfoDialog resets each action's visibility and
     * listener on every show, so no state from an earlier message is left.
     */
    private val optionsDialog: AlertDialog by lazy {
        val v = layoutInflater.inflate(LayoutRes.dialog_message_actions, null)

        AlertDialog.Builder(v.context)
            .setView(v)
            .setTitle(StringIds.chat_message)
            .create()
    }

    /**
     * Set by showItems; onResume loads messages only while this is false, so coming back from a
     * pause does not reload a list that was already shown.
     */
    private var messagesLoaded: Boolean = false

    /**
     * The arguments are copied into mutable fields here because isReply and fromPush are cleared
     * later while the arguments stay unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatMessageId = requireArguments().getString("arg_chat_message_id")
        isReply = requireArguments().getBoolean("arg_is_reply")
        fromPush = requireArguments().getBoolean("arg_push")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            trackPushOpen(chatMessageId, pushType)
            toolbar.setNavigationOnClickListener(::onBackClicked)
            toolbar.title = chatTitle
            // Any earlier keyboard listener is unregistered first so a recreated view does not
            // keep a stale listener next to the new one.
            keyboardUnregistrar?.unregister()
            keyboardUnregistrar = KeyboardVisibilityEvent.registerEventListener(requireActivity()) { onFocusChanged(it) }
            rvChat.apply {
                layoutManager = this@ChatFragment.layoutManager
                adapter = this@ChatFragment.adapter
                // With no item animator, list updates and row replacements are applied without
                // change animations.
                itemAnimator = null
            }
            setupZeroHolder()
            setupInput()
            btnNewMessage.setOnClickListener(::onNewMessageClicked)
            chatInteractor.loadChat(chatId)
        }
    }

    /**
     * Steps on each resume: track the screen, restart the counter from zero, reload the user, load
     * messages only if none were shown yet, then connect to the chat.
     */
    override fun onResume() {
        super.onResume()
        trackScreen()
        resetTimer()
        connection.loadCurrentUser()
        if (!messagesLoaded) loadMessages(chatId = chatId, messageId = chatMessageId)
        chatInteractor.connect(chatId)
    }

    /**
     * The counter is stopped before reporting so the reported count is final.
     */
    override fun onPause() {
        super.onPause()
        stopTimer()
        reportTimeSpent()
        chatInteractor.detach()
    }

    /**
     * Pending callbacks are removed here because the delayed scroll and the timer touch the view
     * binding, which is gone after this point.
     */
    override fun onDestroyView() {
        keyboardUnregistrar?.unregister()
        keyboardUnregistrar = null
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * Releases every injected presenter; detach also runs in onPause, so it is called twice when
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        chatInteractor.detach()
        sendController.destroy()
        complaintInteractor.clearJobs()
        feedbackController.clearJobs()
        reactionsViewModel.clearJobs()
        connection.dispose()
        super.onDestroy()
    }

    override fun getLayoutId(): Int = LayoutRes.fragment_chat

    /**
     * Koin modules this fragment needs loaded before its injected presenters can be resolved.
     */
    override fun getModules(): List<Module> = listOf(
        ProfileModule.getModule(),
        bettingModule,
        banModule,
        ViewModules.getModule(),
        AppModules.getModule(),
        DataModule.getModule(),
        complaintModule
    )

    /**
     * Forwards to setRefreshing: true shows the send progress, hides the send icon and locks the
     * input.
     */
    override fun setButtonEnabled(enabled: Boolean) {
        setRefreshing(enabled)
    }

    /**
     * Toggles the loader row that the adapter shows at the top of the list.
     */
    override fun setAcceptEnabled(enabled: Boolean) {
        adapter.setTopLoader(enabled)
    }

    /**
     * Shows a common error with a retry action that calls deleteMessage on this chat for the given
     * id.
     */
    override fun showMessage(messageId: String) {
        showSnackbarWithAction(
            message = R2.error_common,
            icon = RDrawable.ic_error,
            actionTextRes = R2.retry,
            action = {
                chatInteractor.deleteMessage(ObjectType.CHAT, chatId, messageId)
            }
        )
    }

    /**
     * While refreshing, the send icon stays in the layout (invisible, not gone) so the input row
     * keeps its width.
     */
    override fun setRefreshing(refreshing: Boolean) = with(viewBinding) {
        progressCreate.isVisible = refreshing
        imgSend.isInvisible = refreshing
        editComment.isEnabled = !refreshing
    }

    /**
     * Replaces the whole list, so the new-message button and badge are hidden, because they refer
     * to the previous list.
     */
    override fun showItems(itemList: List<Any>, scrollToBottom: Boolean) {
        messagesLoaded = true
        viewBinding.btnNewMessage.isGone = true
        hideNewMessageBadge()
        // Deleted messages are shown as placeholders
        val items = itemList.map {
            // Example: [ad, deleted message, message] becomes [ad, divider, message]; non-chat
            // items such as ads pass through unchanged.
            when {
                it !is ChatModel -> it
                !it.isDeleted -> it
                else -> ChatDividerItem()
            }
        }
        adapter.updateList(items)
    }

    /**
     * Does nothing if the message is not in the list; otherwise its row becomes a divider and a
     * success snackbar is shown.
     */
    override fun showPolicy(message: ChatModel) {
        adapter.findMessageById(message.id)?.let {
            adapter.replaceItem(ChatDividerItem(), it)
            showSnackbarWithAction(
                message = StringIds.message_deleted,
                icon = RDrawable.ic_success
            )
        }
    }

    override fun dismiss() {
        showSnackbarWithAction(
            message = ComplaintIds.complaint_sent,
            icon = RDrawable.ic_success
        )
    }

    /**
     * addMessage is run on the UI thread; if the fragment has no activity, the message is dropped.
     */
    override fun showTerms(chatModel: ChatModel) {
        activity?.runOnUiThread {
            addMessage(chatModel)
        }
    }

    override fun getScreenParams(): Map<String, Any> =
        ScreenRoute.CHAT.params(screenName, chatId)

    /**
     * Every event sent from this screen carries the chat route params built from screenName and
     * chatId.
     */
    override fun trackEvent(event: Map<String, Any>) {
        analytics().event(event, getScreenParams())
    }

    /**
     * At most one ad is kept: the ad is added only if the list has no CustomAdModel yet. It is
     * scrolled to if the reader is at position 0; otherwise the new-message button and badge are
     * shown.
     */
    override fun showPrivacyInfo(ad: CustomAdModel) {
        val items = adapter.items ?: emptyList()
        if (items.filterIsInstance<CustomAdModel>().isEmpty()) {
            adapter.upsertItem(ad)

            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                scrollToTop()
            } else {
                viewBinding.btnNewMessage.visibility = View.VISIBLE
                newIndicatorBadge = createNewMessageBadge()
            }
        }
    }

    /**
     * The selected type is ignored; confirming the system dialog turns on system notifications
     * through the presenter.
     */
    override fun onTypeSelected(type: NotificationType) {
        showAccessSystemNotification(
            requireContext(),
            SettingsStrings.notification_access_chat,
            "chat_message"
        ) {
            feedbackController.setSystemNotificationEnabled(true)
        }
    }

    /**
     * The title is set in a post to the toolbar, and the pinned flag picks the screen name, which
     * may trigger a new screen event.
     */
    override fun showEvent(model: ChatOpenChatItem) {
        viewBinding.toolbar.post {
            viewBinding.toolbar.title = model.title
        }
        setScreenName(if (model.isPinned) "pinned" else "ordinary")
    }

    /**
     * Only AlreadyExistsErrorException gets its own snackbar; every other server error goes to the
     * base handling.
     */
    override fun showServerError(exception: ServerErrorException) {
        when (exception) {
            is AlreadyExistsErrorException -> {
                viewBinding.ltRoot.showSnackbar(StringIds.already_exists, RDrawable.ic_error)
            }
            else -> {
                super.showServerError(exception)
            }
        }
    }

    override fun setLoadingVisible(isVisible: Boolean) {
        adapter.setBottomLoader(isVisible)
    }

    /**
     * The error flag is ignored; nothing is shown when message is null or the fragment has no
     * context.
     */
    override fun showErrorMessage(error: Boolean, message: String?) {
        message?.run {
            context?.let { ctx ->
                AppToast.makeText(ctx, this, 0).show()
            }
        }
    }

    /**
     * When the message is found, an open-as-reply request is handled first (without the keyboard),
     * then a scroll is posted 100 ms later; an unknown id does nothing.
     */
    override fun showToast(messageId: String) {
        val position = adapter.indexOfChatId(messageId)

        if (position != RecyclerView.NO_POSITION) {
            if (isReply) {
                isReply = false
                adapter.getChatMessage(position)?.run {
                    startReply(this, false)
                }
            }
            mainHandler.postDelayed({ scrollToMessageCallback(position) }, 100)
        }
    }

    /**
     * true hides the list and shows the full progress view; false does the reverse.
     */
    override fun setVisible(isVisible: Boolean) = with(viewBinding) {
        rvChat.isGone = isVisible
        progress.isVisible = isVisible
    }

    fun setReplyProgressVisible(isVisible: Boolean) {
        viewBinding.progressReplied.isVisible = isVisible
    }

    /**
     * Visible rows are rebound because the adapter's ownership check reads user; a ban on the user
     * switches the input row to the ban timer and tells sendController.
     */
    override fun showUser(user: UserAuthorizedModel?) {
        this.user = user
        refreshVisibleItems()
        if (user != null) {
            viewBinding.imgAvatar.loadProfileImage(user.avatar, user.name)
            user.banned?.run {
                showBan(this)
                sendController.setBanned(true)
            }
        } else {
            viewBinding.imgAvatar.loadImage(placeholder = RDrawable.ic_avatar_placeholder)
        }
    }

    /**
     * Passing the message to resetReply makes the adapter update that row; resetReply also leaves
     * edit mode.
     */
    override fun showPage(message: ChatModel) = with(viewBinding) {
        editComment.text.clear()
        resetReply(message)
        trackEvent(AnalyticsEvent.MESSAGE_EDIT.withValue(message.id))
    }

    /**
     * The reply id is read for tracking before resetReply clears it; calling resetReply first
     * would report every reply as a simple message.
     */
    override fun showDocument(chatModel: ChatModel) = with(viewBinding) {
        if (chatInteractor.replyMessageId != null) {
            trackEvent(
                AnalyticsEvent.MESSAGE_REPLY.withValue(
                    chatInteractor.replyMessageId ?: ""
                )
            )
        } else {
            trackEvent(AnalyticsEvent.MESSAGE.withValue("simple"))
        }
        // Sending a message selects chat notifications through the presenter.
        feedbackController.selectType(NotificationType.CHAT)
        // The sent message is inserted and the list scrolled to position 0, so the sender always
        // sees their own message.
        adapter.upsertItem(chatModel)
        editComment.text.clear()
        scrollToTop()
        resetReply()
    }

    override fun close() {
        startActivity(navigator.getAuthIntent())
    }

    /**
     * Shows a common error whose retry repeats onComplaintSent with the same arguments.
     */
    override fun submitComplaint(
        type: ComplaintType,
        objectId: String,
        complaintId: String,
        reason: String
    ) {
        showSnackbarWithAction(
            message = R2.error_common,
            icon = RDrawable.ic_error,
            actionTextRes = R2.retry,
            action = {
                complaintInteractor.onComplaintSent(type, objectId, complaintId, reason)
            }
        )
    }

    /**
     * The given complaint type is not used; the dialog and the presenter call always treat the
     * object as a user.
     */
    override fun selectComplaintType(objectId: String, complaintType: ComplaintType) {
        showComplaint(requireContext(), ComplaintType.USER, objectId) { message ->
            complaintInteractor.onUserComplaintSent(objectId, message.toComplaintText())
        }
    }

    /**
     * The adapter count is updated first, then a reaction event on a "comment" object is tracked.
     */
    override fun showReaction(
        typeAction: ActionType,
        react: ReactModel,
        userReaction: ReactionType,
        type: ObjectType,
        count: Int
    ) {
        updateReaction(react, userReaction, count)
        trackEvent(reactionEvent(typeAction, react, "comment"))
    }

    /**
     * The given reaction is applied to the row again, an error for the reaction is shown, and then
     * handle routes the error to server, network or sign-in handling.
     */
    override fun showError(
        messageId: String,
        userReaction: ReactionType,
        e: Throwable,
        type: ObjectType
    ) {
        updateMessageReaction(messageId, userReaction)
        showReactionError(userReaction, requireContext(), e)
        requireContext().handle(
            e,
            { text ->
                trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(text))
            },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.event()) },
            { requireAuthorization() }
        )
    }

    /**
     * Tracks the failed attempt as "reply" or "simple" from the parameter (which shadows the
     * field) and the described error. Both the server and the network branches offer a retry that
     * resends the same text as a new message.
     */
    override fun showErrorDialog(exception: Throwable, messageText: String, isReply: Boolean) {
        trackEvent(
            AnalyticsEvent.MESSAGE_TRY.withValues(
                if (isReply) {
                    "reply"
                } else {
                    "simple"
                },
                requireContext().describeError(exception)
            )
        )
        requireContext().handle(
            exception,
            { text ->
                trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(text))
                showSnackbarWithAction(
                    message = R2.error_common,
                    icon = RDrawable.ic_error,
                    actionTextRes = R2.retry,
                    action = { chatInteractor.sendMessage(chatId, messageText) }
                )
            },
            {
                trackEvent(AnalyticsEvent.ERROR_NETWORK.event())
                showSnackbarWithAction(
                    message = R2.error_connection,
                    icon = RDrawable.ic_error,
                    actionTextRes = R2.retry,
                    action = { chatInteractor.sendMessage(chatId, messageText) }
                )
            },
            {
                requireAuthorization()
            }
        )
    }

    /**
     * message is a string resource id, resolved here before being shown as a toast.
     */
    override fun showBanError(error: Boolean, message: Int) {
        showErrorMessage(error, getString(message))
    }

    /**
     * Exits only when the preference flag is on and this is not the room with the id
     * "test_chat_room"; in that room it never exits.
     */
    fun closeChat(message: String?) {
        if (chatId != "test_chat_room" && testChatRoomIsEnabled) {
            showErrorAndExit(message)
        }
    }

    /**
     * Shows the shared dialog, then sets each action for this message. Reply and copy are always
     * listed; edit is shown only for own messages that isChangesAvailable allows; delete for
     * owners and moderators; complaint for others' messages; like, dislike and profile only for
     * moderators.
     */
    private fun showInfoDialog(message: ChatModel, position: Int) {
        optionsDialog.apply {
            show()

            trackEvent(AnalyticsEvent.MESSAGE_OPEN_POPUP.withValue(message.id))
            setOnCancelListener { onPopupCancel(message) }
            findViewById<TextView>(ResourceIds.action_reply)?.setOnClickListener {
                onReplyClicked(message = message)
            }

            findViewById<TextView>(ResourceIds.action_edit)?.apply {
                isVisible = isOwnMessage(message = message) && message.createDate.isChangesAvailable()
                setOnClickListener {
                    startEditMessage(message = message)
                    optionsDialog.dismiss()
                }
            }

            findViewById<TextView>(ResourceIds.action_copy)?.setOnClickListener {
                copyMessage(message = message)
            }

            findViewById<TextView>(ResourceIds.action_delete)?.apply {
                // Delete is offered to the author, to news moderators and to users with the
                // comment moderator role.
                isVisible = isOwnMessage(message = message) || user.isNewsModerator() || user.isCommentModerator()
                setOnClickListener {
                    requestDelete(message = message)
                    optionsDialog.dismiss()
                }
            }

            findViewById<TextView>(ResourceIds.action_complain)?.apply {
                isVisible = !isOwnMessage(message = message)
                setOnClickListener {
                    reportMessage(message = message, view = it)
                }
            }

            findViewById<TextView>(ResourceIds.action_like)?.apply {
                isVisible = user.isNewsModerator() || user.isChatModerator()
                setOnClickListener {
                    likeMessage(message = message)
                }
            }

            findViewById<TextView>(ResourceIds.action_dislike)?.apply {
                isVisible = user.isNewsModerator() || user.isChatModerator()
                setOnClickListener {
                    dislikeMessage(message = message)
                }
            }

            findViewById<TextView>(ResourceIds.action_profile)?.apply {
                // News moderators see the profile action on every message, while comment
                // moderators see it only on other people's messages.
                isVisible = user.isNewsModerator() ||
                    (isModerator() && !isOwnMessage(message = message))
                setOnClickListener {
                    openProfile(message = message)
                }
            }
        }
    }

    /**
     * A null user or null role list gives false; otherwise it is true if any role id equals the
     * comment moderator value.
     */
    private fun UserAuthorizedModel?.isCommentModerator(): Boolean =
        this?.roles?.any {
            it.id == ModeratorRole.MODERATOR_COMMENT.getValue()
        } ?: false

    private fun isModerator(): Boolean =
        user.isCommentModerator()

    /**
     * A new message scrolls the list when the reader is already at position 0 or is the message's
     * author; otherwise the new-message button is shown.
     */
    private fun shouldScrollOnSend(message: ChatModel): Boolean =
        layoutManager.findFirstCompletelyVisibleItemPosition() == 0 ||
            user?.id == message.author.id

    private fun isOwnMessage(message: ChatModel): Boolean =
        message.author.id == user?.id

    /**
     * With a message id, the page around that message is loaded; without one, the latest messages
     * are loaded.
     */
    private fun loadMessages(chatId: String, messageId: String?) {
        when {
            messageId != null -> chatInteractor.loadMessagesFrom(chatId, messageId)
            else -> chatInteractor.loadLastMessages(chatId)
        }
    }

    /**
     * Only permanent and temporary bans change the input row; any other type leaves it as it is.
     * Temporary bans also fill in the end time. Then every child of the send container except the
     * ban timer is hidden.
     */
    fun showBan(ban: UserBan) {
        if (ban.type == BanType.PERMANENT || ban.type == BanType.TEMPORARY) {

            if (ban.type == BanType.TEMPORARY) {
                viewBinding.banTimer.text = getString(
                    StringIds.ban_until,
                    ban.value?.until
                )
            }

            for (v in viewBinding.sendContainer.children) {
                v.isVisible = v.id == viewBinding.banTimer.id
            }
        }
    }

    /**
     * Opening, confirming and cancelling each send their own delete event; onConfirm runs before
     * the dialog is dismissed.
     */
    private fun showDeleteConfirm(
        context: Context,
        type: ObjectType,
        id: String,
        onConfirm: () -> Unit
    ) {
        trackEvent(AnalyticsEvent.DELETE_OPEN_ACTION.withValues(type, id))
        val dialog = MaterialDialog(context)
        dialog.cornerRadius(6f)
        dialog.title(res = StringIds.delete_title)
        dialog.message(res = StringIds.delete_message) { lineSpacing(1.25f) }
        dialog.positiveButton(res = StringIds.delete_confirm) {
            trackEvent(AnalyticsEvent.DELETE_CONFIRM_ACTION.withValues(type, id))
            onConfirm()
            dialog.dismiss()
        }
        dialog.negativeButton(res = StringIds.delete_cancel) {
            trackEvent(AnalyticsEvent.DELETE_CANCEL_ACTION.withValues(type, id))
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Returns early when the view is gone, because the keyboard callback can arrive after the view
     * is destroyed.
     */
    private fun updateAvatarVisibility(hasFocus: Boolean) {
        if (view == null || isDetached) return

        with(viewBinding) {
            if (!hasFocus) {
                editComment.clearFocus()
            }

            // The avatar shows only when the input is unfocused and empty, e.g. a closed keyboard
            // with a draft left in the input still hides it.
            val showAvatar = !hasFocus && editComment.text.isNullOrEmpty()
            imgAvatar.isVisible = showAvatar
        }
    }

    /**
     * Inserts or replaces the message in the list, then either scrolls to it or shows the
     * new-message button and badge.
     */
    private fun addMessage(message: ChatModel) {
        adapter.upsertItem(message)

        when {
            shouldScrollOnSend(message) -> scrollToTop()
            else -> {
                viewBinding.btnNewMessage.isVisible = true
                newIndicatorBadge = createNewMessageBadge()
            }
        }
    }

    /**
     * Tracks only when opened from a push and both the push type and the message id are present.
     */
    private fun trackPushOpen(messageId: String?, type: String?) {
        if (fromPush && type != null && messageId != null) {
            trackEvent(AnalyticsEvent.PUSH_OPEN.withValues(type, messageId))
            fromPush = false
        }
    }

    /**
     * The keyboard is hidden before the sign-in screen opens over this one.
     */
    private fun requireAuthorization() {
        activity?.hideKeyboard()
        startAuthActivityFromFragment(viewBinding.layoutRoot, true)
    }

    /**
     * run() is called directly, so the first tick counts at once: resuming and pausing 2.5 seconds
     * later gives ticks at 0, 1 and 2 seconds, so secondCount is 3.
     */
    private fun resetTimer() {
        secondCount = 0
        timeRunnable.run()
    }

    private fun stopTimer() {
        mainHandler.removeCallbacks(timeRunnable)
    }

    /**
     * Nothing is sent while the count is zero.
     */
    private fun reportTimeSpent() {
        if (secondCount > 0) {
            trackEvent(AnalyticsEvent.TIME_END.withValue(secondCount))
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onFocusChanged(hasFocus: Boolean) {
        updateAvatarVisibility(hasFocus)
    }

    /**
     * The button hides itself and its badge, then scrolls to position 0.
     */
    private fun onNewMessageClicked(view: View) {
        view.isVisible = false
        hideNewMessageBadge()
        scrollToTop()
    }

    // Counts seconds spent on the screen
    private fun handleTime() {
        secondCount++
        mainHandler.postDelayed(timeRunnable, 1000)
    }

    /**
     * A message not yet in the list is not scrolled to; instead, a page starting at it is loaded.
     */
    private fun scrollToRepliedMessage(messageId: String) {
        val position = adapter.indexOfChatId(messageId)
        if (position == RecyclerView.NO_POSITION) {
            loadMessages(chatId = chatId, messageId = messageId)
        } else {
            scrollToPosition(position)
        }
    }

    private fun scrollToMessageCallback(index: Int) {
        scrollToPosition(index)
    }

    private fun scrollToTop() {
        viewBinding.rvChat.scrollToPosition(0)
    }

    /**
     * The list first jumps near the index, then, after layout, scrolls smoothly to center it and
     * marks that row read when the scroll ends.
     */
    private fun scrollToPosition(index: Int) {
        layoutManager.scrollWithOffset(index, 5)
        viewBinding.rvChat.post {
            layoutManager.smoothScrollToCenter(viewBinding.rvChat, index) {
                adapter.markAsRead(index)
            }
        }
    }

    /**
     * Rebinds childCount rows starting at the first visible position, which is enough to recompute
     * the ownership marks after the user changes.
     */
    private fun refreshVisibleItems() {
        adapter.notifyItemRangeChanged(
            layoutManager.findFirstVisibleItemPosition(),
            layoutManager.childCount
        )
    }

    /**
     * Sets the user's reaction and the server count on the row whose id is react.objectID.
     */
    private fun updateReaction(react: ReactModel, userReaction: ReactionType, count: Int) {
        adapter.addReactionWithCount(userReaction, react.objectID, count)
    }

    private fun updateMessageReaction(messageId: String, userReaction: ReactionType) {
        adapter.addReaction(userReaction, messageId)
    }

    /**
     * Without an action text, the snackbar has no button and the default no-op action is never
     * shown.
     */
    private fun showSnackbarWithAction(
        message: Int,
        icon: Int,
        actionTextRes: Int? = null,
        action: () -> Unit = {}
    ) {
        viewBinding.ltRoot.showSnackbar(message, icon, actionTextRes, action)
    }

    /**
     * Retry repeats the first load (user, chat info and messages, from chatMessageId if set) and
     * hides the zero state; the second callback tracks the notify-us action.
     */
    private fun setupZeroHolder() {
        zeroViewHolder = ZeroStateViewHolder(
            viewBinding.zeroState.root,
            {
                connection.loadCurrentUser()
                chatInteractor.loadChat(chatId)
                loadMessages(chatId = chatId, messageId = chatMessageId)
                zeroViewHolder.hide()
            },
            { trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(it)) }
        )
    }

    /**
     * Send starts disabled and is enabled only when the normalized text is non-empty, so blank
     * input cannot be sent.
     */
    private fun setupInput() = with(viewBinding) {
        imgSend.isEnabled = false
        editComment.addTextChangedListener(TextChangeWatcher().apply {
            setOnTextChangedHandler { _, _, _, _ ->
                imgSend.isEnabled = editComment.text.toString().normalized().isNotEmpty()
            }
        })
        imgSend.setOnClickListener(::onSendClicked)
    }

    /**
     * The trimmed text is sent; in edit mode, no message id is passed, so the message being edited
     * is known only from what startEditMessage stored in chatInteractor.
     */
    private fun onSendClicked(view: View) {
        val text = viewBinding.editComment.text.toString().trim()
        when (inputState) {
            InputMode.EDIT -> chatInteractor.editMessage(ObjectType.CHAT, chatId, text)
            else -> chatInteractor.sendMessage(chatId, text)
        }
    }

    /**
     * A banned user gets no reply header; showKeyboard picks between opening the keyboard and only
     * focusing the input.
     */
    private fun startReply(message: ChatModel, showKeyboard: Boolean) {
        with(viewBinding) {
            if (sendController.isBanned()) {
                return@with
            }
            layoutReply.isVisible = true
            chatInteractor.setReplyMessageId(message.id)
            replyView.bind(message)
            if (showKeyboard) {
                editComment.showKeyboard()
            } else {
                editComment.requestFocus()
            }
        }
    }

    /**
     * Clears both the reply id and the edit text in the presenter. The input is cleared only when
     * leaving edit mode, so a reply draft stays, and the send icon is restored.
     */
    private fun resetReply(message: ChatModel? = null) = with(viewBinding) {
        chatInteractor.setReplyMessageId(null)
        chatInteractor.setEditMessageText(null)
        layoutReply.isVisible = false
        if (inputState == InputMode.EDIT) {
            editComment.text.clear()
            requireActivity().hideKeyboard()
        }
        inputState = InputMode.MESSAGE

        message?.let { adapter.updateMessage(it) }
        with(imgSend) {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    RDrawable.ic_send
                )
            )
        }
    }

    /**
     * Edit mode reuses the reply header and the reply id slot for the edited message, fills the
     * input with its text and puts the cursor at the end.
     */
    private fun startEditMessage(message: ChatModel) = with(viewBinding) {
        layoutReply.isVisible = true
        chatInteractor.setReplyMessageId(message.id)
        chatInteractor.setEditMessageText(message.text)
        inputState = InputMode.EDIT
        replyView.bind(message, true)
        editComment.apply {
            setText(message.text)
            showKeyboard()
            setSelection(length())
        }
        with(imgSend) {
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    RDrawable.ic_done
                )
            )
        }
    }

    /**
     * The message is deleted only after the user confirms the dialog.
     */
    private fun requestDelete(message: ChatModel) {
        showDeleteConfirm(requireContext(), ObjectType.CHAT, message.id) {
            chatInteractor.deleteMessage(ObjectType.CHAT, chatId, message.id)
        }
    }

    /**
     * A user who is not signed in is sent to sign-in and the options dialog stays open; otherwise
     * the complaint uses the message's object id and its own id.
     */
    private fun reportMessage(message: ChatModel, view: View) {
        if (!isLoggedIn(preferences())) {
            requireAuthorization()
        } else {
            showComplaint(view.context, ComplaintType.CHAT, message.id) { text ->
                complaintInteractor.onComplaintSent(
                    ComplaintType.CHAT,
                    message.objectId,
                    message.id,
                    text.toComplaintText()
                )
            }
            optionsDialog.dismiss()
        }
    }

    /**
     * Tracks the copy, copies the text, closes the dialog and confirms with a snackbar.
     */
    private fun copyMessage(message: ChatModel) {
        trackEvent(AnalyticsEvent.MESSAGE_COPY.withValue(message.id))
        requireContext().copyToClipboard(message.text)
        optionsDialog.dismiss()
        showSnackbarWithAction(
            message = R2.text_copied,
            icon = RDrawable.ic_success
        )
    }

    private fun likeMessage(message: ChatModel) {
        connectionLike(message = message, reactionType = ReactionType.LIKE)
    }

    private fun dislikeMessage(message: ChatModel) {
        connectionLike(message = message, reactionType = ReactionType.DISLIKE)
    }

    /**
     * Moderator like and dislike both send a RATE reaction on the chat message with a fixed count
     * argument, then close the dialog.
     */
    private fun connectionLike(message: ChatModel, reactionType: ReactionType) {
        reactionsViewModel.sendReaction(
            ActionType.RATE,
            ObjectType.CHAT,
            message.id,
            reactionType,
            5
        )
        optionsDialog.dismiss()
    }

    private fun openProfile(message: ChatModel) {
        startActivity(navigator.getProfileIntent(message.author.id))
        optionsDialog.dismiss()
    }

    /**
     * The badge is bound to the new-message button and uses the accent color.
     */
    private fun createNewMessageBadge(): Badge {
        val anchor = viewBinding.btnNewMessage
        return QBadgeView(anchor.context)
            .bindTarget(anchor)
            .setShowShadow(false)
            .setBadgePadding(6f, true)
            .setBadgeBackgroundColor(ContextCompat.getColor(anchor.context, AppColor.accent))
            .setBadgeText(BADGE_TEXT)
    }

    /**
     * Does nothing when no badge is shown; otherwise hides it and drops the reference.
     */
    private fun hideNewMessageBadge() {
        newIndicatorBadge?.let {
            it.hide(false)
            newIndicatorBadge = null
        }
    }

    /**
     * The JVM name is changed so this method does not clash with the setter of the delegated
     * screenName property, which has the same signature.
     */
    @JvmName("applyScreenName")
    private fun setScreenName(value: String) {
        screenName = value
    }

    /**
     * Does nothing once the fragment has no activity; otherwise it shows the message if there is
     * one and finishes the activity.
     */
    private fun showErrorAndExit(message: String?) {
        if (activity != null) {
            message?.let { msg ->
                context?.let { ctx ->
                    AppToast.makeText(ctx, msg, 0).show()
                }
            }

            activity?.finish()
        }
    }

    private fun onPopupCancel(message: ChatModel) {
        trackEvent(AnalyticsEvent.MESSAGE_CANCEL_POPUP.withValue(message.id))
    }

    /**
     * The dialog is dismissed after the reply starts, so the keyboard opens for the reply input.
     */
    private fun onReplyClicked(message: ChatModel) {
        startReply(message = message, showKeyboard = true)
        optionsDialog.dismiss()
    }

    /**
     * Null values are dropped so the map fits the non-null map that trackEvent takes.
     */
    override fun trackProperties(properties: Map<String, Any?>) {
        trackEvent(properties.filterValues { it != null }.mapValues { it.value!! })
    }

    override fun openUrl(url: String) {
        highlightDecoration.open(url)
    }

    // The screen keeps no checked state: loading the latest messages needs nothing more from it.
    override fun setChecked(checked: Boolean) {}

    override fun showBanned(banned: Boolean) {
        sendController.setBanned(banned)
    }

    /**
     * MESSAGE is the default; only startEditMessage sets EDIT, and resetReply always sets MESSAGE
     * again.
     */
    private enum class InputMode {
        EDIT,
        MESSAGE
    }

    companion object {
        private const val BADGE_TEXT = ""

        /**
         * The bundle keys must match those read by the lazy properties and onCreate; a null chatId
         * cannot be passed here, so the missing-id error cannot come from this factory.
         */
        fun newInstance(
            chatId: String,
            chatTitle: String?,
            chatMessageId: String?,
            isReply: Boolean,
            fromPush: Boolean,
            pushType: String?
        ): ChatFragment = ChatFragment().apply {
            arguments = Bundle().apply {
                putString("arg_chat_id", chatId)
                putString("arg_chat_title", chatTitle)
                putString("arg_chat_message_id", chatMessageId)
                putBoolean("arg_is_reply", isReply)
                putBoolean("arg_push", fromPush)
                putString("arg_push_type", pushType)
            }
        }
    }
}
