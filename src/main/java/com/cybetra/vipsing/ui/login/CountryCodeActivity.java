/*
 * Shows a vertically scrolling list with a letter sidebar and hands the chosen country's code back
 * to the screen that opened it. Selection puts the code in the result intent under "countrycode"
 * with RESULT_OK and closes the screen, and LoginActivity.onActivityResult reads that extra. The
 * view fields are filled by CountryCodeActivity_ViewBinding.
 */
package com.cybetra.vipsing.ui.login;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cybetra.vipsing.R;
import com.cybetra.vipsing.adapter.CountryCodeAdapter;
import com.cybetra.vipsing.base.BaseActivity;
import com.cybetra.vipsing.modle.CountriesModel;
import com.cybetra.vipsing.widget.sidebar.SideBar;

import app.presenter.CountryCodePresenter;
import app.rx.ApiRequester;

import java.util.ArrayList;

/**
 * 国家编码选择
 */
public class CountryCodeActivity extends BaseActivity implements CountryCodeAdapter.OnCountrySelectListener {

    public CountryCodeAdapter adapter;
    public ArrayList<CountriesModel.Country> countries;

    @BindView(R.id.contact_member)
    public RecyclerView recyclerView;
    @BindView(R.id.contact_sidebar)
    public SideBar contact_sidebar;

    /**
     * 选中返回
     */
    @Override
    public void onCountrySelected(CountriesModel.Country code) {

        // The key "countrycode" must match the key LoginActivity reads. RESULT_OK is the only
        // result code that caller acts on.
        Intent data = new Intent();
        data.putExtra("countrycode", code.code);
        setResult(Activity.RESULT_OK, data);
        // Finishing right after setResult is what delivers this intent back to the caller.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_countrycode;
    }

    @Override
    public void initView() {
        //右边字母边栏
        contact_sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
            }
        });
    }

    @Override
    public ApiRequester createPresenter() {
        // The presenter receives this activity so it can call back into the screen.
        return new CountryCodePresenter(this);
    }

    @Override
    public void initData() {


        // A RecyclerView lays out nothing until it has a layout manager; this one stacks rows top
        // to bottom.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

}
