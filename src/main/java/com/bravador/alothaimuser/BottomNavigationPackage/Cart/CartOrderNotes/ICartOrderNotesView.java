/*
 * Callbacks that the cart order-notes screen implements: loading-dialog control, an error message,
 * and one method per lookup result, each taking a success flag and the result data. For list
 * results the presenter passes an empty list, never null, when success is false.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderNotes;

import com.google.android.gms.maps.GoogleMap;
import com.bravador.alothaimuser.Models.ChechCityPriceResponse.Data;
import com.bravador.alothaimuser.Models.DeliveyTimesResponse.DeliveryTime;
import com.bravador.alothaimuser.Models.regionsResponse.Region;

import java.util.List;

public interface ICartOrderNotesView {

    public void showLoadingDialog();

    public void hideLoadingDialog();

    public void getErrorMessage(String message);

    public void setUpDeliverTimeSpinner(boolean success, List<DeliveryTime> data);

    public void onRegionsResponse(boolean success, List<Region> regions);

    public void onCitiesResponse(boolean success, List<Region> regionList);

    /**
     * Data can be non-null even when success is false, and is null when there was no body.
     */
    public void onGetCityResponse(boolean success, Data data);

    public void onAreaResponse(boolean success, List<Region> regionList);

    public void setupUI();

    /**
     * Matches the Google Maps ready callback, so the screen can receive its GoogleMap here.
     */
    public void onMapReady(GoogleMap googleMap);
}
