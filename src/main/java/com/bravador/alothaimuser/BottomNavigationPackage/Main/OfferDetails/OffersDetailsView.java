/*
 * Callbacks for the offer details screen: deliver loaded data and open the comment dialog.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OfferDetails;

import com.bravador.alothaimuser.Models.offerDetailsResponse.Data;

public interface OffersDetailsView {
    void setData(Data productDetails,boolean isComment);
    void ShowCommentDialog();

}
