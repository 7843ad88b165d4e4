/*
 * Callbacks for an approval detail screen: success flags for loading details, passing or not
 * passing the approval, saving an image and fetching an Excel URL, plus a comparison list.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelfApproval.iview;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.StockCompareBean;

import java.util.List;

public interface IShelfApprovalDetailView {

    void getDetailRes(boolean isSuccess);

    void passApproval(boolean isSuccess);

    void noPassApproval(boolean isSuccess);

    void saveImg2localRes(boolean isSuccess);

    void getConversionFactor(List<StockCompareBean> list);

    void getExcelURLRes(boolean isSuccess);
}
