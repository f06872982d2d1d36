package target

/** Where an event is meant to go; an event without a target is for whoever collects it. */
interface EventTarget<T>
