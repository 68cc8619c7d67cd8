/*
 * Callback run when ParentActivity's retry button is tapped.
 */
package com.bravador.alothaimuser.Utils;

public interface IInternetUtility {
    void onRetryClick();

}
