/*
 * Gives typed access to one last-match cell: the result team's image and the result text. inflate
 * builds the layout and can attach it to a parent. bind looks up both views below a root and
 * throws naming the first absent id, and getRoot returns the LinearLayout root.
 */
package etalon.sports.ru.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_last_match_result: one last match, the opponent's logo over the result. */
public final class ItemLastMatchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView imgResultTeam;
  @NonNull
  public final TextView txtResult;

  private ItemLastMatchResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgResultTeam, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.imgResultTeam = imgResultTeam;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLastMatchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLastMatchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attaching, so the inflater uses the parent only to build layout params;
    // attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.item_last_match_result, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemLastMatchResultBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.imgResultTeam;
    ImageView imgResultTeam = (ImageView) ViewBindings.findChildViewById(rootView, id);
    if (imgResultTeam == null) throw missing(rootView, id);
    id = R.id.txtResult;
    TextView txtResult = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtResult == null) throw missing(rootView, id);
    // The root is cast, not checked: a root that is not a LinearLayout throws ClassCastException
    // here.
    return new ItemLastMatchResultBinding((LinearLayout) rootView, imgResultTeam, txtResult);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
