/*
 * Gives the chat room screen one object that holds every view it drives, resolved once from an
 * inflated layout. The static bind takes the layout's root, looks up fourteen child ids in a fixed
 * order and aborts with the exception that missing builds when one is absent. It then wraps the
 * zero-state view in an IncludeBinding and hands everything to the private constructor in a single
 * call. All fields are final, so they never change afterwards, and getRoot returns the same
 * FrameLayout that bind received.
 */
package etalon.sports.ru.chat.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.IncludeBinding;
import org.x90live.fcbarcelona2018.R;

/**
 * Binding of fragment_chat: a chat room's toolbar, message list with its progress, new-message button and
 * zero state, the reply panel and the send bar with its ban timer.
 */
public final class FragmentChatBinding implements ViewBinding {
    /**
     * rootView and ltRoot hold the same outer FrameLayout; getRoot reads rootView.
     */
    private final FrameLayout rootView;
    public final FrameLayout ltRoot;
    public final LinearLayout layoutRoot;
    public final Toolbar toolbar;
    public final RecyclerView rvChat;
    public final ProgressBar progress;
    public final TextView btnNewMessage;
    /**
     * This is a nested binding rather than a view: the FrameLayout found under the zeroState id is
     * wrapped by IncludeBinding.bind, and the views inside the zero state are reached through this
     * object.
     */
    public final IncludeBinding zeroState;
    public final LinearLayout layoutReply;
    public final ProgressBar progressReplied;
    public final LinearLayout sendContainer;
    public final ImageView imgAvatar;
    public final EditText editComment;
    public final ProgressBar progressCreate;
    public final ImageView imgSend;
    public final TextView banTimer;

    private FragmentChatBinding(FrameLayout rootView, LinearLayout layoutRoot, Toolbar toolbar, RecyclerView rvChat, ProgressBar progress, TextView btnNewMessage, IncludeBinding zeroState, LinearLayout layoutReply, ProgressBar progressReplied, LinearLayout sendContainer, ImageView imgAvatar, EditText editComment, ProgressBar progressCreate, ImageView imgSend, TextView banTimer) {
        this.rootView = rootView;
        // ltRoot needs no lookup of its own, because it is simply the root passed to the
        // constructor a second time.
        this.ltRoot = rootView;
        this.layoutRoot = layoutRoot;
        this.toolbar = toolbar;
        this.rvChat = rvChat;
        this.progress = progress;
        this.btnNewMessage = btnNewMessage;
        this.zeroState = zeroState;
        this.layoutReply = layoutReply;
        this.progressReplied = progressReplied;
        this.sendContainer = sendContainer;
        this.imgAvatar = imgAvatar;
        this.editComment = editComment;
        this.progressCreate = progressCreate;
        this.imgSend = imgSend;
        this.banTimer = banTimer;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static FragmentChatBinding bind(@NonNull View view) {
        // id is reassigned before each lookup and handed to missing on failure, so the message
        // names the view that was absent. For example, if layoutRoot and toolbar are found but
        // rvChat is not, the exception names rvChat, and progress and every later id are never
        // searched.
        int id;
        id = R.id.layoutRoot;
        // Each result is cast to its declared widget class. A view that carries the right id but
        // has a different class therefore fails here with a ClassCastException, not with the
        // NullPointerException below.
        LinearLayout layoutRoot = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutRoot == null) throw missing(view, id);
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw missing(view, id);
        id = R.id.rvChat;
        RecyclerView rvChat = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (rvChat == null) throw missing(view, id);
        id = R.id.progress;
        ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progress == null) throw missing(view, id);
        id = R.id.btnNewMessage;
        TextView btnNewMessage = (TextView) ViewBindings.findChildViewById(view, id);
        if (btnNewMessage == null) throw missing(view, id);
        id = R.id.zeroState;
        // The zero-state container is only looked up at this point; it is wrapped into its binding
        // at the very end, after every other id has been found.
        FrameLayout zeroStateView = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (zeroStateView == null) throw missing(view, id);
        id = R.id.layoutReply;
        LinearLayout layoutReply = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (layoutReply == null) throw missing(view, id);
        id = R.id.progressReplied;
        ProgressBar progressReplied = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressReplied == null) throw missing(view, id);
        id = R.id.sendContainer;
        LinearLayout sendContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (sendContainer == null) throw missing(view, id);
        id = R.id.imgAvatar;
        ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgAvatar == null) throw missing(view, id);
        id = R.id.editComment;
        EditText editComment = (EditText) ViewBindings.findChildViewById(view, id);
        if (editComment == null) throw missing(view, id);
        id = R.id.progressCreate;
        ProgressBar progressCreate = (ProgressBar) ViewBindings.findChildViewById(view, id);
        if (progressCreate == null) throw missing(view, id);
        id = R.id.imgSend;
        ImageView imgSend = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgSend == null) throw missing(view, id);
        id = R.id.banTimer;
        TextView banTimer = (TextView) ViewBindings.findChildViewById(view, id);
        if (banTimer == null) throw missing(view, id);
        // The root is cast to FrameLayout only after all fourteen children are found. A root of
        // another class therefore fails last, with a ClassCastException.
        return new FragmentChatBinding((FrameLayout) view, layoutRoot, toolbar, rvChat, progress, btnNewMessage, IncludeBinding.bind(zeroStateView), layoutReply, progressReplied, sendContainer, imgAvatar, editComment, progressCreate, imgSend, banTimer);
    }

    /**
     * This builds the exception and returns it instead of throwing it, so each caller writes throw
     * missing(...) and its branch visibly ends. getResourceName turns the int id into a readable
     * name of the form package:id/entry, for example ending in id/banTimer.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    /**
     * This fulfils the ViewBinding contract. The return type is narrowed to FrameLayout, so
     * callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
