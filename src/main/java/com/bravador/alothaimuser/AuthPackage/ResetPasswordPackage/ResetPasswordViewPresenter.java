package com.bravador.alothaimuser.AuthPackage.ResetPasswordPackage;

/**
 * Parameter order is password then phone, which is the reverse of the network call.
 */
public interface ResetPasswordViewPresenter {
    void resetPassword(String password,String phone,String code);
}
