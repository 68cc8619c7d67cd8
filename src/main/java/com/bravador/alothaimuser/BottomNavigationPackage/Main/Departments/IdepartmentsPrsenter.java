/*
 * Declares the single call departmentsFragment uses to request category pages or category search
 * results.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Departments;

import com.bravador.alothaimuser.Models.Paginate;

public interface IdepartmentsPrsenter {
    void getDepartments(String token, String language ,Paginate paginate ,boolean Loading ,String searchWord);
}
