package com.bravador.alothaimuser.AuthPackage.ForgetPasswordPackage.EnterPhonePackage;

public interface EnterPhoneView {

    void validate();

    void openEnterCodeActivity(String code);

    EnterPhoneActivity getContext();
}
