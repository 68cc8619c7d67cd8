/*
 * Operations RegisterActivity exposes: form check, post-signup navigation, password visibility
 * toggles and its own context.
 */
package com.bravador.alothaimuser.AuthPackage.Register;

public interface RegisterView {
    void validate();
    void openHomeActivity();
    void openVerficationActivity();
    void showAndHidePassword();
    void showAndHideConfirimPassword();
    RegisterActivity getContext();

}
