/*
 * Screen contract ParentActivity implements: setup, progress indicators, dialogs and error
 * reporting.
 */
package com.bravador.alothaimuser.Utils;

public interface IParentFragmentView {
    void setupUI();

    void showProgressDialog();

    void hideProgressDialog();

    void showLoadMoreProgress();

    void hideLoadMoreProgress();

    void showLoadingDialog();

    void hideLoadingDialog();

    void showConfirmingDialog();

    void hideConfirmingDialog();

    void getErrorMessage(String msg, int code, Throwable t, Boolean isToast);

}
