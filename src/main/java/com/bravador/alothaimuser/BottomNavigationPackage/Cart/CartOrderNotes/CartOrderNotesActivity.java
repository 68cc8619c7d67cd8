/*
 * Collects delivery details for a cart order (name, phone, map location, city, delivery time) and
 * forwards them with the incoming extras to CartOrderConfirmationActivity. setupUI runs from
 * GpsCheck once GPS is on: it creates the presenter, fills the user fields and, if location
 * permission is held, starts the map and asks the presenter for delivery times and cities.
 * Presenter replies arrive through the ICartOrderNotesView callbacks and fill the spinners.
 * Pressing finish first asks the presenter which city the chosen point lies in. Only when that
 * city matches the spinner choice does onGetCityResponse open the next screen.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderNotes;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bravador.alothaimuser.BottomNavigationPackage.Cart.CartOrderConfirmation.CartOrderConfirmationActivity;
import com.bravador.alothaimuser.Models.AuthResponses.Data;
import com.bravador.alothaimuser.Models.DeliveyTimesResponse.DeliveryTime;
import com.bravador.alothaimuser.Models.regionsResponse.Region;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.ParentActivity;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class CartOrderNotesActivity extends ParentActivity implements ICartOrderNotesView, OnMapReadyCallback {


    /**
     * Used both as the map's maximum zoom and as the zoom every camera move jumps to, so the user
     * can never zoom in past this level.
     */
    private static final float DEFAULT_MAP_ZOOM = 15f;
    @BindView(R.id.edt_clientName)
    EditText edt_clientName;
    @BindView(R.id.edt_phoneNumber)
    EditText edt_phoneNumber;
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.sp_deliver_time)
    Spinner sp_deliver_time;
    //map stuff
    @BindView(R.id.mv_userLocation)
    MapView mMapView;
    /**
     * Set by the location observer or by a map tap. It stays null until one of them fires, and
     * finishOrder refuses to continue while it is null.
     */
    LatLng currentLatLng;
    GoogleMap map;
    MarkerOptions markerOptions;
    private CartOrdersNotesPresenter presenter;
    private deliveryTimesListAdapter deliveryTimesListAdapter;
    private String addressTitle;

    @Override
    public void onResume() {
        super.onResume();
        // Each MapView lifecycle call is forwarded only while location permission is held, the
        // same condition under which setupUI starts the map.
        if (mLocationGranted) {
            // With GPS off, this asks for it again; setupUI runs only once, so typed data stays.
            GpsCheck();

            mMapView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLocationGranted) {
            mMapView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLocationGranted) {
            mMapView.onStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLocationGranted) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationGranted) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mLocationGranted) {
            mMapView.onLowMemory();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // MapView state goes into its own nested bundle under "mapBundle", created on first save
        // and reused afterwards.
        Bundle mapViewBundle = outState.getBundle("mapBundle");
        if (mapViewBundle == null) {
            mapViewBundle = new Bundle();
            outState.putBundle("mapBundle", mapViewBundle);
        }
        mMapView.onSaveInstanceState(mapViewBundle);
    }

    /**
     * Request code for the system location-settings screen. onActivityResult matches on it to
     * check GPS again.
     */
    static final int REQUEST_CODE = 500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_order_notes);
        ButterKnife.bind(this);
        // The spinner adapters exist before GpsCheck, which runs setupUI only when the GPS provider
        // is on. Otherwise it shows a dialog that can end the activity.
        initSpinnerAdapter();
        GpsCheck();
        // map stuff
        mMapView.onCreate(savedInstanceState);

    }

    /**
     * Every adapter starts with an empty list. The region, city and area callbacks later add rows
     * through addMore.
     */
    private void initSpinnerAdapter() {
        areaListAdapter = new regionsListAdapter(this, new ArrayList<>() );
        regionsListAdapter = new regionsListAdapter(this, new ArrayList<>() );
        citiesListAdapter = new regionsListAdapter(this, new ArrayList<>() );
    }

    /**
     * Order total read from the "total" extra, defaulting to 0, and passed on unchanged as
     * "total".
     */
    double totalPrice;

    @Override
    public void setupUI() {
        super.setupUI();
        presenter = new CartOrdersNotesPresenter(this);
        Bundle dataBundle = this.getIntent().getExtras();
        // With no extras, the method returns before the permission check, so the map, delivery
        // times and cities are never loaded.
        if (dataBundle == null) return;
        totalPrice = dataBundle.getDouble("total", 0);
        //check location permession
        mLocationGranted = ParentClass.hasLocationPermission(this);
        if (mLocationGranted) {
            initMap();
            // These requests need location permission. If it is missing, the time, region and
            // city spinners stay empty.
            presenter.getDeliverTimes(token, language);
            presenter.getCities(language);
            presenter.getRegions(language);
        }

        // prefill user data if exist
        setUserData();
        setupSpinner();

    }
    /**
     * -1 means "nothing chosen". It matches the id of the placeholder row each response puts at
     * position 0.
     */
    int areaId = -1;
    int cityId = -1;
    int regionId = -1;
    /**
     * City id returned by the presenter for the tapped or located point. isAllDataComplete
     * requires it to equal cityId.
     */
    int cityIdFromLocation = -1;
    regionsListAdapter regionsListAdapter;
    regionsListAdapter citiesListAdapter;
    regionsListAdapter areaListAdapter;
    @BindView(R.id.sp_region)Spinner sp_region;
    @BindView(R.id.sp_cities)Spinner sp_cities;
    @BindView(R.id.sp_area)Spinner sp_area;
    @BindView(R.id.etAreaDetails)EditText etAreaDetails;
    private void setupSpinner() {
        sp_region.setAdapter(regionsListAdapter);
        sp_region.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes straight into the adapter's list. Position 0 is the
                // placeholder, so choosing it stores -1.
                regionId = regionsListAdapter.regions.get(i).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_cities.setAdapter(citiesListAdapter);
        sp_cities.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                cityId = citiesListAdapter.regions.get(i).getId();
                // A picked city brings its areas; the placeholder row has none.
                if (cityId != -1) presenter.getArea(language, cityId);
                // The delivery price comes from the chosen city row, so the placeholder gives 0.
                // The value is forwarded as "deliveryPrice".
                deliverPrice = citiesListAdapter.regions.get(i).getPrice();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_area.setAdapter(areaListAdapter);
        sp_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Area choices are not stored. Only region and city selections change state.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setUserData() {
        Data userData = SharedPrefManager.getInstance(this).getUserData();
        if (userData != null) {
            // Null name or phone becomes an empty string, leaving the field blank for the
            // required-field checks.
            edt_clientName.setText(userData.getName() != null ? userData.getName() : "");
            edt_phoneNumber.setText(userData.getPhone() != null ? userData.getPhone() : "");
        }
    }

    //MAP FUNCTIONS
    //initialize the map
    private void initMap() {
        //load google map
        Log.v(TAG, "Initializing Map");
        mMapView.getMapAsync(this);

    }

    @Override
    public void onMapReady(final GoogleMap map) {


        // With neither fine nor coarse permission, the map shows no my-location layer, no observer
        // and no tap listener, so currentLatLng stays null.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        map.setMyLocationEnabled(true);
        map.getUiSettings().setMyLocationButtonEnabled(true);
        map.setMaxZoomPreference(DEFAULT_MAP_ZOOM);

        // The observer is tied to this activity's lifecycle. Each new fix overwrites the address
        // field and recentres the camera.
        ParentClass.getMyLocation(this).observe(this, new Observer<LatLng>() {
            @Override
            public void onChanged(LatLng latLng) {
                currentLatLng = latLng;
                // The reverse-geocoded address is kept in addressTitle, which becomes the
                // forwarded "address" when the area details field is empty.
                addressTitle = ParentClass.getLocationAddress(CartOrderNotesActivity.this, latLng.latitude, latLng.longitude);
                setAddressText(addressTitle);
                moveCamera(map, currentLatLng, DEFAULT_MAP_ZOOM);
                // Marker options are rebuilt here, but only a map tap actually draws a marker.
                markerOptions = new MarkerOptions()
                        .position(latLng)
                        .title(ParentClass.getLocationAddress(CartOrderNotesActivity.this, latLng.latitude, latLng.longitude));

            }
        });

        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                currentLatLng = latLng;
                addressTitle = ParentClass.getLocationAddress(CartOrderNotesActivity.this, latLng.latitude, latLng.longitude);
                setAddressText(addressTitle);
                moveCamera(map, currentLatLng, DEFAULT_MAP_ZOOM);
                markerOptions = new MarkerOptions()
                        .position(latLng)
                        .title(ParentClass.getLocationAddress(CartOrderNotesActivity.this, latLng.latitude, latLng.longitude));

                // Clearing first keeps at most one marker: the last tapped point.
                map.clear();
                map.addMarker(markerOptions);
            }
        });


    }

    //move the camara to selected location
    private void moveCamera(GoogleMap map, LatLng latLng, float zoom) {
        Log.v(TAG, "Map Zoomed to your location");
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    //set text to address field
    private void setAddressText(String address) {

        edt_address.setText(address);
    }

    //move to informations screen
    @OnClick(R.id.btn_finishOrder)
    void finishOrder() {
        // Checked before calling the presenter, because checkCity needs a latitude and longitude.
        if (currentLatLng == null) {
            Toast.makeText(this, getString(R.string.slect_location_first), Toast.LENGTH_SHORT).show();
            return;
        }
        // The reply arrives in onGetCityResponse, which runs the full data check and starts the
        // next screen.
        this.presenter.checkCity(currentLatLng.latitude,currentLatLng.longitude,language);
    }

    //check if all data complete
    private String deliverTime = "";
    double deliverPrice;
    /**
     * Starts from "delivery time chosen" and lets each failed check force false. For example, with
     * time "3", name and phone filled, a location set, and cityId 7 equal to cityIdFromLocation 7,
     * it returns true. If the location resolves to city 9 instead, it returns false and shows the
     * out-of-range toast.
     */
    private boolean isAllDataComplete() {
        boolean isDataCompleted = false;
        if (deliverTime.length() > 0) {
            isDataCompleted =true;
        }
        // In this else-if chain only the first missing item gets an error. The city checks below
        // run independently and can add more toasts.
        if (TextUtils.isEmpty(edt_clientName.getText().toString())) {
            edt_clientName.setError(getString(R.string.fill_data));
            isDataCompleted = false;
        } else if (TextUtils.isEmpty(edt_phoneNumber.getText().toString())) {
            edt_phoneNumber.setError(getString(R.string.fill_data));
            isDataCompleted = false;
        } else if (currentLatLng == null) {
            Toast.makeText(this, getString(R.string.slect_location_first), Toast.LENGTH_SHORT).show();
            isDataCompleted = false;

        }
        if ( cityId == -1){
            Toast.makeText(this, getString(R.string.complete_location_first), Toast.LENGTH_SHORT).show();
            isDataCompleted = false;
        }
        // The spinner city must equal the city the presenter found for the map point. This also
        // fails when cityId is still -1.
        if (cityIdFromLocation != cityId){
            isDataCompleted = false;
            Toast.makeText(this, getString(R.string.cityNotInRangeInLocation), Toast.LENGTH_LONG).show();

        }
        return isDataCompleted;
    }

    @OnClick(R.id.iv_back)
    void handleBackClick() {
        finish();
    }

    /**
     * Request Permission Start
     */
    private static final int LOCATION_PERMISSION_REQUEST = 1234;
    private boolean mLocationGranted = false;
    private static final String TAG = "CartOrderNotesActivity";

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts from not granted, so any other request code leaves the flag false.
        mLocationGranted = false;
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST: {
                if (grantResults.length > 0) {
                    for (int i = 0; i < grantResults.length; i++) {
                        // A single denied permission ends the activity, because this screen needs
                        // a location.
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            Log.v(TAG, "Permissions not Granted");
                            mLocationGranted = false;
                            finish();
                            return;
                        }
                    }

                    Log.v(TAG, "Permissions Granted");
                    mLocationGranted = true;
                    // The map starts here only after a grant. Delivery times and cities are still
                    // loaded only through setupUI.
                    initMap();

                } else {
                    Log.v(TAG, "Permissions not Granted");
                    mLocationGranted = false;
                    finish();
                }
            }
            break;
        }
    }

    //show error message
    @Override
    public void getErrorMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * Called from onCreate, onResume and onActivityResult. This is the only path that reaches
     * setupUI, which runs once, when GPS is first found on.
     */
    public void GpsCheck() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        /** * here is enabling or disabling Gps */
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (presenter == null) setupUI();
        } else {
            showGPSDisabledAlertToUser();
        }

    }

    private void showGPSDisabledAlertToUser() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the user must either open the settings screen or
        // leave the activity.
        alertDialogBuilder.setMessage(getString(R.string.gps_request_qustion)).setCancelable(false)


                .setPositiveButton(getApplicationContext().getString(R.string.gps_requst), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // Goes through startActivityForResult so that returning from settings
                        // leads back to onActivityResult.
                        startActivityForResult(callGPSSettingIntent, REQUEST_CODE);
                    }
                });
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // Declining to turn on GPS closes the screen.
                finish();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // GPS is checked again only when the settings screen returns RESULT_CANCELED, which may
        // show the dialog again.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CANCELED) {
            GpsCheck();
        }
    }
    @Override
    public void setUpDeliverTimeSpinner(boolean isSuccess, List<DeliveryTime> timeList) {
        // On failure, only a toast appears. The spinner keeps its previous adapter and deliverTime
        // keeps its previous value.
        if (isSuccess) {
            TimeList = timeList;
            deliveryTimesListAdapter = new deliveryTimesListAdapter(this, timeList);
              sp_deliver_time.setAdapter(deliveryTimesListAdapter);
            sp_deliver_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The id is stored as text. The length check in isAllDataComplete depends on
                    // it being non-empty once a row is selected.
                    deliverTime = String.valueOf(TimeList.get(i).getId());
                    Log.d("Msm",deliverTime);
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            // Selects the first row, so the first delivery time becomes the default choice.
            sp_deliver_time.setSelection(0);

        } else {
            Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Backs the time spinner listener. It is replaced on each successful response, so positions
     * line up with the current adapter.
     */
    List<DeliveryTime> TimeList = new ArrayList<>();
    @Override
    public void onRegionsResponse(boolean isSuccess, List<Region> regions) {
        // A true flag means the list arrived. A placeholder with id -1 and price 0 goes in front,
        // so position 0 means "not chosen".
        if (isSuccess) {
            regions.add(0,new Region(-1,getString(R.string.choose_region),0d));
            regionsListAdapter.addMore(regions);
        } else {
            Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCitiesResponse(boolean isSuccess, List<Region> regions) {
        if (isSuccess) {
            // Unlike regions and areas, a failed city response shows no message and leaves the
            // spinner as it was.
            regions.add(0,new Region(-1,getString(R.string.choose_city),0d));
            citiesListAdapter.addMore(regions);
        }
    }

    @Override
    public void onAreaResponse(boolean isSuccess, List<Region> regions) {
        if (isSuccess) {
            regions.add(0,new Region(-1,getString(R.string.choose_area),0d));
            areaListAdapter.addMore(regions);
        } else {
            Toast.makeText(this, getString(R.string.server_error), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onGetCityResponse(boolean isSuccess, com.bravador.alothaimuser.Models.ChechCityPriceResponse.Data data) {
        if (isSuccess) {
            // Stored before isAllDataComplete so the city comparison uses this reply.
            cityIdFromLocation = data.getId();
            if (isAllDataComplete()) {
                Intent intent = new Intent(this, CartOrderConfirmationActivity.class);
                // Reuses the incoming extras, so everything the previous screen sent, including
                // "total", goes on together with the new keys.
                Bundle bundle = getIntent().getExtras();
                // Typed area details take precedence over the geocoded address from the map.
                if (etAreaDetails.getText().toString().isEmpty()  ) bundle.putString("address", addressTitle);
                else bundle.putString("address", etAreaDetails.getText().toString());
                bundle.putDouble("lat", currentLatLng.latitude);
                bundle.putDouble("lng", currentLatLng.longitude);
                bundle.putString("name", edt_clientName.getText().toString());
                bundle.putString("phone", edt_phoneNumber.getText().toString());
                bundle.putString("deliverTime", deliverTime);
                bundle.putInt("cityId", cityId);
                intent.putExtra("total", totalPrice);
                // The free-delivery flag is copied through with the same key, defaulting to false
                // when absent.
                intent.putExtra("isDeliveryFree", getIntent().getBooleanExtra("isDeliveryFree", false));
                bundle.putDouble("deliveryPrice", deliverPrice);
                intent.putExtras(bundle);
                startActivity(intent);
            }
            Log.e("cityIdFromLocation", "" + cityIdFromLocation);
        } else {
            Toast.makeText(this, getString(R.string.cityNotInRangeInLocation), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showLoadingDialog() {
        super.showLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        super.hideLoadingDialog();
    }

}
