/*
 * Five news kinds as plain enum constants, with no attached data.
 */
package com.lanrirel.news.model

enum class NewsType {
    BIG,
    FEATURED,
    SMALL,
    HIGH,
    RELATED
}
