/*
 * Binds a screen whose root is a FrameLayout. It finds an included view by id and wraps it with
 * IncludedToolbarBinding.bind, then finds a FragmentContainerView and stores the root again as
 * frameRoot. The lookups run in that order, and the first missing id raises a NullPointerException
 * naming it.
 */
package app.layout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import me.IncludedToolbarBinding;
import of.ResourceIds;

public final class FragmentScreenBinding implements ViewBinding {
  private final FrameLayout rootView;

  /**
   * Holds the binding built from the included view, not the view itself.
   */
  public final IncludedToolbarBinding includedBinding;

  public final FragmentContainerView fragmentContainer;

  public final FrameLayout frameRoot;

  private FragmentScreenBinding(FrameLayout rootView,
      IncludedToolbarBinding includedBinding, FragmentContainerView fragmentContainer,
      FrameLayout frameRoot) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.fragmentContainer = fragmentContainer;
    this.frameRoot = frameRoot;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentScreenBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so the exception below names the first missing view.
    missingId: {
      id = ResourceIds.toolbarInclude;
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs as soon as the included view is found, before the fragment container lookup, so
      // anything thrown inside IncludedToolbarBinding.bind surfaces ahead of a missing container.
      IncludedToolbarBinding binding_includedBinding = IncludedToolbarBinding.bind(includedBinding);

      id = ResourceIds.fragmentContainer;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Aliases the root and throws ClassCastException if the root is not a FrameLayout.
      FrameLayout frameRoot = (FrameLayout) rootView;

      return new FragmentScreenBinding((FrameLayout) rootView, binding_includedBinding,
          fragmentContainer, frameRoot);
    }
    // Only reached through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
