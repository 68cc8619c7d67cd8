/*
 * Contract for a presenter that sends profile edits, with an optional new image, either with or
 * without a password change.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.EditProfile;

import android.net.Uri;

public interface IEditProfilePrsenter {
    void  updatePersonalData(String token, String language, String phone, String email, String username,Uri imageUri);
     void  ChangePassword(String token, String language, String oldpass, String newpass, String confirmpass,String phone,String email,String username,Uri imageUri);
}
