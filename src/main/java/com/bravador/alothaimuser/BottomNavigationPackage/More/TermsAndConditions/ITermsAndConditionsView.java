package com.bravador.alothaimuser.BottomNavigationPackage.More.TermsAndConditions;

public interface ITermsAndConditionsView {
    void showProgressDialog();

    void hideProgressDialog();

    /**
     * loginAgain is true only when the server answered but reported failure in its body.
     */
    void getErrorMessage(String msg, int ErrorCode, Throwable t, Boolean loginAgain);

    void onTermsAndConditionsResponse(String title);

    void setupUI();

}
