package com.bravador.alothaimuser.BottomNavigationPackage.More.TermsAndConditions;

public interface ITermsAndConditionsView {
    void showProgressDialog();

    void hideProgressDialog();

    /**
     * isToast is true only when the server answered but reported failure in its body.
     */
    void getErrorMessage(String msg, int code, Throwable t, Boolean isToast);

    void onTermsAndConditionsResponse(String title);

    void setupUI();

}
