/*
 * Shared node contract with name, code, small-category names and children of type T, used for
 * every category level.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import java.util.List;

/**
 * 通用类目
 */
public interface CommonCategory<T extends CommonCategory> {

     String getMName();

     String getMCode();

     //   显示的是陈列-小类
     List<String> getShowSmallName();
     //    获取子类
     List<T> getMChild();
     //    设置子类
     void setMChild(List<T> mChild);

}
