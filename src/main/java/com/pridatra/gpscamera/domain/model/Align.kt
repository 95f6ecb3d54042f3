/*
 * Three text alignment choices, each carrying the drawable resource used as its icon.
 */
package com.pridatra.gpscamera.domain.model

import com.pridatra.gpscamera.R

enum class Align(val icon: Int) {
    Start(R.drawable.align_start_ic),
    Center(R.drawable.align_center_ic),
    End(R.drawable.align_end_ic)
}
