/*
 * Shows categories in a two-column grid, loads them page by page through departmentsPrsenter, and
 * opens ProductsActivity for a tapped category. The fragment and presenter share the inherited
 * mPaginate object. The presenter advances its page and stores total pages after each successful
 * response, and the scroll listener reads both to decide whether another page exists. A non-empty
 * search replaces that Paginate and fetches page 1 of the results, and later scrolls and retries
 * keep using the stored query. Each page comes back through onResponse, which passes it to the
 * adapter.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Departments;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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

import com.bravador.alothaimuser.BottomNavigationPackage.Main.Products.ProductsActivity;
import com.bravador.alothaimuser.Models.Paginate;
import com.bravador.alothaimuser.Models.categoriesResponse.Category;
import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.IInternetUtility;
import com.bravador.alothaimuser.Utils.LanguageType;
import com.bravador.alothaimuser.Utils.ParentClass;
import com.bravador.alothaimuser.Utils.ParentFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class departmentsFragment extends ParentFragment {
    DepartmentsListAdapter departmentsListAdapter;
    departmentsPrsenter departmentsPrsenter;
    @BindView(R.id.rv_departments)
    RecyclerView rv_departments;
    @BindView(R.id.ll_searchHint)
    LinearLayout ll_searchHint;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * Armed by a drag and cleared as soon as a page request is sent, so one drag sends at most one
     * load-more request however many scroll events follow it.
     */
    boolean Loading = false;
    /**
     * Last submitted search word. It is null until the first non-empty search, and from then on it
     * is passed to every load-more and retry request.
     */
    String query;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_departments, container, false);
        ButterKnife.bind(this,mView);
        setupUI();
        // Language is set only after setupUI has run, so the first request in setupUI is sent with
        // whatever language value was held before this line.
        ParentClass.setLanguage(getContext(), "arabic", "ar");
        setLanguages("arabic");
        return mView;
    }

    @Override
    public void setupUI() {
        super.setupUI();
        // Registered before the presenter exists, which works because the listener only reads
        // departmentsPrsenter when retry is tapped.
        onRetryClick();
        departmentsPrsenter = new departmentsPrsenter(departmentsFragment.this);
        // The first page is requested before the adapter is created. This works because enqueue
        // delivers the response on a later main-thread pass, after setupUI has set the adapter.
        departmentsPrsenter.getDepartments(token,language,mPaginate,false,null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        departmentsListAdapter = new DepartmentsListAdapter(new ArrayList<>());
        rv_departments.setLayoutManager(gridLayoutManager);
        rv_departments.setAdapter(departmentsListAdapter);
        rv_departments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag arms the next page only while no page is on its way.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING && progress_bar.getVisibility() != View.VISIBLE){
                    Loading = true;
                }
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward or zero scroll steps are checked, so scrolling back up never
                // triggers a fetch.
                if(dy >= 0){
                    int visibleItemCount = gridLayoutManager.getChildCount();
                    int totalItemCount = gridLayoutManager.getItemCount();
                    int pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();
                    // load the next page once the user has scrolled to the end of the list
                    if(Loading){
                        // Example: with 10 items loaded, first visible position 6 and 4 children
                        // on screen, 6 + 4 >= 10, so the end of the list counts as reached.
                        if(visibleItemCount + pastVisibleItems >= totalItemCount){
                            // Both values are written by the presenter after each successful page.
                            // For example, with total_pages 3, requests continue while the current
                            // page is 1, 2 or 3.
                            if(mPaginate.getCurrentPage() <= mPaginate.getTotal_pages()){
                                if(query != null){
                                    departmentsPrsenter.getDepartments(token,language,mPaginate,true,query);
                                }else{
                                    departmentsPrsenter.getDepartments(token,language,mPaginate,true,null);
                                }
                                // Cleared right after sending, so further onScrolled calls in the
                                // same drag do not request the same page again.
                                Loading = false;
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
                if (s.length() > 0) {
                    ll_searchHint.setVisibility(View.GONE);
                } else {
                    ll_searchHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty search does nothing, so the query, list and pagination stay as they
                    // were and the hint stays visible.
                    if(et_search.getText().length() > 0){
                        query = et_search.getText().toString();
                        // A fresh Paginate at page 1 with total 0 makes the results page from the
                        // start. A request still in flight keeps updating the old object, not this
                        // one.
                        mPaginate = new Paginate();
                        mPaginate.setCurrentPage(1);
                        mPaginate.setTotal(0);
                        // Called before the new request is sent, so it has run by the time
                        // onResponse passes the search results to addmore.
                        departmentsListAdapter.deltedata();
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);



                        departmentsPrsenter.getDepartments(token,language,mPaginate,false,query);
                    }
                    // Returns true to consume the search action even when the field is empty.
                    // Other editor actions return false and keep their default handling.
                    return true;
                }
                return false;
            }
        });
        departmentsListAdapter.OpenDataPage(new DepartmentsListAdapter.RecycleDepartmentsClickInterface() {
            @Override
            public void OnDepartmentClickListener(String category_id, String category_name) {
                Intent intent = new Intent(getActivity(), ProductsActivity.class);
                // Integer.parseInt throws NumberFormatException if category_id is not a decimal
                // integer; ProductsActivity receives the id as an int extra.
                intent.putExtra("category_id",Integer.parseInt(category_id));
                intent.putExtra("category_name",category_name);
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
    public void getErrorMessage(String msg, int code, Throwable t, Boolean isToast) {
        super.getErrorMessage(msg, code, t, isToast);
    }

    /**
     * Retry reloads the list with the current paging and query, so a failed search is searched
     * again.
     */
    public void onRetryClick() {
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                v_noInternet.setVisibility(View.GONE);
                showProgressDialog();
                // Uses the full progress dialog (Loading false) even when the request that failed
                // was a load-more page.
                departmentsPrsenter.getDepartments(token,language,mPaginate,false,query);
            }
        });
    }

    public void onResponse(List<Category> categories) {
        hideProgressDialog();
        // Both indicators are hidden because the presenter showed one or the other depending on
        // its Loading flag.
        hideLoadMoreProgress();
        // categories must be non-null, since toArray is called on it. Whether addmore runs depends
        // on ParentClass.isEmptyArray, which also receives v_empty.
        if (!ParentClass.isEmptyArray(categories.toArray(), v_empty)) {
            departmentsListAdapter.addmore(categories);
        }
    }

    private void setLanguages(String languageType) {
        new LanguageType().languageType = languageType;
        // The locale is built from the inherited language field, not from the languageType
        // argument.
        Locale locale = new Locale(language);
        Configuration config = new Configuration();
        config.locale = locale;
        getContext().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());
    }
}
