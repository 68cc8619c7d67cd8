/*
 * Loading toggles and the success hand-off that the verification presenter calls on its screen.
 */
package com.bravador.alothaimuser.AuthPackage.VerficationCode;

import com.bravador.alothaimuser.Models.AuthResponses.Data;

public interface VerficationCodeView {
    void openMainActivity(Data data);
    void showLoading();
    void hideLoading();
}
