/*
 * Loads offer pages for DiscountsFragment from the remote API and returns the results through the
 * fragment's onResponse and getErrorMessage. It fetches either the full list or a keyword search.
 * The Loading flag selects the load-more indicator instead of the full progress dialog. A
 * successful response with value true advances the shared Paginate and stores the total page count
 * before the orders reach the fragment, so the fragment's next scroll request asks for the
 * following page.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.discountsList;

import android.util.Log;

import com.bravador.alothaimuser.Models.DiscountsResponse.DiscountsResponse;
import com.bravador.alothaimuser.Models.Paginate;
import com.bravador.alothaimuser.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class discountPresenter implements IdiscountsPrsenter {
    private String URL;
    private String SearchURL = "search/discount/?word=";
    private String GetDiscountsURL ="offers";
    DiscountsFragment fragment;
    public discountPresenter(DiscountsFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void getDiscounts(String token, String lang,Paginate paginate, boolean Loading, String query) {
        if(Loading)
            fragment.showLoadMoreProgress();
        else
            fragment.showProgressDialog();
        Call<DiscountsResponse> call;
        // A null query selects the plain offers path. Otherwise the path is the search prefix with
        // the query appended, and the query is also sent as a separate argument.
        if (query==null) {
            URL = GetDiscountsURL;
            call = ApiUtils
                    .getMainNetwork()
                    .getDiscounts(token, lang, URL,paginate.getCurrentPage());
        }
        else {
            // For example, the query milk gives search/discount/?word=milk. The URL field keeps
            // that value until the next call replaces it.
            URL = SearchURL + query;
            call = ApiUtils
                    .getMainNetwork()
                    .getDiscounts(token, lang, URL, paginate.getCurrentPage(),query);

        }
        call.enqueue(new Callback<DiscountsResponse>() {
            @Override
            public void onResponse(Call<DiscountsResponse> call, Response<DiscountsResponse> response) {
                Log.d("departments", "respone");
                if(response.isSuccessful()){
                    if(response.body().getValue()){
                        // Only this branch advances the page. Any error leaves currentPage on the
                        // page that failed, and the next request asks for it again.
                        paginate.increasePage();
                        paginate.setTotal_pages(response.body().getData().getPaginate().getTotal_pages());
                        fragment.onResponse(response.body().getData().getOrders() );
                    }
                    else {
                        Log.d("departments", "error_msg");
                        // Errors during a load-more or any search are shown as toasts. Only an
                        // error on a plain, non-loading request is passed with isToast false.
                        if(Loading||query!=null)
                            fragment.getErrorMessage(response.body().getMsg(),response.code(),null,true);

                        else fragment.getErrorMessage(response.body().getMsg(),response.code(),null,false);
                    }}
                else {

                    if(Loading||query!=null)
                        fragment.getErrorMessage(response.message(),response.code(),null,true);

                    else fragment.getErrorMessage(response.message(),response.code(),null,false);
                }
            }

            @Override
            public void onFailure(Call<DiscountsResponse> call, Throwable t) {
                Log.d("departments", "failure");
                // Network failures follow the same toast rule, with a null message and status 0 so
                // that the fragment works from the Throwable instead.
                if(Loading||query!=null)
                    fragment.getErrorMessage(null,0,t,true);

                else fragment.getErrorMessage(null,0,t,false);
            }
        });
    }
}
