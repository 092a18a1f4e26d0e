/*
 * Binds a FrameLayout root holding a news list, an included layout and a progress bar. ltRoot and
 * getRoot both give the same root view.
 */
package etalon.sports.ru.player.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import common.IncludeBinding;
import org.x90live.fcbarcelona2018.R;

/** Binding of fragment_player_news: the player's news list, its zero state and its progress. */
public final class FragmentPlayerNewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  /**
   * Not looked up by id: the constructor sets it to the root itself.
   */
  @NonNull
  public final FrameLayout ltRoot;
  @NonNull
  public final RecyclerView rvNews;
  @NonNull
  public final IncludeBinding includedBinding;
  @NonNull
  public final ProgressBar progress;

  private FragmentPlayerNewsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvNews,
      @NonNull IncludeBinding includedBinding, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.ltRoot = rootView;
    this.rvNews = rvNews;
    this.includedBinding = includedBinding;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static FragmentPlayerNewsBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.rvNews;
    RecyclerView rvNews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    if (rvNews == null) throw missing(rootView, id);
    id = R.id.includedBinding;
    // The include is kept as a plain view until progress has been found, so a missing progress is
    // reported before the include's own bind runs.
    View included = ViewBindings.findChildViewById(rootView, id);
    if (included == null) throw missing(rootView, id);
    id = R.id.progress;
    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
    if (progress == null) throw missing(rootView, id);
    // IncludeBinding.bind runs its own checks on the include's children and can throw too. A root
    // that is not a FrameLayout fails its cast with ClassCastException.
    return new FragmentPlayerNewsBinding((FrameLayout) rootView, rvNews, IncludeBinding.bind(included), progress);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
