/*
 * Binds a layout whose FrameLayout root holds a single list with the id recyclerView. bind fails
 * with a NullPointerException naming that id when the list is absent.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of fragment_player_career: a player tab's list. */
public final class FragmentPlayerCareerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPlayerCareerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static FragmentPlayerCareerBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.recyclerView;
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) throw missing(rootView, id);
    // A root that is not a FrameLayout fails this cast with ClassCastException.
    return new FragmentPlayerCareerBinding((FrameLayout) rootView, recyclerView);
  }

  /**
   * Returned, not thrown, so the caller's throw ends the branch. The message gives the id's
   * resource name.
   */
  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
