/*
 * Presenter entry point called after the phone passes validation.
 */
package com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterPhonePackage;

public interface EnterPhoneViewPresenter {
    void sendPhone(String phone);
}
