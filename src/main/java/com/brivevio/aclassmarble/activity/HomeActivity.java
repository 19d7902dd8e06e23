package com.brivevio.aclassmarble.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.adapter.MainPagerAdapter;
import com.brivevio.aclassmarble.adapter.RecyclerAdapterCollectionHome;
import com.brivevio.aclassmarble.api.ApiManager;
import com.brivevio.aclassmarble.api.FailureCodes;
import com.brivevio.aclassmarble.api.ResponseProgressListner;
import com.brivevio.aclassmarble.listner.SliderImageListner;
import com.brivevio.aclassmarble.model.CollectionHomeModel;
import com.brivevio.aclassmarble.model.apiModel.sliderImage.SliderImageData;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;
import com.brivevio.aclassmarble.util.UserPref;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: slider of server images, grid of collections leading to the product list, the two
 * brochures, and (admins only) the search entry leading to the add screen.
 */
public class HomeActivity extends AppCompatActivity implements ResponseProgressListner, SliderImageListner {

    @BindView(R.id.homeViewPager)
    ViewPager homeViewPager;
    @BindView(R.id.searchLayout)
    RelativeLayout searchLayout;
    @BindView(R.id.collectionRecycler)
    RecyclerView collectionRecycler;
    @BindView(R.id.marbleBrochure)
    RegularFontBoldTextView marbleBrochure;
    @BindView(R.id.fiandreBrochure)
    RegularFontBoldTextView fiandreBrochure;

    private ProgressDialog progressDialog;
    private MainPagerAdapter mainPagerAdapter;
    private RecyclerAdapterCollectionHome recyclerAdapterCollectionHome;
    /**
     * getImageData replaces this list as a whole instead of filling it in place.
     */
    private List<SliderImageData> sliderImageDataList = new ArrayList<>();
    private List<CollectionHomeModel> collectionHomeModelList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        // One dialog serves the whole screen. The slider request callbacks show and dismiss it,
        // and onDestroy dismisses it again if it is still up.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");

        // Same check as the add button of ProductActivity: the search entry leads to the add
        // screen, so only an "admin" user, in any letter case, sees it.
        if (UserPref.getUserType(HomeActivity.this).toLowerCase().equals("admin")) {
            searchLayout.setVisibility(View.VISIBLE);
        } else {
            searchLayout.setVisibility(View.GONE);
        }

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent search = new Intent(HomeActivity.this, AutoSearchActivity.class);
                // The search screen is opened with "from" set to "add", the only value sent from
                // here.
                search.putExtra("from", "add");
                startActivity(search);
                // Replaces the default transition with the slide-up pair, so it has to follow
                // startActivity.
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        marbleBrochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrochure("marblePdf");
            }
        });

        fiandreBrochure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openBrochure("fiandrePdf");
            }
        });

        // Insertion order is the grid order, two per row: Marble and Granite on the first row,
        // Onyx and Quartzite on the second.
        collectionHomeModelList.add(new CollectionHomeModel(R.drawable.collection_marble, "Marble"));
        collectionHomeModelList.add(new CollectionHomeModel(R.drawable.collection_granite, "Granite"));
        collectionHomeModelList.add(new CollectionHomeModel(R.drawable.collection_onyx, "Onyx"));
        collectionHomeModelList.add(new CollectionHomeModel(R.drawable.collection_quartzite, "Quartzite"));

        // setHasFixedSize holds because the list is filled once above and never changed
        // afterwards.
        collectionRecycler.setHasFixedSize(true);
        collectionRecycler.setFocusable(false);
        collectionRecycler.setNestedScrollingEnabled(false);
        collectionRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        collectionRecycler.setItemAnimator(new DefaultItemAnimator());
        // The adapter opens the product list itself, with the search filters cleared.
        recyclerAdapterCollectionHome = new RecyclerAdapterCollectionHome(this, collectionHomeModelList);
        collectionRecycler.setAdapter(recyclerAdapterCollectionHome);

        // The request starts last, once every view is set up, because its callbacks use the dialog
        // and the pager.
        sliderApi();
    }

    private void sliderApi() {
        // This activity is passed as context, progress listener and image listener alike.
        ApiManager.getSliderImage(HomeActivity.this, HomeActivity.this, HomeActivity.this);
    }

    /**
     * Opens PdfActivity on one of its two known keys, "marblePdf" or "fiandrePdf".
     */
    private void openBrochure(String pdfKey) {
        Intent pdf = new Intent(HomeActivity.this, PdfActivity.class);
        pdf.putExtra("pdf", pdfKey);
        startActivity(pdf);
        // PdfActivity starts a fresh home screen when it is left, so this one is closed.
        finish();
    }

    @Override
    public void onResponseInProgress() {
        // Called only when the request really goes out, so a missing network shows no dialog.
        progressDialog.show();
    }

    @Override
    public void onResponseCompleted(Object response) {
        progressDialog.dismiss();
        // getImageData has already stored the list before this callback.
        mainPagerAdapter = new MainPagerAdapter(HomeActivity.this, sliderImageDataList);
        homeViewPager.setAdapter(mainPagerAdapter);
    }

    @Override
    public void onResponseFailed(FailureCodes failureCodes) {
        progressDialog.dismiss();
        // The rest of the home screen works without the slider, so only a message is shown.
        Toast.makeText(HomeActivity.this, "Could not load images", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // The screen is finished while a brochure opens, possibly with the slider still loading.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void getImageData(List<SliderImageData> list) {
        // MainPagerAdapter cannot count a null list, so a missing "data" key gives an empty one.
        sliderImageDataList = (list != null) ? list : new ArrayList<SliderImageData>();
    }
}
