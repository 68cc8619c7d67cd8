package com.bravador.alothaimuser.BottomNavigationPackage.Main.Home;

import com.bravador.alothaimuser.BottomNavigationPackage.Main.Departments.DepartmentsListAdapter;
import com.bravador.alothaimuser.Models.categoriesResponse.Category;

import java.util.List;

/**
 * The home screen's grid of categories: the categories tab's adapter, opened the home way.
 */
public class HomeDepartmentsListAdapter extends DepartmentsListAdapter {

    public HomeDepartmentsListAdapter(List<Category> categories) {
        super(categories);
    }

    public void OpenObjectPage(RecycleDepartmentsClickInterface clickInterface) {
        OpenDataPage(clickInterface);
    }
}
