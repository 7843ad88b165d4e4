/*
 * A single callback that sets a tab's badge number, given two int positions.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.iview;

public interface IShelfDisplayInfoActivityView {
    void setTabBadge(int i, int currentItem, int badgeNumber);
}
