/*
 * Screen that shows the terms-and-conditions text fetched through TermsAndConditionsPresenter,
 * using the token and language fields it inherits from ParentActivity. onCreate binds the views
 * and runs setupUI, which registers a retry action and creates the presenter. It then issues the
 * first request; the retry action repeats the same request.
 */
package com.bravador.alothaimuser.BottomNavigationPackage.More.TermsAndConditions;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.alothaimuser.R;
import com.bravador.alothaimuser.Utils.IInternetUtility;
import com.bravador.alothaimuser.Utils.ParentActivity;
import com.bravador.alothaimuser.Utils.ParentClass;

public class TermsAndConditionsActivity extends ParentActivity implements ITermsAndConditionsView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_termsAndConditions)
    TextView tv_termsAndConditions;
    TermsAndConditionsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        ButterKnife.bind(this);
        // Must run before the request below, because setupUI is where mPresenter is assigned.
        setupUI();
        mPresenter.getTermsAndConditions(token, language);

    }

    @Override
    public void setupUI() {
        super.setupUI();
        onRetryClick();
        mPresenter = new TermsAndConditionsPresenter(this);
    }

    @Override
    public void onTermsAndConditionsResponse(String result) {
        hideProgressDialog();
        // A result that isEmptyString treats as empty leaves the text view unchanged and shows a
        // "No Data" toast instead.
        if (!ParentClass.isEmptyString(result, v_empty)) {
            tv_termsAndConditions.setText(result);
        } else {
            Toast.makeText(this, "No Data", Toast.LENGTH_SHORT).show();
        }

    }

    public void onRetryClick() {
        // The listener reads mPresenter when clicked, not now, so registering it before setupUI
        // creates the presenter works.
        super.setRetryClickListener(new IInternetUtility() {
            @Override
            public void onRetryClick() {
                mPresenter.getTermsAndConditions(token, language);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

}
