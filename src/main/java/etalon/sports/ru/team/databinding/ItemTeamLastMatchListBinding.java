package etalon.sports.ru.team.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_team_last_match_list: the row the last matches' results are added to. */
public final class ItemTeamLastMatchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout layoutMatches;

  private ItemTeamLastMatchListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutMatches) {
    this.rootView = rootView;
    this.layoutMatches = layoutMatches;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemTeamLastMatchListBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.layoutMatches;
    LinearLayout layoutMatches = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
    if (layoutMatches == null) throw missing(rootView, id);
    return new ItemTeamLastMatchListBinding((LinearLayout) rootView, layoutMatches);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
