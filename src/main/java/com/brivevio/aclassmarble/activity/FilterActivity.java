/*
 * Collects filter values for the product list and passes them on through shared Constants fields.
 * onCreate resets the shared location selection and wires the back, location and filter controls.
 * Tapping the location field opens a dialog that starts a location request on every open. The list
 * arrives through getLocationData, and code 1 in onResponseCompleted fills the dialog's recycler.
 * Save copies Constants.checkedLocName into the field, and the filter button copies the name,
 * location ids, TSF and thickness into Constants before opening ProductActivity and finishing.
 */
package com.brivevio.aclassmarble.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.adapter.RecyclerAdapterSelectLoc;
import com.brivevio.aclassmarble.api.ApiManager;
import com.brivevio.aclassmarble.api.FailureCodes;
import com.brivevio.aclassmarble.api.ResponseProgressListner;
import com.brivevio.aclassmarble.listner.LocationListListner;
import com.brivevio.aclassmarble.model.apiModel.location.LocationData;
import com.brivevio.aclassmarble.util.Constants;
import com.brivevio.aclassmarble.util.RegularFontEditText;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends AppCompatActivity implements ResponseProgressListner,LocationListListner {

    @BindView(R.id.backFilter)
    RelativeLayout backFilter;
    @BindView(R.id.filterButton)
    RelativeLayout filterButton;
    @BindView(R.id.marbleName)
    RegularFontEditText marbleName;
    @BindView(R.id.selectLocationSpinner)
    Spinner selectLocationSpinner;
    @BindView(R.id.selectMultiLocationFilter)
    RegularFontEditText selectMultiLocationFilter;
    @BindView(R.id.slabThickness_et)
    RegularFontEditText slabThickness_et;
    @BindView(R.id.tsf_et)
    RegularFontEditText tsf_et;

    String filterLoc;
    /**
     * Created once in onCreate and reused to inflate every dialog.
     */
    LayoutInflater layoutInflater;
    /**
     * Reassigned on every dialog open. The response handler fills whichever recycler was assigned
     * most recently.
     */
    private RecyclerView selectLocationRecycler;
    /**
     * getLocationData replaces this list whole. The adapter gets the list held at the moment code
     * 1 arrives.
     */
    private List<LocationData> locationDataList = new ArrayList<>();
    private RecyclerAdapterSelectLoc recyclerAdapterSelectLoc;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        // Keeps the keyboard hidden when the screen opens, even though it starts with editable
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        layoutInflater = LayoutInflater.from(this);
        // The location field starts empty, so no locations ticked on an earlier filter screen
        // may narrow this one's list.
        Constants.checkedLocList = "";
        Constants.checkedLocName = "";
        backFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        selectMultiLocationFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLocationDialog();
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Values are copied exactly as typed into shared fields, with no trimming or
                // checking. An empty field becomes an empty string.
                Constants.marbleNameSearch = marbleName.getText().toString();
                // The ids of the locations ticked in the dialog, comma-joined.
                Constants.marbleLocationSearch = Constants.checkedLocList;
                Constants.marbleTSFSearch = tsf_et.getText().toString();
                Constants.marbleThicknessSearch = slabThickness_et.getText().toString();
                // This screen finishes after starting the product list, so Back from there does
                // not return here.
                Intent filter = new Intent(FilterActivity.this,ProductActivity.class);
                startActivity(filter);
                finish();
            }
        });
    }

    private void locationApi() {
        ApiManager.getLocationList(FilterActivity.this,FilterActivity.this,this);

    }
    private void openLocationDialog() {
        // A fresh layout, and with it a fresh recycler, is inflated on every tap.
        View subView = layoutInflater.inflate(R.layout.multi_location_dialog, null, false);

        // Save gets a null listener here only so that the button is created. Its real handler is
        // attached once the dialog is showing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(subView).setTitle("Select Location").setPositiveButton("Save", null).setNegativeButton("Cancel", null);
        final AlertDialog dialog = builder.create();

        // The request starts on every open, before this dialog's recycler is looked up and
        // configured below.
        locationApi();

        selectLocationRecycler = subView.findViewById(R.id.selectLocationRecycler);
        selectLocationRecycler.setHasFixedSize(true);
        selectLocationRecycler.setFocusable(false);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        selectLocationRecycler.setLayoutManager(verticalLayoutManager);
        selectLocationRecycler.setItemAnimator(new DefaultItemAnimator());
        selectLocationRecycler.setNestedScrollingEnabled(false);



        // getButton returns the dialog's buttons only after show(), so the Save handler is
        // attached from the show callback.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

                // Replacing the button's own click listener also drops the dialog's automatic
                // dismiss, hence the explicit dismiss below. Cancel keeps the default behaviour
                // and leaves the field text unchanged.
                b.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Save Data
                        selectMultiLocationFilter.setText(Constants.checkedLocName);
                        dialog.dismiss();
                    }
                });


            }
        });

        dialog.show();
    }

    @Override
    public void onResponseInProgress() {

    }

    @Override
    public void onResponseCompleted(Object response) {
        if (response instanceof Integer) {
            int responseCode = (int) response;
            // Only code 1 is handled. Any other code, or a failure, leaves the dialog's list
            // without an adapter.
            switch (responseCode) {
                case 1:
                    recyclerAdapterSelectLoc = new RecyclerAdapterSelectLoc(FilterActivity.this, locationDataList);
                    selectLocationRecycler.setAdapter(recyclerAdapterSelectLoc);
                    recyclerAdapterSelectLoc.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onResponseFailed(FailureCodes failureCodes) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the slide-down animation in place of the default exit transition.
        overridePendingTransition(R.anim.slide_down_in, R.anim.slide_down_out);
        finish();
    }

    @Override
    public void getLocationData(List<LocationData> list) {
        // Only a call made before code 1 arrives reaches the adapter built in onResponseCompleted.
        locationDataList = list;
    }
}
