// Stand-in for the Pgyer SDK 3.x (com.pgyer.pgyersdk): told the result of an update check.
package com.pgyer.pgyersdk.callback;

import com.pgyer.pgyersdk.model.CheckSoftModel;

public interface CheckoutVersionCallBack {
    void onSuccess(CheckSoftModel model);

    void onFail(String message);
}
