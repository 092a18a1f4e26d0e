/*
 * Returns the team's main logo or main kit, or null when the team or asset is missing.
 */
package resolve

import app.model.SideModel

fun SideModel.resolveName(
    preferLogo: Boolean
): String? {
    return if (preferLogo) {
        team?.logo?.main
    } else {
        team?.kit?.main
    }
}
