/*
 * Declares RangeHolder as a subclass of RangeBase with no members of its own.
 */
package app.ranges

class RangeHolder:RangeBase()
