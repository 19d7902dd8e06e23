/*
 * Shows one marble product whose details arrive as extras on the launching Intent: its text
 * fields, a pager of product images, a pager of bookmatch images and a list of holds. onCreate
 * reads every extra into fields first, then hides sections whose lists are empty and wires the
 * buttons, so each click handler reads those fields. Sharing loads the first image or first
 * bookmatch image with Picasso into a Target, which saves a PNG and sends it through an
 * ACTION_SEND chooser. Downloading hands the URL to DownloadManager from an AsyncTask. Admins also
 * get edit, which forwards the same extras to EditProductActivity, and delete, which confirms and
 * then calls the REST delete endpoint.
 */
package com.brivevio.aclassmarble.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rd.PageIndicatorView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.adapter.BookPagerAdapter;
import com.brivevio.aclassmarble.adapter.ProductPagerAdapter;
import com.brivevio.aclassmarble.adapter.RecyclerAdapterHoldDetail;
import com.brivevio.aclassmarble.api.RestManager;
import com.brivevio.aclassmarble.model.apiModel.AddProduct;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterBookmatch;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterHold;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterImages;
import com.brivevio.aclassmarble.util.Constants;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;
import com.brivevio.aclassmarble.util.RegularFontTextView;
import com.brivevio.aclassmarble.util.UserPref;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailActivity extends AppCompatActivity {

    /**
     * The views below are injected by ButterKnife.bind in onCreate, so they are null until that
     * call has run.
     */
    @BindView(R.id.productNameDetail)
    RegularFontTextView productNameDetail;
    @BindView(R.id.productTotalQtyDetail)
    RegularFontTextView productTotalQtyDetail;
    @BindView(R.id.productPerSlabSqFtDetail)
    RegularFontTextView productPerSlabSqFtDetail;
    @BindView(R.id.productSlabDetail)
    RegularFontTextView productSlabDetail;
    @BindView(R.id.productQtyDetail)
    RegularFontTextView productQtyDetail;
    @BindView(R.id.productThicknessDetail)
    RegularFontTextView productThicknessDetail;
    @BindView(R.id.productLotDetail)
    RegularFontTextView productLotDetail;
    @BindView(R.id.productLocationDetail)
    RegularFontTextView productLocationDetail;
    @BindView(R.id.productBoxDetail)
    RegularFontTextView productBoxDetail;
    @BindView(R.id.pageIndicatorViewProductImage)
    PageIndicatorView pageIndicatorViewProductImage;
    @BindView(R.id.viewPagerProductImage)
    ViewPager viewPagerProductImage;
    @BindView(R.id.pageIndicatorViewProductBook)
    PageIndicatorView pageIndicatorViewProductBook;
    @BindView(R.id.viewPagerProductBook)
    ViewPager viewPagerProductBook;
    @BindView(R.id.backProductDetail)
    RelativeLayout backProductDetail;
    @BindView(R.id.holdRecyclerDetail)
    RecyclerView holdRecyclerDetail;
    @BindView(R.id.editProduct)
    RegularFontTextView editProduct;
    @BindView(R.id.downloadImage)
    RegularFontBoldTextView downloadImage;
    @BindView(R.id.downloadBook)
    RegularFontBoldTextView downloadBook;
    @BindView(R.id.shareImageUrl)
    ImageView shareImageUrl;
    @BindView(R.id.shareImageUrlBook)
    ImageView shareImageUrlBook;
    @BindView(R.id.shareProduct)
    RelativeLayout shareProduct;
    @BindView(R.id.staticBookMatchText)
    RegularFontTextView staticBookMatchText;
    @BindView(R.id.bookMatchPagerLay)
    RelativeLayout bookMatchPagerLay;
    @BindView(R.id.shareBook)
    RegularFontBoldTextView shareBook;
    @BindView(R.id.deleteProduct)
    RegularFontTextView deleteProduct;
    @BindView(R.id.downloadShareLay)
    RelativeLayout downloadShareLay;
    @BindView(R.id.bookDownloadLay)
    RelativeLayout bookDownloadLay;
    @BindView(R.id.downloadImage_web)
    RegularFontBoldTextView downloadImage_web;
    @BindView(R.id.downloadBook_web)
    RegularFontBoldTextView downloadBook_web;
    @BindView(R.id.productDetView1)
    View productDetView1;
    @BindView(R.id.productDetView2)
    View productDetView2;
    @BindView(R.id.productDetLinLay)
    LinearLayout productDetLinLay;

    /**
     * Adapters built in onCreate over the three lists received from the Intent.
     */
    private ProductPagerAdapter productPagerAdapter;
    private BookPagerAdapter bookPagerAdapter;
    private RecyclerAdapterHoldDetail recyclerAdapterHoldDetail;
    /**
     * Product text values, read from Intent extras of the same key names in onCreate and reused by
     * the labels, the share text and toEdit.
     */
    private String productID,productName,location,quantity,slabLength,slabHeight,perslabTotal,totalQuantity,thikness,yardNo,boxNo,lotNo,sequence;
    /**
     * Start as empty lists, but onCreate replaces them with the lists carried by the Intent under
     * the keys hold, image and bookmatch.
     */
    private List<FilterImages> filterImagesList = new ArrayList<>();
    private List<FilterBookmatch> filterBookmatchList = new ArrayList<>();
    private List<FilterHold> filterHoldList = new ArrayList<>();
    /**
     * Shared by both share buttons. A click creates and shows it; getLocalBitmapUri,
     * getLocalBitmapUriBook or onBitmapFailed later dismisses it, so those callbacks rely on a
     * click having set it first.
     */
    private ProgressDialog progressDialog;
    /**
     * URLs of the first product image and the first bookmatch image. bookURI stays null when there
     * is no bookmatch.
     */
    String imageURI, bookURI;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);

        backProductDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Resets the shared static counter Constants.totalQtyAdd to zero each time this screen is
        // created.
        Constants.totalQtyAdd = 0;

        // The user type is lower-cased before the comparison, so "Admin" or "ADMIN" also shows the
        // edit and delete controls.
        if(UserPref.getUserType(ProductDetailActivity.this).toLowerCase().equals("admin")){
            editProduct.setVisibility(View.VISIBLE);
            deleteProduct.setVisibility(View.VISIBLE);
        }else{
            editProduct.setVisibility(View.GONE);
            deleteProduct.setVisibility(View.GONE);
        }

        // Each value is read into a field here, before any view is filled or any listener can run.
        if(getIntent() != null){
            productID = getIntent().getStringExtra("productID");
            productName = getIntent().getStringExtra("productName");
            location = getIntent().getStringExtra("location");
            quantity = getIntent().getStringExtra("quantity");
            slabLength = getIntent().getStringExtra("slabLength");
            slabHeight = getIntent().getStringExtra("slabHeight");
            perslabTotal = getIntent().getStringExtra("perslabTotal");
            totalQuantity = getIntent().getStringExtra("totalQuantity");
            thikness = getIntent().getStringExtra("thikness");
            yardNo = getIntent().getStringExtra("yardNo");
            boxNo = getIntent().getStringExtra("boxNo");
            lotNo = getIntent().getStringExtra("lotNo");
            sequence = getIntent().getStringExtra("sequence");
            filterHoldList = getIntent().getParcelableArrayListExtra("hold");
            filterImagesList = getIntent().getParcelableArrayListExtra("image");
            filterBookmatchList = getIntent().getParcelableArrayListExtra("bookmatch");
        }

        // The first image is the one used for web viewing, downloading and sharing. With no
        // image, imageURI stays null and those controls are hidden.
        if(!filterImagesList.isEmpty()){
            imageURI = filterImagesList.get(0).getImageURL();
        }else{
            downloadImage.setVisibility(View.GONE);
            downloadImage_web.setVisibility(View.GONE);
            shareProduct.setVisibility(View.GONE);
        }
        // Unlike the image list, the bookmatch list is checked for null before use.
        if(filterBookmatchList != null && !filterBookmatchList.isEmpty() && filterBookmatchList.size() != 0){
            bookURI = filterBookmatchList.get(0).getImageURL();
        }

        // Opens the first image URL with ACTION_VIEW, so whichever app handles that URL shows it,
        // typically a browser.
        downloadImage_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(imageURI));
                startActivity(intent);
            }
        });

        downloadBook_web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(bookURI));
                startActivity(intent);
            }
        });

        // Receives the bitmap Picasso loads for shareImage. On success it saves the bitmap to a
        // file and opens a share chooser with the image and a text summary of the product.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("image/*");
                // Lets the receiving app read the content URI that FileProvider returns.
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri bmpUri = getLocalBitmapUri(bitmap, ProductDetailActivity.this);
                // The summary is built from the Intent values, e.g. "Size :- 120 x 70" for
                // slabLength 120 and slabHeight 70.
                i.putExtra(Intent.EXTRA_TEXT, "Marble Name :- "+productName+"\nSize :- "+slabLength+" x "+slabHeight+"\nNo. of Slabs :- "+quantity+"" +
                        "\nThickness :- "+thikness+"\nLot No. :- "+lotNo+"\nTotal Quantity :- "+totalQuantity);
                i.putExtra(Intent.EXTRA_STREAM, bmpUri);
                startActivity(Intent.createChooser(i, "Share Image"));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Log.v("", "");
                // A failed load must close the dialog opened by the share click, or it would stay
                // on screen.
                progressDialog.dismiss();
                Toast.makeText(ProductDetailActivity.this, "Try Again !", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                Log.v("", "");
            }
        };
        // Picasso keeps only a weak reference to a Target, so storing it as the view's tag keeps
        // it alive until the load finishes.
        shareImageUrl.setTag(target);

        // Same flow as target, but used for the bookmatch image, with a "BookMatch" line added at
        // the top of the share text.
        Target targetBook = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("image/*");
                i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri bmpUri = getLocalBitmapUriBook(bitmap, ProductDetailActivity.this);
                i.putExtra(Intent.EXTRA_TEXT, "BookMatch"+"\nMarble Name :- "+productName+"\nSize :- "+slabLength+" x "+slabHeight+"\nNo. of Slabs :- "+quantity+"" +
                        "\nThickness :- "+thikness+"\nLot No. :- "+lotNo+"\nTotal Quantity :- "+totalQuantity);
                i.putExtra(Intent.EXTRA_STREAM, bmpUri);
                startActivity(Intent.createChooser(i, "Share Image"));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                Log.v("", "");
                progressDialog.dismiss();
                Toast.makeText(ProductDetailActivity.this, "Try Again !", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                Log.v("", "");
            }
        };
        // Stored as a tag for the same reason as target above.
        shareImageUrlBook.setTag(targetBook);

        // With no holds, the hold list layout and the two divider views around it are hidden.
        if(filterHoldList.size() == 0){
            productDetLinLay.setVisibility(View.GONE);
            productDetView1.setVisibility(View.GONE);
            productDetView2.setVisibility(View.GONE);
        }

        productNameDetail.setText(productName);
        productLotDetail.setText(lotNo);
        productLocationDetail.setText(location);
        productQtyDetail.setText(quantity);
        // Shows the slab size as length X height, e.g. "120 X 70".
        productSlabDetail.setText(slabLength+" X "+slabHeight);
        productPerSlabSqFtDetail.setText(perslabTotal);
        productTotalQtyDetail.setText(totalQuantity);
        productThicknessDetail.setText(thikness);
        // Joins four values with slashes, e.g. location A, yard 2, box 5, sequence 3 gives
        // "A/2/5/3".
        productBoxDetail.setText(location+"/"+yardNo+"/"+boxNo+"/"+sequence);

        // The indicator gets one dot per image and follows the pager through onPageSelected below.
        pageIndicatorViewProductImage.setCount(filterImagesList.size());
        productPagerAdapter = new ProductPagerAdapter(ProductDetailActivity.this,filterImagesList);
        viewPagerProductImage.setAdapter(productPagerAdapter);
        productPagerAdapter.notifyDataSetChanged();
        viewPagerProductImage.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                // Fades pages by distance from the centre: position 0 gives alpha |0-1| = 1,
                // position ±0.5 gives 0.5, and position ±1 gives 0.
                page.setAlpha(Math.abs(Math.abs(position) - 1));
            }
        });
        viewPagerProductImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                pageIndicatorViewProductImage.setSelection(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With no bookmatch images, the pager, its heading and both bookmatch download/share
        // layouts are hidden. The adapter is still set, with zero pages.
        if(filterBookmatchList.size() == 0){
            bookMatchPagerLay.setVisibility(View.GONE);
            staticBookMatchText.setVisibility(View.GONE);
            downloadShareLay.setVisibility(View.GONE);
            bookDownloadLay.setVisibility(View.GONE);
        }

        pageIndicatorViewProductBook.setCount(filterBookmatchList.size());
        bookPagerAdapter = new BookPagerAdapter(ProductDetailActivity.this,filterBookmatchList);
        viewPagerProductBook.setAdapter(bookPagerAdapter);
        bookPagerAdapter.notifyDataSetChanged();
        viewPagerProductBook.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(@NonNull View page, float position) {
                page.setAlpha(Math.abs(Math.abs(position) - 1));
            }
        });
        viewPagerProductBook.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                pageIndicatorViewProductBook.setSelection(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Nested scrolling is turned off and focus is refused so the list scrolls with the
        // surrounding page instead of on its own.
        holdRecyclerDetail.setHasFixedSize(true);
        holdRecyclerDetail.setFocusable(false);
        recyclerAdapterHoldDetail = new RecyclerAdapterHoldDetail(ProductDetailActivity.this,filterHoldList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(ProductDetailActivity.this,LinearLayoutManager.VERTICAL,false);
        holdRecyclerDetail.setLayoutManager(layoutManager);
        holdRecyclerDetail.setItemAnimator(new DefaultItemAnimator());
        holdRecyclerDetail.setAdapter(recyclerAdapterHoldDetail);
        recyclerAdapterHoldDetail.notifyDataSetChanged();
        holdRecyclerDetail.setNestedScrollingEnabled(false);

        editProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toEdit();
            }
        });

        downloadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is made per click, because an AsyncTask instance can be executed only
                // once.
                new FetchFilesTask().execute(imageURI);
            }
        });

        downloadBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new FetchFilesTask().execute(bookURI);
            }
        });

        // Replaces the VM policy with an empty one; the shared photo itself goes out as a content://
        // URI from the app's FileProvider, which the receiving app may read.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        shareProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is shown before the load starts and is dismissed by the Target
                // callbacks, whether the load succeeds or fails.
                progressDialog = new ProgressDialog(ProductDetailActivity.this);
                progressDialog.setTitle("Processing Image");
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
                shareImage(imageURI, ProductDetailActivity.this, target);
            }
        });

        shareBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog = new ProgressDialog(ProductDetailActivity.this);
                progressDialog.setTitle("Processing Image");
                progressDialog.setMessage("Please Wait...");
                progressDialog.show();
                shareImageBook(bookURI, ProductDetailActivity.this, targetBook);
            }
        });

        deleteProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog();
            }
        });
    }

    /**
     * Starts an asynchronous Picasso load. The result arrives later in target's onBitmapLoaded or
     * onBitmapFailed on the main thread.
     */
    public void shareImage(String imageUrl, Context context, Target target){
        Picasso.get().load(imageUrl).into(target);
    }

    /**
     * Writes the bitmap as a PNG into the app's external Pictures directory under a time-stamped
     * name, then turns the file into a content URI through FileProvider. On an IOException it
     * returns null, and the share goes ahead without an image stream.
     */
    public Uri getLocalBitmapUri(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            // Adding the millisecond time keeps files from successive shares apart; old files are
            // not removed here.
            File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 50 does not change the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.close();
            // The authority is the package name plus ".fileprovider"; getUriForFile throws if no
            // provider with that authority covers this directory.
            bmpUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Dismissed on both the success and the IOException path, since this method is the end of
        // the share click's processing.
        progressDialog.dismiss();
        return bmpUri;
    }

    /**
     * Same as shareImage, used with targetBook for the bookmatch image.
     */
    public void shareImageBook(String imageUrl, Context context, Target target){
        Picasso.get().load(imageUrl).into(target);
    }

    /**
     * Same steps as getLocalBitmapUri, including the "share_image_" name prefix, for the bookmatch
     * bitmap.
     */
    public Uri getLocalBitmapUriBook(Bitmap bmp, Context context) {
        Uri bmpUri = null;
        try {
            File file =  new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 50, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        progressDialog.dismiss();
        return bmpUri;
    }

    /**
     * Forwards the values read in onCreate under the same extra keys, so EditProductActivity
     * receives what this screen was given.
     */
    private void toEdit() {
        Intent intent = new Intent(ProductDetailActivity.this,EditProductActivity.class);
        intent.putExtra("productName",productName);
        intent.putExtra("location",location);
        intent.putExtra("quantity",quantity);
        intent.putExtra("slabLength",slabLength);
        intent.putExtra("slabHeight",slabHeight);
        intent.putExtra("perslabTotal",perslabTotal);
        intent.putExtra("totalQuantity",totalQuantity);
        intent.putExtra("thikness",thikness);
        intent.putExtra("yardNo",yardNo);
        intent.putExtra("boxNo",boxNo);
        intent.putExtra("lotNo",lotNo);
        intent.putExtra("sequence",sequence);
        // The casts hold because the fields hold the ArrayLists read from the Intent, or the
        // initial ArrayLists.
        intent.putParcelableArrayListExtra("hold", (ArrayList<? extends Parcelable>) filterHoldList);
        intent.putParcelableArrayListExtra("image", (ArrayList<? extends Parcelable>) filterImagesList);
        intent.putParcelableArrayListExtra("bookmatch", (ArrayList<? extends Parcelable>) filterBookmatchList);
        startActivity(intent);
    }

    /**
     * Queues a download of the given URL through the system DownloadManager while a progress
     * dialog is shown.
     */
    private class FetchFilesTask extends AsyncTask<String, Void, String> {
        ProgressDialog prgDlg;

        @Override
        protected void onPreExecute() {
            prgDlg = new ProgressDialog(ProductDetailActivity.this);
            prgDlg.setMessage("Downloading Please Wait...");
            prgDlg.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Only the first argument is used; the click handlers pass imageURI or bookURI.
            String urlPath = strings[0];

            String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            // Tries to create a file at this path on external storage; any exception from that is
            // swallowed.
            String mediaFilePath = storagePath + "/aclass/mm.jpg";
            File mediaFile = new File(mediaFilePath);
            try {
                boolean fileCreate = mediaFile.createNewFile();
                if (fileCreate) {
                    mediaFile.createNewFile();
                }
            } catch (Exception e) {
            }


            // DownloadManager performs the transfer in the system service, so this method only
            // builds and queues the request.
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(urlPath);

            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The download may use Wi-Fi or mobile data, but not while roaming.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                    | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle("Marble.jpg");
            request.setDescription("Downloading...");
            // DownloadManager wants a standard public directory type here, not an absolute path.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "aclass/mm.jpg");

            // Only queues the request, so it returns at once, and the dialog closes before the
            // download itself has finished.
            downloadManager.enqueue(request);
            prgDlg.dismiss();
            return null;
        }

        protected void onPostExecute(Bitmap result) {
            prgDlg.dismiss();
        }
    }

    /**
     * Calls finish after the default back handling; deleteAPI also uses this method to close the
     * screen after a successful delete.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Asks for confirmation before deleting. Because the dialog cannot be cancelled, the user must
     * choose Yes, which calls deleteAPI, or No.
     */
    private void deleteDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("Are you sure you want to delete this product?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteAPI();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void deleteAPI(){
        // The dialog cannot be cancelled, so it stays until the request's callback dismisses it.
        final ProgressDialog pd = new ProgressDialog(ProductDetailActivity.this);
        pd.setMessage("Deleting Please Wait...");
        pd.setCancelable(false);
        pd.show();

        // Sends productID to the delete endpoint through Retrofit; the callback runs on the main
        // thread.
        RestManager.getInstance().deleteProductApi(productID).enqueue(new Callback<AddProduct>() {
            @Override
            public void onResponse(Call<AddProduct> call, Response<AddProduct> response) {
                pd.dismiss();
                // Success needs both a parsed body and a status of "200", compared as a string;
                // any other answer shows "Try Again !" and leaves the screen open.
                if(response.body() != null && response.body().getStatus().equals("200")){
                    Toast.makeText(ProductDetailActivity.this, "Product Deleted !", Toast.LENGTH_LONG).show();
                    onBackPressed();
                }else{
                    Toast.makeText(ProductDetailActivity.this, "Try Again !", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AddProduct> call, Throwable t) {
                // Network errors and other failures of the call end up here.
                pd.dismiss();
                Toast.makeText(ProductDetailActivity.this, "Server Not Responding", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
