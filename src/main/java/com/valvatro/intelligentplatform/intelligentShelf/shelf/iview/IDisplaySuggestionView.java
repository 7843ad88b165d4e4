/*
 * A single callback through which a view receives a loaded display proposal page as a
 * DisplaySuggestionBean.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.iview;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionBean;

public interface IDisplaySuggestionView {
    void getDisplayProposalProposalPage(DisplaySuggestionBean displaySuggestionBean);
}
