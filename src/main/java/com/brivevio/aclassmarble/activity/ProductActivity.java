/*
 * Lists products matching the saved search criteria, fetching them from the API in pages of 30 as
 * the user scrolls to the bottom. onCreate reads the criteria from Constants, requests the first
 * page and wires up the list and the filter, back and admin-only add buttons. ApiManager reports
 * back through the listener methods: getTotalProduct stores the total and getFilterData appends
 * rows to the list the adapter shows. onResponseCompleted or onResponseFailed then closes the
 * progress dialog and clears isLoading. The scroll listener asks for the next offset only while no
 * request is pending and rows remain.
 */
package com.brivevio.aclassmarble.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.adapter.RecyclerAdapterProduct;
import com.brivevio.aclassmarble.api.ApiManager;
import com.brivevio.aclassmarble.api.FailureCodes;
import com.brivevio.aclassmarble.api.ResponseProgressListner;
import com.brivevio.aclassmarble.listner.FilterListListner;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterData;
import com.brivevio.aclassmarble.util.Constants;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;
import com.brivevio.aclassmarble.util.UserPref;

import java.util.ArrayList;
import java.util.List;

public class ProductActivity extends AppCompatActivity implements ResponseProgressListner, FilterListListner {

    @BindView(R.id.productRecyclerView)
    RecyclerView productRecyclerView;

    @BindView(R.id.backProduct)
    RelativeLayout backProduct;
    @BindView(R.id.filterLayout)
    RelativeLayout filterLayout;

    @BindView(R.id.addProductLayout)
    RelativeLayout addProductLayout;


    @BindView(R.id.noProductsText)
    RegularFontBoldTextView noProductsText;


    /**
     * Search criteria, copied once from Constants in onCreate and sent unchanged with every page
     * request.
     */
    String slabThickness, filterLoc, marbleName, tsf;

    private ProgressDialog progressDialog;
    private RecyclerAdapterProduct recyclerAdapterProduct;
    private LinearLayoutManager layoutManager;


    /**
     * Offset of the last page requested, stepping by 30; it is sent to the API as a string.
     */
    private int pageCount = 0;
    private List<FilterData> filterDataList = new ArrayList<>();
    /**
     * Given to the adapter, so it gathers every page received; the adapter shows new rows once
     * notifyDataSetChanged runs.
     */
    private List<FilterData> updatedData = new ArrayList<>();
    /**
     * Total count, kept as received and parsed only when the bottom of the list is reached.
     */
    private String totalProduct;
    /**
     * True from each request until its success or failure callback, which blocks further page
     * requests in the meantime.
     */
    private boolean isLoading;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);


        backProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Clears the shared static autoProductName each time this screen is created.
        Constants.autoProductName = "";

        marbleName = Constants.marbleNameSearch;
        filterLoc = Constants.marbleLocationSearch;
        tsf = Constants.marbleTSFSearch;
        slabThickness = Constants.marbleThicknessSearch;


        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Products...");
        progressDialog.show();


        productListApi();


        // The add-product button is shown only for a user type equal to "admin" in any letter
        // case.
        if (UserPref.getUserType(ProductActivity.this).toLowerCase().equals("admin")) {
            addProductLayout.setVisibility(View.VISIBLE);
        } else {
            addProductLayout.setVisibility(View.GONE);
        }

        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the filter screen with a slide-up transition; this screen reads the search
                // criteria only in onCreate.
                startActivity(new Intent(ProductActivity.this, FilterActivity.class));
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        addProductLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the shared static hold strings and quantity totals each time the
                // add-product screen is opened.
                Constants.holdQtyStr = "";
                Constants.holdByStr = "";
                startActivity(new Intent(ProductActivity.this, AddProductActivity.class));
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

                Constants.totalQuantityToChk = 0;
                Constants.totalQtyAdd = 0;
            }
        });


        productRecyclerView.setHasFixedSize(true);
        productRecyclerView.setFocusable(false);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        productRecyclerView.setLayoutManager(layoutManager);
        productRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is given updatedData, the same list that getFilterData appends to.
        recyclerAdapterProduct = new RecyclerAdapterProduct(this, updatedData);
        productRecyclerView.setAdapter(recyclerAdapterProduct);


        productRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Fires on every scroll event while the last item is fully visible; while a page is
                // still on its way the events are ignored, so one bottom reach sends one request.
                if (!isLoading && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    //scrolled to bottom

                    int totalProd = Integer.parseInt(totalProduct);

                    // pageCount is the offset of the last page asked for; a next page is asked for
                    // only while it holds rows: with 70 products, requests go out at 0, 30 and 60,
                    // and the next time the end is reached the toast shows.
                    if (pageCount + 30 < totalProd) {
                        // The offset moves before the call so that productListApi sends it;
                        // onResponseFailed moves it back when rows are already shown.
                        progressDialog.show();
                        pageCount = pageCount + 30;
                        productListApi();

                    } else {

                        Toast.makeText(ProductActivity.this, "No more products", Toast.LENGTH_SHORT).show();

                    }
                }
            }
        });

    }


    private void productListApi() {

        // Set before the call so that scroll events arriving meanwhile send no duplicate request.
        isLoading = true;
        ApiManager.getProductListFilter(ProductActivity.this, marbleName, filterLoc,
                tsf, slabThickness, String.valueOf(pageCount), ProductActivity.this, ProductActivity.this);
    }

    /**************************************** Back pressed event handle  ******************************************************/
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onResponseInProgress() {


    }

    @Override
    public void onResponseCompleted(Object response) {

        progressDialog.cancel();
        isLoading = false;

        // Redraws the list from updatedData, which holds every page received so far.
        recyclerAdapterProduct.notifyDataSetChanged();
    }

    @Override
    public void onResponseFailed(FailureCodes failureCode) {
        progressDialog.cancel();
        isLoading = false;
        // The empty message shows only when no page has loaded rows; a later page that failed is
        // asked for again at the next bottom reach.
        if (updatedData.isEmpty()) {
            noProductsText.setVisibility(View.VISIBLE);
        } else {
            pageCount = pageCount - 30;
        }
    }


    @Override
    public void getTotalProduct(String totalProduct) {

        this.totalProduct = totalProduct;
    }


    @Override
    public void getFilterData(List<FilterData> filterDataList) {
        updatedData.addAll(filterDataList);


        // Keeps only the latest batch, while updatedData accumulates all batches.
        this.filterDataList = filterDataList;
    }
}
