/*
 * Contract for requesting one page of offers from a given URL.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OffersPackage;

import com.bravador.alothaimuser.Models.Paginate;

public interface IOffersPresenter {

    public void getProductsList(String language, Paginate paginate, String url);


}
