/*
 * Callbacks the splash presenter uses to drive its activity.
 */
package com.bravador.alothaimuser.Shared.Splash;

public interface SplashInterface {
    void loading();

    void openHomeActivity();

    void openMainActivity();

    void onMinFinished();

    SplashActivity getContext();
}
