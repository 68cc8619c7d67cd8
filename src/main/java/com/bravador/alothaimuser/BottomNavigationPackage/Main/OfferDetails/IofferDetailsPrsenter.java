/*
 * Declares the two requests the offer details screen makes: load an offer's details or a page of
 * its comments, and post a comment.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.OfferDetails;

import com.bravador.alothaimuser.Models.Paginate;

public interface IofferDetailsPrsenter {
    void getOfferDetails(String offerId, String apiToken, String lang, boolean needpaginate,Paginate mPaginate ,boolean isComment);
    void addComment(String productId,String apiToken,String lang,String comment,String rate, Paginate pPage);
}
