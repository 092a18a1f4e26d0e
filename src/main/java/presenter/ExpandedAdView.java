/*
 * Ad view bound to ExpandedAdPresenter that adds nothing to AdView.
 */
package presenter;

import impl.ExpandedAdPresenter;

public interface ExpandedAdView extends AdView<ExpandedAdPresenter> {
}
