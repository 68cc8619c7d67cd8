package com.bravador.alothaimuser.BottomNavigationPackage.More.EditProfile;

import android.net.Uri;

/**
 * Contract for saving profile edits, with or without a password change and optional new image.
 */
public interface IEditProfilePrsenter {
    void  updatePersonalData(String s, String string, String string1, String toString, String s1,Uri ImageUri);
     void  ChangePassword(String token, String language, String oldpass, String newpass, String confirmpass,String phone,String email,String username,Uri ImageUri);
}
