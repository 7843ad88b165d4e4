/*
 * A list of StoreLossType entries; every override only forwards to ArrayList, so size, lookups and
 * removals act exactly as on a plain ArrayList.
 */
package com.valvatro.intelligentplatform.storeloss.bean

/**
 *
 * store loss reason response
 */
class StoreLossReasonRes : ArrayList<StoreLossType>() {
    override val size: Int
        get() = super.size


    override fun contains(element: StoreLossType): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: StoreLossType): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: StoreLossType): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: StoreLossType): Boolean {
        return super.remove(element)
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 until size.
     */
    override fun removeAt(index: Int): StoreLossType {
        return super.removeAt(index)
    }
}
