/*
 * What MainPresenter reads and changes on the intro screen, plus its navigation actions.
 */
package com.bravador.alothaimuser.Shared.Main;

public interface MainView {
    MainActivity getContext();

    void switchIntroView(String txt, int id);

    String getCurrentTxt();

    void openRegisterActivity();

    void openLoginActivity();

    void openHomeActivity();
}
