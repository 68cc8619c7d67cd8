package com.bravador.alothaimuser.AuthPackage.ResetPasswordPackage;

/**
 * Parameter order is password, phone, code; the network call takes phone, code, password.
 */
public interface ResetPasswordViewPresenter {
    void resetPassword(String password,String phone,String code);
}
