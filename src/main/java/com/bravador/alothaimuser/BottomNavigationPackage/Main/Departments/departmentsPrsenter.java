/*
 * Sends either the plain category request or a category search for departmentsFragment, and
 * reports the outcome back to it. Each call shows one of the fragment's two progress indicators,
 * builds a relative URL and enqueues the call. On success it advances the Paginate it was given
 * before handing the categories to the fragment. On a false API flag, an HTTP error or a network
 * failure, it calls getErrorMessage and asks for a toast unless the request was a first,
 * non-search load.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.Main.Departments;

import android.net.Uri;
import android.util.Log;

import com.bravador.alothaimuser.Models.Paginate;
import com.bravador.alothaimuser.Models.categoriesResponse.CategoriesResponse;
import com.bravador.alothaimuser.Remote.ApiUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class departmentsPrsenter implements IdepartmentsPrsenter {
    departmentsFragment fragment;
    /**
     * Reassigned on every call, so it holds only the latest request's path; the callbacks never
     * read it.
     */
    private String URL;
    private String SearchURL = "search/category/?word=";
    private String GetDepartmentsURL = "categories";

    public departmentsPrsenter(departmentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getDepartments(String token, String language, Paginate mPaginate, boolean Loading, String searchWord) {
        if (Loading) {
            fragment.showLoadMoreProgress();
        } else {
            fragment.showProgressDialog();
        }
        Call<CategoriesResponse> call;
        // A null searchWord selects the plain list. That call passes no varargs, so no query
        // parameter is sent.
        if (searchWord == null) {
            URL = GetDepartmentsURL;
            call = ApiUtils.getMainNetwork().getCategories(token,language,URL,mPaginate.getCurrentPage());
        } else {
            // Uri.encode escapes reserved characters, so a word such as a&b becomes a%26b and
            // cannot split into extra URL parameters. The raw word is also sent separately as the
            // query parameter.
            URL = SearchURL + Uri.encode(searchWord);
            call = ApiUtils.getMainNetwork().getCategories(token,language,URL,mPaginate.getCurrentPage(),searchWord);
        }
        call.enqueue(new Callback<CategoriesResponse>() {
            @Override
            public void onResponse(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
                Log.d("departments","respone");
                if (response.isSuccessful()) {
                    // getValue is the API's own success flag inside a 2xx body; when it is false,
                    // the body's msg is reported instead of data.
                    if (response.body().getValue()) {
                        // Paging state is updated before the fragment receives the data, so its
                        // next scroll check sees the new page and total. The object updated is the
                        // Paginate passed to this call, even if the fragment has since replaced
                        // its own.
                        mPaginate.increasePage();
                        mPaginate.setTotal_pages(response.body().getData().getPaginate().getTotal_pages());
                        fragment.onResponse(response.body().getData().getCategories());
                    } else {
                        Log.d("departments","error_msg");
                        // isToast is false only for a first-page load of the plain list; load-more
                        // pages and searches report errors as toasts.
                        if (!Loading && searchWord == null) {
                            fragment.getErrorMessage(response.body().getMsg(), response.code(), null, false);
                        } else {
                            fragment.getErrorMessage(response.body().getMsg(), response.code(), null, true);
                        }
                    }
                } else {
                    if (!Loading && searchWord == null) {
                        fragment.getErrorMessage(response.message(), response.code(), null, false);
                    } else {
                        fragment.getErrorMessage(response.message(), response.code(), null, true);
                    }
                }
            }

            @Override
            public void onFailure(Call<CategoriesResponse> call, Throwable t) {
                Log.d("departments","failure");
                if (!Loading && searchWord == null) {
                    // A network failure has no HTTP response, so code 0 and the throwable are
                    // passed with no message.
                    fragment.getErrorMessage(null, 0, t, false);
                } else {
                    fragment.getErrorMessage(null, 0, t, true);
                }
            }
        });
    }
}
