/*
 * Returns the login status stored in SharedPrefManager, calling intiateLoginDilog first whenever
 * that status is false.
 */
package com.bravador.alothaimuser.Utils;

import android.content.Context;

public class ISUserLogin {

    public static boolean isUserLogin(Context context) {
        if (SharedPrefManager.getInstance(context).getLoginStatus()) {
            return true;
        }else {
            intiateLoginDilog(context);
            return false;
        }
    }

    private static void intiateLoginDilog(Context context) {
    }



}
