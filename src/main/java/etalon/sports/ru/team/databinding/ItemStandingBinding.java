/*
 * Gives typed access to one standings page cell: the season, group and rank texts plus a shadow
 * view. inflate creates item_standing and can add it to a parent. bind finds the four views below
 * the root in order and throws at the first absent id, giving its resource name. getRoot returns
 * the FrameLayout root.
 */
package etalon.sports.ru.team.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.x90live.fcbarcelona2018.R;

/** Binding of item_standing: one standings page, the season, the group and the team's place, with its shadow. */
public final class ItemStandingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView txtSeason;
  @NonNull
  public final TextView txtGroup;
  @NonNull
  public final TextView txtRank;
  /**
   * A plain View, so a view of any class under this id passes bind.
   */
  @NonNull
  public final View shadow;

  private ItemStandingBinding(@NonNull FrameLayout rootView, @NonNull TextView txtSeason, @NonNull TextView txtGroup, @NonNull TextView txtRank, @NonNull View shadow) {
    this.rootView = rootView;
    this.txtSeason = txtSeason;
    this.txtGroup = txtGroup;
    this.txtRank = txtRank;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout attributes that need a parent's params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout params; the next line decides
    // whether to attach.
    View root = inflater.inflate(R.layout.item_standing, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  /** Finds every view by its id below the given root; the first one missing is reported. */
  @NonNull
  public static ItemStandingBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.txtSeason;
    TextView txtSeason = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtSeason == null) throw missing(rootView, id);
    id = R.id.txtGroup;
    TextView txtGroup = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtGroup == null) throw missing(rootView, id);
    id = R.id.txtRank;
    TextView txtRank = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (txtRank == null) throw missing(rootView, id);
    // Checked last, so it is reported only when the three text views are present.
    id = R.id.shadow;
    View shadow = ViewBindings.findChildViewById(rootView, id);
    if (shadow == null) throw missing(rootView, id);
    // A root that is not a FrameLayout throws ClassCastException here, after all four lookups
    // pass.
    return new ItemStandingBinding((FrameLayout) rootView, txtSeason, txtGroup, txtRank, shadow);
  }

  private static NullPointerException missing(View view, int id) {
    return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
  }
}
