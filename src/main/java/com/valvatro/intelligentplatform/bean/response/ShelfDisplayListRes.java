/*
 * Plain holder for two public lists, the big categories and the second-level shelf categories,
 * read directly with no accessors.
 */
package com.valvatro.intelligentplatform.bean.response;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.BigCategoryBean;
import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplayCategoryBean;

import java.util.List;

public class ShelfDisplayListRes {
    public List<BigCategoryBean> bigCategoryList;
    public List<DisplayCategoryBean> secondShelfList;
}
