/*
 * Contract the code-entry screen implements for validation, navigation and loading data.
 */
package com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterCodePackage;

public interface EnterCodeView {

    void validate();

    void openResetActivity();
    void getData();



}
