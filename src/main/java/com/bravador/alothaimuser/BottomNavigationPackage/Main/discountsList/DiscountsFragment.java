/*
 * Shows a two-column grid of discount offers with infinite scroll and keyword search. Network
 * calls go to discountPresenter, and results come back through onResponse. setupUI sends the first
 * request for the unfiltered offers. After that, scroll events request further pages through the
 * shared mPaginate, which the presenter advances after each successful page. Pressing the keyboard
 * search action swaps in a fresh Paginate, clears the adapter and starts again from page 1 with
 * the query, and later scroll loads keep passing that query. Tapping an offer opens
 * OfferDetailsActivity with its id. The host's main toolbar stays hidden while the fragment is
 * shown and comes back in onDestroy.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.discountsList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravador.alothaimuser.BottomNavigationPackage.Main.OfferDetails.OfferDetailsActivity;
import com.bravador.alothaimuser.HomePackage.HomeActivity;
import com.bravador.alothaimuser.Models.DiscountsResponse.Order;
import com.bravador.alothaimuser.Models.Paginate;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.IInternetUtility;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.ParentFragment;

import java.util.ArrayList;
import java.util.List;

public class DiscountsFragment extends ParentFragment {
    @BindView(R.id.rv_departments)
    RecyclerView rv_departments;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ll_searchHint)
    LinearLayout ll_searchHint;
    @BindView(R.id.actionBar)
    View actionBar;

    DiscountsListAdapter discountsListAdapter;
    discountPresenter discountsPresenter;
    /**
     * Last submitted search text. It is null until the first non-empty search, and after that
     * scroll loads fetch search results instead of the plain list.
     */
    String query ;
    /**
     * Set when the user starts a drag and cleared once a page request is sent, so each drag
     * gesture sends at most one load-more request.
     */
    boolean Loading=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_discounts, container, false);
        ButterKnife.bind(this, view);

        setupUI();
        ((HomeActivity) getActivity()).hideMainToolBar();
        setupActionBar();

        return view;
    }
    private void setupActionBar(){

        actionBar.findViewById(R.id.iv_back).setOnClickListener(view -> {
            getActivity().onBackPressed();
        });
    }
    @Override
    public void setupUI() {
        super.setupUI();
        // Registers the retry handler before the first request, so a no-connection state already
        // has a way to run the request again.
        onRetryClick();
        discountsPresenter=new discountPresenter(this);
        // Passing false and a null query asks for the unfiltered offers at mPaginate's current
        // page, shown with the full progress dialog.
        discountsPresenter.getDiscounts(token,language,mPaginate,false,null);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),2);
        discountsListAdapter=new DiscountsListAdapter(new ArrayList<>());
        rv_departments.setLayoutManager(gridLayoutManager);
        rv_departments.setAdapter(discountsListAdapter);
        rv_departments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                    // A drag arms the next page only while no page is on its way.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING && progress_bar.getVisibility() != View.VISIBLE) {
                        Loading=true;
                    }



            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Upward scrolls never trigger a load.
                if (dy >= 0) {
                    int visibles = gridLayoutManager.getChildCount();
                    int totalItems = gridLayoutManager.getItemCount();
                    int pastVisibles = gridLayoutManager.findFirstVisibleItemPosition();
                    if (Loading) {

                        // The end is reached when the first visible position plus the number of
                        // attached children covers the item count. For example, 20 items with
                        // first visible 14 and 6 children gives 20 >= 20, which triggers a load.
                        if ((visibles + pastVisibles) >= totalItems) {

                            // currentPage already names the next page to fetch, because the
                            // presenter increments it after each success. With total_pages 3, a
                            // request for page 3 is still allowed and a request for page 4 is not.
                            if(mPaginate.getCurrentPage()<=mPaginate.getTotal_pages()) {
                                if (query != null)
                                    discountsPresenter.getDiscounts(token, language, mPaginate, true, query);
                                else
                                    discountsPresenter.getDiscounts(token, language, mPaginate, true, null);
                                Loading=false;
                            }

                        }
                    }
                }
            }

        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Hides the hint overlay once any text is typed and shows it again when the field
                // is emptied.
                if (s.length() > 0) ll_searchHint.setVisibility(View.GONE);
                else ll_searchHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty submission still consumes the search action by returning true, but
                    // it leaves the current query, list and paging untouched.
                    if(et_search.getText().length()>0){
                        query = et_search.getText().toString();

                        // A new Paginate starting at page 1 discards the old paging state. The
                        // adapter is cleared so that search results don't follow on after the
                        // previous list.
                        mPaginate=new Paginate();
                        mPaginate.setCurrentPage(1);
                        mPaginate.setTotal(0);
                        discountsListAdapter.deltedata();
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        discountsPresenter.getDiscounts(token,language,mPaginate,false,query);


                    }

                    return true;
                }
                // Other editor actions return false, so their default handling still runs.
                return false;
            }
        });

        discountsListAdapter.OpenDataPage(new DiscountsListAdapter.RecycleDepartmentsClickInterface() {
            @Override
            public void OnDepartmentClickListener(String id, String name) {
                Intent intent=new Intent(getActivity(), OfferDetailsActivity.class);
                // Only the id is passed on. The name handed to the click callback is not
                // forwarded.
                intent.putExtra("id",id);
                startActivity(intent);
            }


        });



    }
    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }

    @Override
    public void hideProgressDialog() {
        super.hideProgressDialog();
    }




    @Override
    public void getErrorMessage(String msg, int status, Throwable t, Boolean isToast) {
        super.getErrorMessage(msg, status, t, isToast);
    }
    public void onRetryClick() {
        // Retry hides the no-internet view and asks again for the offers of the current query at
        // mPaginate's current page, with the full progress dialog.
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                v_noInternet.setVisibility(View.GONE);
                showProgressDialog();
                discountsPresenter.getDiscounts(token,language,mPaginate,false,query);
            }
        });
    }

    /**
     * The same callback serves first loads and load-more pages, so both spinners are hidden. The
     * page is appended only when ParentClass.isEmptyArray, which also receives v_empty, reports it
     * as non-empty.
     */
    public void onResponse(List<Order> discounts) {
        hideProgressDialog();
        hideLoadMoreProgress();
        if(!ParentClass.isEmptyArray(discounts.toArray(),v_empty))
            discountsListAdapter.addmore(discounts);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((HomeActivity) getActivity()).showMainToolBar();
    }
}
