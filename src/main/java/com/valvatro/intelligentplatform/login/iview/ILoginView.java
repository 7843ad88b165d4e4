/*
 * Callbacks through which LoginPresenter reports login outcome and errors.
 */
package com.valvatro.intelligentplatform.login.iview;

public interface ILoginView {
    void loginRes(boolean isSucc);
    void showLoginErrorPopwin(String message);
}
