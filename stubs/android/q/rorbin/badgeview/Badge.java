// Stand-in for the BadgeView library's Badge (not on Maven Central): a small badge drawn over a target view.
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    Badge bindTarget(View view);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeText(String text);

    void hide(boolean animate);
}
