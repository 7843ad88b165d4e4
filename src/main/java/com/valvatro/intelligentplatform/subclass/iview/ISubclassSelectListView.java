/*
 * Single callback telling the view whether the category load succeeded.
 */
package com.valvatro.intelligentplatform.subclass.iview;

public interface ISubclassSelectListView {
    void getAllCategory(boolean isSuccess);
}
