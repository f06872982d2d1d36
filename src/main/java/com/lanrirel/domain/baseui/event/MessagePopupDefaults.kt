/*
 * Layout family the MessagePopup factories use when none is passed.
 */
package com.lanrirel.domain.baseui.event

val defaultLayoutFamily = MessagePopup.LayoutFamily.SNACKBAR
