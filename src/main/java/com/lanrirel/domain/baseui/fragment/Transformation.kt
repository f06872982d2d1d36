/*
 * Lists four kinds of view transform: rotation, X and Y translation, and scale.
 */
package com.lanrirel.domain.baseui.fragment

enum class Transformation {
    ROTATION,
    TRANSLATION_X,
    TRANSLATION_Y,
    SCALE
}
