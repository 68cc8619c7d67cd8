/*
 * Base activity that holds shared screen state for its subclasses. That state covers the auth
 * header and language string, paging, optional progress, empty, no-internet and server-error
 * views, and two dialogs. setupUI needs btn_retry bound, and setRetryClickListener must be called
 * before that button is tapped. getErrorMessage first hides every loading indicator, then chooses
 * between a toast and an on-screen error view.
 */
package com.bravador.alothaimuser.Utils;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.bravador.alothaimuser.Models.Paginate;
import com.bravador.alothaimuser.R;

import java.io.IOException;

public class ParentActivity extends AppCompatActivity implements IParentFragmentView {

    /**
     * Nullable lets a layout leave out any of these views, and the show and hide methods skip a
     * missing one. setupUI still requires btn_retry, and getErrorMessage requires v_noInternet or
     * v_serverError whenever it shows them.
     */
    @Nullable
    @BindView(R.id.v_loading)
    protected View v_loading;

    @Nullable
    @BindView(R.id.v_empty)
    protected View v_empty;

    @Nullable
    @BindView(R.id.v_noInternet)
    public View v_noInternet;

    @Nullable
    @BindView(R.id.btn_retry)
    protected Button btn_retry;

    @Nullable
    @BindView(R.id.v_serverError)
    protected View v_serverError;

    @Nullable
    @BindView(R.id.progress_bar)
    protected ProgressBar progress_bar;

    /**
     * setupUI resets this to page 1 with a total of 0.
     */
    protected Paginate mPaginate;

    /**
     * "Bearer " plus the stored token when logged in; otherwise "Bearer " with nothing after it.
     */
    protected String token;

    protected String language;


    protected Dialog mConfirmDeleteDialog;
    protected ImageView iv_cancelDeleteDialog;
    protected TextView tv_dialog_title, tv_cancelMessage;
    protected Button btn_cancelDelete, btn_confirmDelete;

    /**
     * Created on the first showLoadingDialog or by initLoadingDialog, then reused.
     */
    protected Dialog LoadingDialog;
    /**
     * Set through setRetryClickListener and read only when btn_retry is clicked.
     */
    IInternetUtility retryClickListener;


    @Override
    public void setupUI() {
        // getUserData is read only when the login status is true.
        if (SharedPrefManager.getInstance(ParentActivity.this).getLoginStatus()) {
            token = "Bearer " + SharedPrefManager.getInstance(ParentActivity.this).getUserData().getToken();
            language = ParentClass.getLocalization(ParentActivity.this);
        } else {
            token = "Bearer " ;
            language = ParentClass.getLocalization(ParentActivity.this);
        }
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryClickListener.onRetryClick();
            }
        });
        mPaginate = new Paginate();
        mPaginate.setCurrentPage(1);
        mPaginate.setTotal(0);

    }

    @Override
    public void showProgressDialog() {
        if (v_loading != null)
            v_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        if (v_loading != null)
            v_loading.setVisibility(View.GONE);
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
        // Built once and reused. It cannot be cancelled by Back or an outside tap, so only
        // hideLoadingDialog closes it.
        if (LoadingDialog == null) {
            LoadingDialog = new Dialog(this,R.style.NewDialog1);
            LoadingDialog.setContentView(R.layout.view_dialog_loading);
            LoadingDialog.setCancelable(false);
        }
        LoadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (LoadingDialog != null) {
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void showConfirmingDialog() {
        // Does nothing until initDeleteConfirmingDialog has built the dialog.
        if (mConfirmDeleteDialog != null) {
            mConfirmDeleteDialog.show();
        }
    }

    @Override
    public void hideConfirmingDialog() {
        if (mConfirmDeleteDialog != null) {
            mConfirmDeleteDialog.dismiss();
        }
    }

    @Override
    public void getErrorMessage(String msg, int code, Throwable t, Boolean isToast) {
        // All four indicators are cleared first so no spinner stays on screen after an error.
        hideProgressDialog();
        hideLoadMoreProgress();
        hideLoadingDialog();
        hideConfirmingDialog();

        if (t != null) {
            // An IOException counts as a connectivity problem: it shows a fixed toast, or the
            // no-internet view when isToast is false. isToast is unboxed, so it must not be null
            // on this path or for codes other than 200.
            if (t instanceof IOException) {
                if (isToast)
                    ParentClass.makeToast(this, "خطأ فى الانترنت");
                else
                    v_noInternet.setVisibility(View.VISIBLE);


            } else {
                ParentClass.makeToast(this, t.getLocalizedMessage());


            }
        } else {
            // With no throwable, code 200 always shows msg as a toast whatever isToast is. Any
            // other code toasts when isToast is true and otherwise shows v_serverError; for
            // example, code 500 with isToast false shows the server-error view.
            switch (code) {
                case 200:
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    break;

                default:
                    if (isToast)
                        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                    else
                        v_serverError.setVisibility(View.VISIBLE);


                    break;


            }
        }
    }


    /**
     * Builds a cancelable confirmation dialog in which the close icon and cancel button dismiss
     * it. btn_confirmDelete gets no listener here and is exposed as a protected field.
     */
    public void initDeleteConfirmingDialog() {
        mConfirmDeleteDialog = new Dialog(this, R.style.NewDialog1);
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

    public void setRetryClickListener(IInternetUtility retryClickListener) {
        this.retryClickListener = retryClickListener;
    }

    /**
     * Replaces any earlier loading dialog with a new one that cannot be cancelled.
     */
    protected void initLoadingDialog() {
        LoadingDialog = new Dialog(this, R.style.NewDialog1);
        LoadingDialog.setContentView(R.layout.view_dialog_loading);
        LoadingDialog.setCancelable(false);
    }
}
