/*
 * Provides a fragment with shared screen states: an inline loading overlay, a load-more progress
 * bar, a blocking loading dialog, a delete-confirmation dialog and error display. setupUI should
 * run after the views are bound, since it attaches the retry click, derives token and language
 * from the stored login state and resets paging to page 1. getErrorMessage first hides every
 * progress view and dialog, then shows either a toast or an inline error view, depending on the
 * kind of failure and on isToast.
 */
package com.bravador.alothaimuser.Utils;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bravador.alothaimuser.Models.Paginate;
import com.bravador.alothaimuser.R;

import java.io.IOException;

public class ParentFragment extends Fragment implements IParentFragmentView {
    /**
     * Invoked by the retry button; null until setRetryClickListener runs.
     */
    IInternetUtility retryClickListener;

    /**
     * Holds "Bearer " followed by the stored user token when logged in, and just "Bearer "
     * otherwise.
     */
    protected String token;
    protected String language;

    @BindView(R.id.v_loading)
    protected View v_loading;

    @BindView(R.id.progress_bar)
    protected ProgressBar progress_bar;

    @BindView(R.id.v_empty)
    protected View v_empty;

    @BindView(R.id.v_noInternet)
    public View v_noInternet;

    @BindView(R.id.v_serverError)
    protected View v_serverError;

    @BindView(R.id.btn_retry)
    protected Button btn_retry;

    /**
     * Created on the first showLoadingDialog and reused after that; null means it has never been
     * shown.
     */
    protected Dialog LoadingDialog;

    protected Dialog mConfirmDeleteDialog;
    /**
     * These confirm-dialog views stay null until showConfirmingDialog first builds the dialog;
     * btn_confirmDelete gets no listener here.
     */
    protected ImageView iv_cancelDeleteDialog;
    protected Button btn_cancelDelete;
    protected Button btn_confirmDelete;
    protected TextView tv_dialog_title;
    protected TextView tv_cancelMessage;
    protected Paginate mPaginate;

    @Override
    public void setupUI() {
        if (SharedPrefManager.getInstance(getContext()).getLoginStatus()) {
            token = "Bearer " + SharedPrefManager.getInstance(getContext()).getUserData().getToken();
            language = ParentClass.getLocalization(getContext());
        } else {
            token = "Bearer ";
            language = ParentClass.getLocalization(getContext());
        }

        // btn_retry is optional in the layout; the listener is read at click time, so
        // setRetryClickListener may be called later but must precede any click.
        if (btn_retry != null) btn_retry.setOnClickListener(view -> retryClickListener.onRetryClick());

        // Paging starts over at page 1 with a total of 0 on every setupUI call.
        mPaginate = new Paginate();
        mPaginate.setCurrentPage(1);
        mPaginate.setTotal(0);
    }

    @Override
    public void showProgressDialog() {
        // The null checks let layouts without these views call the show and hide methods safely.
        if (v_loading != null) v_loading.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideProgressDialog() {
        if (v_loading != null) v_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoadMoreProgress() {
        if (progress_bar != null)
            progress_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadMoreProgress() {
        if (progress_bar != null)
            progress_bar.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingDialog() {
        if (LoadingDialog == null) {
            // Not cancelable, so the back key does not close it; only hideLoadingDialog dismisses
            // it.
            LoadingDialog = new Dialog(getActivity(), R.style.NewDialog1);
            LoadingDialog.setContentView(R.layout.view_dialog_loading);
            LoadingDialog.setCancelable(false);
        }
        LoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (LoadingDialog != null)
            LoadingDialog.dismiss();
    }

    @Override
    public void showConfirmingDialog() {
        // The dialog and its child views are looked up only on the first call; later calls show
        // the same instance again.
        if (mConfirmDeleteDialog == null) {
            mConfirmDeleteDialog = new Dialog(getActivity(), R.style.NewDialog1);
            mConfirmDeleteDialog.setContentView(R.layout.view_dilaog_confirm_delete);
            mConfirmDeleteDialog.setCancelable(true);
            iv_cancelDeleteDialog = mConfirmDeleteDialog.findViewById(R.id.iv_cancelDeleteDialog);
            btn_cancelDelete = mConfirmDeleteDialog.findViewById(R.id.btn_cancelDelete);
            btn_confirmDelete = mConfirmDeleteDialog.findViewById(R.id.btn_confirmDelete);
            tv_dialog_title = mConfirmDeleteDialog.findViewById(R.id.tv_dialog_title);
            tv_cancelMessage = mConfirmDeleteDialog.findViewById(R.id.tv_cancelMessage);

            iv_cancelDeleteDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmDeleteDialog.dismiss();
                }
            });

            btn_cancelDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mConfirmDeleteDialog.dismiss();
                }
            });
        }
        mConfirmDeleteDialog.show();
    }

    @Override
    public void hideConfirmingDialog() {
        if (mConfirmDeleteDialog != null)
            mConfirmDeleteDialog.dismiss();
    }

    @Override
    public void getErrorMessage(String errorMsg, int statusCode, Throwable throwable, Boolean isToast) {
        // Any error ends every loading state and dialog, including ones the caller did not open.
        hideProgressDialog();
        hideLoadMoreProgress();
        hideLoadingDialog();
        hideConfirmingDialog();

        if (throwable != null) {
            // An IOException shows a fixed network-error toast when isToast is true, otherwise the
            // no-internet view; any other throwable toasts its localized message whatever isToast
            // is.
            if (throwable instanceof IOException) {
                if (isToast) {
                    ParentClass.makeToast(getActivity(), "خطأ فى الانترنت");
                } else {
                    // Unlike the progress views this one is not null-checked, so the layout must
                    // contain it whenever isToast can be false.
                    v_noInternet.setVisibility(View.VISIBLE);
                }
            } else {
                ParentClass.makeToast(getActivity(), throwable.getLocalizedMessage());
            }
        } else {
            // With no throwable, a status such as 500 shows errorMsg as a toast or the
            // server-error view, while a status of 200 always toasts errorMsg and ignores isToast.
            if (statusCode != 200) {
                if (isToast) {
                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                } else
                    v_serverError.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setRetryClickListener(IInternetUtility retryClickListener) {
        this.retryClickListener = retryClickListener;
    }
}
