/*
 * Callbacks that deliver a loaded display suggestion detail, and a message after a proposal meter
 * status update.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.iview;

import com.valvatro.intelligentplatform.intelligentShelf.shelf.bean.DisplaySuggestionDetailBean;

public interface VDisplaySuggestionDetail {
    void getData(DisplaySuggestionDetailBean displaySuggestionDetailBean);

    void updateProposalMeterStatus(String message);
}
