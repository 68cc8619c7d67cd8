/*
 * Callbacks the presenter needs from the screen: its context and closing it.
 */
package com.bravador.alothaimuser.AuthPackage.ResetPasswordPackage;

public interface ResetPasswordView {
    ResetPasswordActivity getContext();
    void getData();
    void validate();
    void openLoginActivity();
}
