/*
 * Tree node that Gson fills from JSON and that the adapter library shows as an expandable item.
 * The children list serves as the sub-item list that each override reads or changes. Children is
 * deserialized but left out when serializing. mLevel gives both the depth and the view type, so
 * the adapter chooses a layout by level.
 */
package com.valvatro.intelligentplatform.infocollect.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.Expose

class TaskObjectBean(
    @Expose(deserialize = true, serialize = false)
    var children: MutableList<TaskObjectBean>? = null,

    @Expose(deserialize = true, serialize = true)
    val id: String? = null,

    @Expose(deserialize = true, serialize = true)
    val pid: String? = null,

    @Expose(deserialize = true, serialize = true)
    val storeCode: String? = null,

    @Expose(deserialize = true, serialize = true)
    var label: String? = null,

    @Expose(deserialize = true, serialize = true)
    val orgType: String? = null,

    @Expose(deserialize = true, serialize = true)
    val parent: String? = null,

    @Expose(deserialize = true, serialize = true)
    var count: Int,
) : AbstractExpandableItem<TaskObjectBean>(), MultiItemEntity {
    override fun getSubItems(): MutableList<TaskObjectBean>? {
        return children
    }

    var show = true //是否展示

    var isSelect: Boolean = false //是否被选中

    override fun hasSubItem(): Boolean {
        // True only when children is non-null and has at least one element. A null list gives
        // false, not null.
        return children?.isNullOrEmpty() == false
    }

    override fun setSubItems(children: MutableList<TaskObjectBean>?) {
        this.children = children
    }

    override fun getSubItem(position: Int): TaskObjectBean? {
        // Reads children; an index past its size returns null rather than throwing.
        return if (position < (children?.size ?: 0)) children!![position] else null
    }

    override fun getSubItemPosition(subItem: TaskObjectBean?): Int {
        // Gives -1 both for a null or empty list and, through indexOf, for an item not found.
        return if (children.isNullOrEmpty()) -1 else children!!.indexOf(subItem)
    }

    override fun addSubItem(subItem: TaskObjectBean) {
        // Creates the list on first use, so a node parsed without children can still take
        // sub-items.
        if (children == null) {
            children = ArrayList()
        }
        children?.add(subItem)
    }

    override fun addSubItem(position: Int, subItem: TaskObjectBean) {
        // Inserts only at an index already in range. Any other position, including one equal to
        // size, appends instead. For example, position 5 on a 3-item list adds at index 3.
        if (!children.isNullOrEmpty() && position >= 0 && position < children!!.size) children!!.add(
            position,
            subItem
        ) else addSubItem(subItem)
    }

    override fun contains(subItem: TaskObjectBean?): Boolean {
        return children?.contains(subItem) == true
    }

    override fun removeSubItem(subItem: TaskObjectBean?): Boolean {
        return children?.remove(subItem) == true
    }

    override fun removeSubItem(position: Int): Boolean {
        // The bounds check returns false rather than throwing for a bad index.
        if (!children.isNullOrEmpty() && position >= 0 && position < children!!.size) {
            children!!.removeAt(position)
            return true
        }
        return false
    }

    var parentBean: TaskObjectBean? = null

    var mLevel = 0
    override fun getLevel(): Int {
        return mLevel
    }

    /**
     * Item type equals level, so each depth gets its own view type.
     */
    override fun getItemType(): Int {
        return mLevel
    }
}
