/*
 * Shows a product-name search box whose suggestions come from a server request, then passes the
 * chosen name on. onCreate binds the views, starts the request through ApiManager and wires the
 * back, list and done controls. The data arrives through getAutoSearchData, and
 * onResponseCompleted with code 3 attaches an adapter over that list. A picked suggestion is kept
 * in the shared Constants.autoProductName. The done control then either opens AddProductActivity
 * or returns the name to the caller, depending on the "from" extra.
 */
package com.brivevio.aclassmarble.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.adapter.AutoCompleteSearchAdapter;
import com.brivevio.aclassmarble.api.ApiManager;
import com.brivevio.aclassmarble.api.FailureCodes;
import com.brivevio.aclassmarble.api.ResponseProgressListner;
import com.brivevio.aclassmarble.listner.AutoSearchListner;
import com.brivevio.aclassmarble.model.apiModel.autoSearch.SearchData;
import com.brivevio.aclassmarble.util.Constants;

import java.util.ArrayList;
import java.util.List;

public class AutoSearchActivity extends AppCompatActivity implements ResponseProgressListner, AutoSearchListner {

    @BindView(R.id.backFromAuto)
    RelativeLayout backFromAuto;
    @BindView(R.id.searchAutoComplete)
    AutoCompleteTextView searchAutoComplete;
    @BindView(R.id.doneImage)
    RelativeLayout doneImage;
    /**
     * getAutoSearchData replaces this list rather than filling it. The adapter receives whatever
     * list the field holds at the moment code 3 arrives.
     */
    private List<SearchData> searchDataList = new ArrayList<>();
    private AutoCompleteSearchAdapter autoCompleteSearchAdapter;
    private String flow;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_search);
        ButterKnife.bind(this);
        backFromAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The request is started before the list adapter exists; the adapter is built only when
        // the response callback reports code 3.
        autoSearchProductApi();
        searchAutoComplete.setOnItemClickListener(onItemClickListener);
        // AutoCompleteTextView treats any threshold below 1 as 1, so suggestions appear after the
        // first typed character.
        searchAutoComplete.setThreshold(0);
        // Read after the listeners are set but before any tap can happen. Only "add" and "edit"
        // give the done control an effect.
        flow = getIntent().getStringExtra("from");
        doneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(flow.equals("add")) {
                    // In the add flow this activity is not finished, so it stays on the back stack
                    // beneath the add screen.
                    Intent add = new Intent(AutoSearchActivity.this, AddProductActivity.class);
                    startActivity(add);
                }else if(flow.equals("edit")) {
                    // In the edit flow the name picked last goes back to the caller under the
                    // "result" extra with RESULT_OK, and this screen closes.
                    Intent result = new Intent();
                    result.putExtra("result", Constants.autoProductName);
                    setResult(RESULT_OK, result);
                    finish();
                }
            }
        });
    }
    private void autoSearchProductApi() {
        ApiManager.getAutoSearch(AutoSearchActivity.this,AutoSearchActivity.this,this);
    }
    @Override
    public void onResponseInProgress() {

    }

    @Override
    public void onResponseCompleted(Object response) {
        if (response instanceof Integer) {
            // Only code 3 is handled. Any other code, or a failure, leaves the box without an
            // adapter, so no suggestions are shown.
            switch ((Integer) response) {
                case 3:
                    autoCompleteSearchAdapter = new AutoCompleteSearchAdapter(this, searchDataList);
                    searchAutoComplete.setAdapter(autoCompleteSearchAdapter);
                    break;
            }
        }
    }

    @Override
    public void onResponseFailed(FailureCodes failureCodes) {

    }
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
            // Stores the item's string form, not its position, in shared state that the done
            // handler reads later.
            Constants.autoProductName = String.valueOf(parent.getItemAtPosition(position));
            // The done control is made visible only once a suggestion has been picked.
            doneImage.setVisibility(View.VISIBLE);
        }

    };

    @Override
    public void getAutoSearchData(List<SearchData> list) {
        // Only a call made before the code 3 notice reaches the adapter. A later call changes this
        // field but not the adapter already set.
        searchDataList = list;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
