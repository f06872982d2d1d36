package com.lanrirel.domain.baseui.event

import app.result.Result
import event.Event

/** The app-wide events that travel on the EventFlow; BaseActivity hands each one on. */
class StartupEvent(val value: Boolean?) : Event<Boolean>(value)

class LoadingEvent(val value: Boolean? = false) : Event<Boolean>(value)

class FatalErrorEvent(val result: Result<*>) : Event<Result<*>>(result)

class PopupEvent(val popup: MessagePopup) : Event<MessagePopup>(popup)
