/*
 * A fixed palette of 36 Compose colours, each built from a 32-bit ARGB literal, with a helper that
 * hands out a colour's raw packed value as a plain Long.
 */
package com.pridatra.gpscamera.domain.model

import androidx.compose.ui.graphics.Color

/**
 * Ordinals run from 0 to 35 in declaration order, so inserting or moving an entry changes which
 * colour any stored ordinal selects.
 */
enum class ColorDefault(val color: Color) {
    COLOR1(
        color = Color(0xFFFE0000)
    ),
    COLOR2(
        color = Color(0xFFFF5500)
    ),
    COLOR3(
        color = Color(0xFFFFC801)
    ),
    COLOR4(
        color = Color(0xFF00FF3D)
    ),
    COLOR5(
        color = Color(0xFF01B2FF)
    ),
    COLOR6(
        color = Color(0xFF0008FF)
    ),
    COLOR7(
        color = Color(0xFF6400DC)
    ),
    COLOR8(
        color = Color(0xFFFF00C0)
    ),
    COLOR9(
        color = Color(0xFFFF0087)
    ),
    COLOR10(
        color = Color(0xFFFE5A59)
    ),
    COLOR11(
        color = Color(0xFFFC8B53)
    ),
    COLOR12(
        color = Color(0xFFFEFF75)
    ),
    COLOR13(
        color = Color(0xFF60FF86)
    ),
    COLOR14(
        color = Color(0xFF62CAFF)
    ),
    COLOR15(
        color = Color(0xFF5F89FF)
    ),
    COLOR16(
        color = Color(0xFF8B44E2)
    ),
    COLOR17(
        color = Color(0xFFFF69DA)
    ),
    COLOR18(
        color = Color(0xFFFF94C2)
    ),
    COLOR19(
        color = Color(0xFFFEAEAD)
    ),
    COLOR20(
        color = Color(0xFFFFB693)
    ),
    COLOR21(
        color = Color(0xFFFEFEB4)
    ),
    COLOR22(
        color = Color(0xFF9AFFB1)
    ),
    COLOR23(
        color = Color(0xFF92D6FB)
    ),
    COLOR24(
        color = Color(0xFFA9C1FF)
    ),
    COLOR25(
        color = Color(0xFFA778DE)
    ),
    COLOR26(
        color = Color(0xFFFFB7EE)
    ),
    COLOR27(
        color = Color(0xFFFFC4E4)
    ),
    COLOR28(
        color = Color(0xFFFFFFFF)
    ),
    COLOR29(
        color = Color(0xFFCCCCCC)
    ),
    COLOR30(
        color = Color(0xFF999999)
    ),
    COLOR31(
        color = Color(0xFF666666)
    ),
    COLOR32(
        color = Color(0xFF333333)
    ),
    COLOR33(
        color = Color(0xFF000000)
    ),
    COLOR34(
        color = Color(0xFF002355)
    ),
    COLOR35(
        color = Color(0xFF005D48)
    ),
    COLOR36(
        color = Color(0xFF5B2C02)
    ),
    /**
     * The semicolon closes the entry list, and Kotlin requires it before members can follow the
     * last constant.
     */
    ;

    /** The colour's packed bits, as the Java colour actions read it. */
    fun getColor_0d7_KjU(): Long = color.value.toLong()
}
