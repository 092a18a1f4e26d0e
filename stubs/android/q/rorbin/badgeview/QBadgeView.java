// Stand-in for the BadgeView library's QBadgeView (not on Maven Central): draws the badge as a filled circle at the target's top-right corner, in the target's overlay.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final GradientDrawable dot = new GradientDrawable();
    private View target;
    private float paddingPx;
    private boolean showShadow = true;
    private String text;

    public QBadgeView(Context context) {
        super(context);
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        paddingPx = 5 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public Badge bindTarget(View view) {
        if (target != null) target.getOverlay().remove(dot);
        target = view;
        place();
        view.getOverlay().add(dot);
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
        return this;
    }

    private void place() {
        if (target == null) return;
        int size = Math.round(paddingPx * 2);
        int right = target.getWidth();
        dot.setBounds(right - size, 0, right, size);
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        // Stored but unused: the dot never gets a shadow, unlike BadgeView, which draws one when
        // enabled.
        this.showShadow = showShadow;
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        paddingPx = isDpValue ? padding * getResources().getDisplayMetrics().density : padding;
        place();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        dot.setColor(color);
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        // The text is kept but never drawn; BadgeView shows it inside the badge.
        this.text = text;
        return this;
    }

    @Override
    public void hide(boolean animate) {
        if (target != null) target.getOverlay().remove(dot);
    }
}
