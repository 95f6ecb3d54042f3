/*
 * Five placement choices, named by side plus a Center option, each tied to a drawable icon
 * resource.
 */
package com.pridatra.gpscamera.domain.model

import com.pridatra.gpscamera.R

enum class PositionType(val icon: Int) {
    TopStart(R.drawable.position_top_start_ic),
    TopEnd(R.drawable.position_top_end_ic),
    Center(R.drawable.position_center_ic),
    BottomStart(R.drawable.position_bottom_start_ic),
    BottomEnd(R.drawable.position_bottom_end_ic)
}
