/*
 * Open base class with no members, left for subclasses to extend.
 */
package com.valvatro.intelligentplatform.monitor

open class TrackEventContent
