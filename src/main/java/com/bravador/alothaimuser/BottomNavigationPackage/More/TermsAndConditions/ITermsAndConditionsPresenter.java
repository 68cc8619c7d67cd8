/*
 * Contract for requesting terms-and-conditions text with a token and language.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.TermsAndConditions;

public interface ITermsAndConditionsPresenter {
    void getTermsAndConditions(String token, String lang);
}
