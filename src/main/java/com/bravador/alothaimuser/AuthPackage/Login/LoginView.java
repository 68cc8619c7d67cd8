/*
 * Callbacks LoginPresenter uses to drive the login screen; getContext supplies the activity
 * itself.
 */
package com.bravador.alothaimuser.AuthPackage.Login;

import com.bravador.alothaimuser.Models.AuthResponses.Data;

public interface LoginView {
    void validate();
    void handleLoginResponse(Data data);
    void openRegisterActivity();
    void showAndHidePassword();
    LoginActivity getContext();

}
