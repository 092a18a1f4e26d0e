/*
 * Gives the chat room list screen one object holding its toolbar, the pull-to-refresh list, two
 * progress views, an included app bar and the create-chat button. bind resolves seven child ids
 * under a CoordinatorLayout root in a fixed order, stopping at the first absent one with the
 * exception missing builds. Only after that does it wrap the app bar view in an IncludeBinding and
 * call the private constructor. getRoot returns the root that bind received, which is also exposed
 * as ltRoot.
 */
package etalon.sports.ru.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import common.IncludeBinding;
import org.x90live.fcbarcelona2018.R;

/**
 * Binding of fragment_chat_room_list: the chat tab's toolbar, the pull-to-refresh room list with its
 * progress views, the zero-state include and the create-chat button.
 */
public final class FragmentChatRoomListBinding implements ViewBinding {
    /**
     * rootView and ltRoot are the same CoordinatorLayout instance.
     */
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout ltRoot;
    public final Toolbar toolbar;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView listView;
    /**
     * progress and progressUpdate are kept as plain View. Their lookups do no cast, so any widget
     * class under these ids is accepted, and callers get only View methods.
     */
    public final View progress;
    public final View progressUpdate;
    /**
     * This is a nested IncludeBinding built from the view with the appBarBinding id, not a view
     * itself.
     */
    public final IncludeBinding appBarBinding;
    public final FloatingActionButton fabCreateChat;

    private FragmentChatRoomListBinding(CoordinatorLayout rootView, Toolbar toolbar, SwipeRefreshLayout swipeRefresh,
                                        RecyclerView listView, View progress, View progressUpdate,
                                        IncludeBinding appBarBinding, FloatingActionButton fabCreateChat) {
        this.rootView = rootView;
        this.ltRoot = rootView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.listView = listView;
        this.progress = progress;
        this.progressUpdate = progressUpdate;
        this.appBarBinding = appBarBinding;
        this.fabCreateChat = fabCreateChat;
    }

    /** Finds every view by its id below the given root; the first one missing is reported. */
    @NonNull
    public static FragmentChatRoomListBinding bind(@NonNull View view) {
        // Lookups run in field order, reusing id for the failure message. For example, if listView
        // is absent, the exception names listView and progress onward is never searched.
        int id;
        id = R.id.toolbar;
        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
        if (toolbar == null) throw missing(view, id);
        id = R.id.swipeRefresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
        if (swipeRefresh == null) throw missing(view, id);
        id = R.id.listView;
        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (listView == null) throw missing(view, id);
        id = R.id.progress;
        // There is no cast here, so this lookup can fail only by being absent.
        View progress = ViewBindings.findChildViewById(view, id);
        if (progress == null) throw missing(view, id);
        id = R.id.progressUpdate;
        View progressUpdate = ViewBindings.findChildViewById(view, id);
        if (progressUpdate == null) throw missing(view, id);
        id = R.id.appBarBinding;
        View appBar = ViewBindings.findChildViewById(view, id);
        if (appBar == null) throw missing(view, id);
        id = R.id.fabCreateChat;
        FloatingActionButton fabCreateChat = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
        if (fabCreateChat == null) throw missing(view, id);
        // IncludeBinding.bind runs only once all seven lookups have succeeded, and the root cast
        // to CoordinatorLayout happens in the same call.
        return new FragmentChatRoomListBinding((CoordinatorLayout) view, toolbar, swipeRefresh, listView, progress,
                progressUpdate, IncludeBinding.bind(appBar), fabCreateChat);
    }

    /**
     * This returns the exception so that callers can throw it. The id is rendered through
     * getResourceName as package:id/entry.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
