/*
 * Callbacks the presenter uses to navigate and to obtain a context.
 */
package com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterPhonePackage;

public interface EnterPhoneView {

    void validate();

    void openEnterCodeActivity();

    EnterPhoneActivity getContext();
}
