package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.presenter;

import com.valvatro.intelligentplatform.base.SPBasePresenter;

/**
 * Desc:库存对比
 */
public class InventoryComparisonPresenter extends SPBasePresenter {
}
