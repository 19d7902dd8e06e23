/*
 * Lets a user edit one stock product and send the changes to the server. onCreate fills the form
 * from intent extras, starts the location and product-name lookups through ApiManager, and wires
 * the buttons. The lookup callbacks store their lists, and onResponseCompleted then turns those
 * lists into the spinner and the name suggestions. Hold rows come from a dialog, and photos come
 * from the camera or gallery; each photo is scaled, saved to external storage, and its path is
 * kept in Constants. The apply button validates every field, packs a Bundle with the joined hold
 * lists, and calls addProduct, whose success code opens the product list.
 */
package com.brivevio.aclassmarble.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.adapter.AutoCompleteSearchAdapter;
import com.brivevio.aclassmarble.adapter.RecyclerAdapterHold;
import com.brivevio.aclassmarble.api.ApiManager;
import com.brivevio.aclassmarble.api.FailureCodes;
import com.brivevio.aclassmarble.api.ResponseProgressListner;
import com.brivevio.aclassmarble.listner.AutoSearchListner;
import com.brivevio.aclassmarble.listner.LocationListListner;
import com.brivevio.aclassmarble.model.apiModel.autoSearch.SearchData;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterBookmatch;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterHold;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterImages;
import com.brivevio.aclassmarble.model.apiModel.location.LocationData;
import com.brivevio.aclassmarble.util.Constants;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;
import com.brivevio.aclassmarble.util.RegularFontEditText;
import com.brivevio.aclassmarble.util.RegularFontTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own listener for ApiManager, so one instance receives the location list, the
 * auto-search list and the generic completion and failure callbacks.
 */
public class EditProductActivity extends AppCompatActivity implements ResponseProgressListner,LocationListListner,AutoSearchListner {

    @BindView(R.id.backEditProduct)
    RelativeLayout backEditProduct;
    @BindView(R.id.selectLocationEditSpinner)
    Spinner selectLocationEditSpinner;
    @BindView(R.id.entrProductNameEdit)
    AutoCompleteTextView entrProductNameEdit;
    @BindView(R.id.entrProductQtyEdit)
    RegularFontEditText entrProductQtyEdit;
    @BindView(R.id.slabWidthEnterEdit)
    RegularFontEditText slabWidthEnterEdit;
    @BindView(R.id.slabHeightEnterEdit)
    RegularFontEditText slabHeightEnterEdit;
    @BindView(R.id.calculatedSizeEdit)
    RegularFontTextView calculatedSizeEdit;
    @BindView(R.id.doneImage)
    ImageView doneImage;
    @BindView(R.id.holdOrSoldRecycler)
    RecyclerView holdOrSoldRecycler;
    @BindView(R.id.addMoreEdit)
    RegularFontBoldTextView addMoreEdit;
    @BindView(R.id.uploadImageEdit)
    RegularFontBoldTextView uploadImageEdit;
    @BindView(R.id.uploadBookMatchEdit)
    RegularFontBoldTextView uploadBookMatchEdit;
    @BindView(R.id.uploadedImageEdit)
    ImageView uploadedImageEdit;
    @BindView(R.id.uploadedBookmatchEdit)
    ImageView uploadedBookmatchEdit;
    @BindView(R.id.applyChangesProductButton)
    RegularFontBoldTextView applyChangesProductButton;
    @BindView(R.id.entrProductThicknessEdit)
    RegularFontEditText entrProductThicknessEdit;
    @BindView(R.id.entrProductLotEdit)
    RegularFontEditText entrProductLotEdit;
    @BindView(R.id.entrProductYardEdit)
    RegularFontEditText entrProductYardEdit;
    @BindView(R.id.entrProductBoxEdit)
    RegularFontEditText entrProductBoxEdit;
    @BindView(R.id.entrProductSequenceEdit)
    RegularFontEditText entrProductSequenceEdit;

    private Intent pictureActionIntent = null;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery pick.
     */
    protected static final int CAMERA_REQUEST = 0;
    protected static final int GALLERY_PICTURE = 1;
    private String selectedImagePath;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult before the
     * picker is shown.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;
    /**
     * Not assigned anywhere in this class.
     */
    File imageName;
    /**
     * Either "image" or "bookMatch", set by the two upload buttons; onActivityResult and
     * storeImageTosdCard read it to pick the preview and the Constants path to fill.
     */
    private String check;
    private List<LocationData> locationDataList = new ArrayList<>();
    private List<String> locList = new ArrayList<>();
    String contactPreference = "Primary";
    String category = "PROFILE";
    private ProgressDialog progressDialog;
    /**
     * Fields without the Edit suffix hold the values received in the intent, and fields with it
     * hold the trimmed values that verifyFields reads back from the form for sending.
     */
    private String productId,location,productName,productNameEdit,quantity,productQuantityEdit,slabLength,slabLengthEdit,slabHeight,slabHeightEdit;
    private String slabPSFEdit;
    private String slabLocationEdit;
    private String selectedLoc,thikness,lotNo,yardNo,boxNo,sequence,thicknessEdit,lotNoEdit,yardNoEdit,boxNoEdit,sequenceEdit;
    /**
     * The last decoded photo; onActivityResult clears it first, so a failed pick never shows the
     * previous image.
     */
    private Bitmap bitmap;


    /**
     * Replaced in onCreate by the lists carried in the intent; the hold list is the one handed to
     * the recycler adapter.
     */
    private List<FilterHold> filterHoldList= new ArrayList<>();
    private List<FilterImages> filterImagesList= new ArrayList<>();
    private List<FilterBookmatch> filterBookmatchList= new ArrayList<>();
    private RecyclerAdapterHold recyclerAdapterHold;
    private LayoutInflater layoutInflater;

    boolean isfirst=false;
    private List<SearchData> searchDataList= new ArrayList<>();
    private AutoCompleteSearchAdapter autoCompleteSearchAdapter;
    /**
     * Slab dimensions read by the done button, and the per-slab square-foot area derived from
     * them.
     */
    private double width,height,area;
    private String perslabTotal;
    private String totalQuantity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_product);
        ButterKnife.bind(this);
        // The inflater is kept for openDialog, which inflates the hold form on each call.
        layoutInflater = LayoutInflater.from(EditProductActivity.this);
        // The shared counter and hold lists are reset because they live in Constants and would
        // otherwise carry over from an earlier screen, sending another product's holds.
        Constants.totalQuantityToChk=0;
        Constants.holdByEdit.clear();
        Constants.holdQtyEdit.clear();
        backEditProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through this class's onBackPressed, so the search filters are cleared and
                // the product list is reopened.
                onBackPressed();
            }
        });

        if (getIntent()!=null){

            // Every extra is read as a String, even the numeric ones, because each goes straight
            // back into a text field.
            productNameEdit=getIntent().getStringExtra("productName");
            location=getIntent().getStringExtra("location");
            quantity=getIntent().getStringExtra("quantity");
            slabLength=getIntent().getStringExtra("slabLength");
            slabHeight=getIntent().getStringExtra("slabHeight");
            perslabTotal=getIntent().getStringExtra("perslabTotal");
            totalQuantity=getIntent().getStringExtra("totalQuantity");
            thikness=getIntent().getStringExtra("thikness");
            yardNo=getIntent().getStringExtra("yardNo");
            boxNo=getIntent().getStringExtra("boxNo");
            lotNo=getIntent().getStringExtra("lotNo");
            sequence=getIntent().getStringExtra("sequence");

            // These arrays replace the empty lists created with the fields; .size() is called on
            // the image and bookmatch lists right away.
            filterHoldList=getIntent().getParcelableArrayListExtra("hold");
            filterImagesList=getIntent().getParcelableArrayListExtra("image");
            filterBookmatchList=getIntent().getParcelableArrayListExtra("bookmatch");

            // Either list may be empty, so each is checked before its first entry is shown.
            if (filterImagesList.size()!=0){
                Glide.with(this).load(filterImagesList.get(0).getImageURL()).into(uploadedImageEdit);
            }

            if (filterBookmatchList.size()!=0){
                Glide.with(this).load(filterBookmatchList.get(0).getImageURL()).into(uploadedBookmatchEdit);
            }

        }

        entrProductNameEdit.setText(productNameEdit);
        entrProductQtyEdit.setText(quantity);
        slabWidthEnterEdit.setText(slabLength);
        slabHeightEnterEdit.setText(slabHeight);
        // Shows the per-slab total sent by the caller until the done button recomputes it from the
        // entered dimensions.
        calculatedSizeEdit.setText("Per Slab Sq. Ft. = "+perslabTotal);

        doneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If either dimension is blank, both fields get an error and the label keeps its
                // previous text.
                calculatedSizeEdit.setVisibility(View.VISIBLE);
                if (slabWidthEnterEdit.getText().toString().isEmpty()||slabHeightEnterEdit.getText().toString().isEmpty()){
                    slabWidthEnterEdit.setError("Enter width");
                    slabHeightEnterEdit.setError("Enter Height");
                }else {
                    // Example: width 300 and height 180 give 54000 / 929 ≈ 58.127, which is shown
                    // as a float.
                    width=Double.parseDouble(slabWidthEnterEdit.getText().toString());
                    height=Double.parseDouble(slabHeightEnterEdit.getText().toString());
                    // 929 square centimetres make one square foot
                    area = (width*height)/929;
                    calculatedSizeEdit.setText("Per Slab Sq. Ft. = "+(float) area);
                }
            }
        });

        entrProductThicknessEdit.setText(thikness);
        entrProductLotEdit.setText(lotNo);
        entrProductYardEdit.setText(yardNo);
        entrProductBoxEdit.setText(boxNo);
        entrProductSequenceEdit.setText(sequence);

        // Cleared so that a submit without a new photo sends empty paths, not a path left over
        // from an earlier screen.
        Constants.addImagePath="";
        Constants.addBookMatchPath="";
        //call location api
        ApiManager.getLocationList(this, EditProductActivity.this, EditProductActivity.this);

        selectLocationEditSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected view may not be laid out yet, so it is null-checked before it is
                // styled.
                View v=    selectLocationEditSpinner.getSelectedView();
                if (v!=null){
                    TextView tx = (TextView) v;
                    tx.setTextColor(Color.BLACK);
                    tx.setTextSize(14);
                    // The position indexes locationDataList, the same list that backs the spinner
                    // adapter built in onResponseCompleted.
                    selectedLoc=locationDataList.get(position).getId();

                }
                }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        holdOrSoldRecycler.setHasFixedSize(false);
        holdOrSoldRecycler.setFocusable(false);
        // The adapter gets the intent's hold list, so rows already on the product appear before
        // any new ones are added.
        recyclerAdapterHold=new RecyclerAdapterHold(this,filterHoldList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(EditProductActivity.this,LinearLayoutManager.VERTICAL,false);
        holdOrSoldRecycler.setLayoutManager(layoutManager);
        holdOrSoldRecycler.setItemAnimator(new DefaultItemAnimator());
        holdOrSoldRecycler.setAdapter(recyclerAdapterHold);
        recyclerAdapterHold.notifyDataSetChanged();
        // Nested scrolling is off so the list scrolls with the surrounding form instead of inside
        // it.
        holdOrSoldRecycler.setNestedScrollingEnabled(false);


        addMoreEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The hold dialog needs the slab count, because openDialog parses it as the upper
                // limit for held quantities.
                if (!entrProductQtyEdit.getText().toString().equals("")&&!entrProductQtyEdit.getText().toString().isEmpty()){

                    openDialog();
                }
                else {

                    entrProductQtyEdit.requestFocus();
                    entrProductQtyEdit.setError("Fill No. of Slabs first");
                    Toast.makeText(EditProductActivity.this, "Please enter no. of slabs", Toast.LENGTH_SHORT).show();
                }
            }
        });

        uploadImageEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check is set after requestPermission returns; it is read only in
                // onActivityResult, which runs after the picker finishes, so the order still
                // works.
                requestPermission();
                check ="image";
            }
        });

        uploadBookMatchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
                check ="bookMatch";
            }
        });


        // Fills searchDataList through getAutoSearchData; code 3 in onResponseCompleted then
        // attaches the suggestion adapter.
        autoSearchProductApi();
        entrProductNameEdit.setOnItemClickListener(onItemClickListener);
        // AutoCompleteTextView treats a threshold below one as one, so suggestions begin after the
        // first typed character.
        entrProductNameEdit.setThreshold(0);


        applyChangesProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                verifyFields();
            }
        });

    }

    /**
     * Asks ApiManager for the product-name suggestions, with this activity receiving both the
     * progress and the data callbacks.
     */
    private void autoSearchProductApi() {
        ApiManager.getAutoSearch(this,EditProductActivity.this,EditProductActivity.this);
    }

    /**
     * Checks the fields in screen order and stops at the first blank one, which gets focus and an
     * error; a field holding only spaces counts as blank because both tests run on the trimmed
     * text.
     */
    private void verifyFields() {
        if (entrProductNameEdit.getText().toString().trim().equals("") && entrProductNameEdit.getText().toString().trim().isEmpty()) {

            entrProductNameEdit.requestFocus();
            entrProductNameEdit.setError("Product Name should not be left blank");
        } else if (entrProductQtyEdit.getText().toString().trim().equals("") && entrProductQtyEdit.getText().toString().trim().isEmpty()) {

            entrProductQtyEdit.requestFocus();
            entrProductQtyEdit.setError("Product Qty should not be left blank");
        } else if (slabWidthEnterEdit.getText().toString().trim().equals("") && slabWidthEnterEdit.getText().toString().trim().isEmpty()) {

            slabWidthEnterEdit.requestFocus();
            slabWidthEnterEdit.setError("Width should not be left blank");
        } else if (slabHeightEnterEdit.getText().toString().trim().equals("") && slabHeightEnterEdit.getText().toString().trim().isEmpty()) {

            slabHeightEnterEdit.requestFocus();
            slabHeightEnterEdit.setError("Height should not be left blank");
        }
        else if(entrProductThicknessEdit.getText().toString().trim().equals("") && entrProductThicknessEdit.getText().toString().trim().isEmpty()){
            entrProductThicknessEdit.requestFocus();
            entrProductThicknessEdit.setError("Enter Thickness");
        }else if(entrProductLotEdit.getText().toString().trim().equals("") && entrProductLotEdit.getText().toString().trim().isEmpty()){
            entrProductLotEdit.requestFocus();
            entrProductLotEdit.setError("Enter Lot No.");
        }
        else if(entrProductYardEdit.getText().toString().trim().equals("") && entrProductYardEdit.getText().toString().trim().isEmpty()){
            entrProductYardEdit.requestFocus();
            entrProductYardEdit.setError("Enter Yard No.");
        } else if(entrProductBoxEdit.getText().toString().trim().equals("") && entrProductBoxEdit.getText().toString().trim().isEmpty()){
            entrProductBoxEdit.requestFocus();
            entrProductBoxEdit.setError("Enter Box No.");
        } else if(entrProductSequenceEdit.getText().toString().trim().equals("") && entrProductSequenceEdit.getText().toString().trim().isEmpty()){
            entrProductSequenceEdit.requestFocus();
            entrProductSequenceEdit.setError("Enter Sequence");
        }
        else {

            // The location is not validated; it stays null until the spinner reports a selection.
            slabLocationEdit = selectedLoc;
            productNameEdit=entrProductNameEdit.getText().toString().trim();
            productQuantityEdit =entrProductQtyEdit.getText().toString().trim();
            slabLengthEdit=slabWidthEnterEdit.getText().toString().trim();
            slabHeightEdit=slabHeightEnterEdit.getText().toString().trim();
            thicknessEdit=entrProductThicknessEdit.getText().toString().trim();
            lotNoEdit=entrProductLotEdit.getText().toString().trim();
            // Takes the whole label text, prefix included, not just the number.
            slabPSFEdit = calculatedSizeEdit.getText().toString().trim();
            yardNoEdit = entrProductYardEdit.getText().toString().trim();
            boxNoEdit = entrProductBoxEdit.getText().toString().trim();
            sequenceEdit = entrProductSequenceEdit.getText().toString().trim();

            // Non-cancelable so the user cannot leave mid-upload; case 2 of onResponseCompleted or
            // onResponseFailed dismisses it.
            progressDialog = new ProgressDialog(EditProductActivity.this);
            progressDialog.setMessage("Uploading Please Wait...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            submitProduct();

        }
    }

    /**
     * Builds the update request from the Edit fields that verifyFields just filled, so it must run
     * after that method has copied the form.
     */
    private void submitProduct() {

        // Joins the shared hold lists by position; for example, holders ["A","B"] with quantities
        // ["2","3"] become "A,B" and "2,3", and empty lists give empty strings.
        Constants.holdByStr= TextUtils.join(",", Constants.holdByEdit);
        Constants.holdQtyStr= TextUtils.join(",", Constants.holdQtyEdit);

        Bundle fields = new Bundle();
        // The id comes from Constants, not from the intent extras read in onCreate.
        fields.putString("id", Constants.productId);
        fields.putString("location", slabLocationEdit);
        fields.putString("productName", productNameEdit);
        fields.putString("quantity", productQuantityEdit);
        fields.putString("slabLength",slabLengthEdit);
        fields.putString("slabHeight",slabHeightEdit);
        fields.putString("thickness",thicknessEdit);
        fields.putString("lotno",lotNoEdit);
        fields.putString("holdBy",Constants.holdByStr);
        fields.putString("holdQuantity",Constants.holdQtyStr);
        fields.putString("yardno",yardNoEdit);
        fields.putString("boxno",boxNoEdit);
        fields.putString("sequence",sequenceEdit);

        // The image and bookmatch paths are whatever storeImageTosdCard last saved, or the empty
        // strings set in onCreate.
        ApiManager.addProduct(EditProductActivity.this, fields,Constants.addImagePath,Constants.addBookMatchPath,EditProductActivity.this);
    }


    /**
     * Shows a form for one hold row, with the quantity checked against the slab count entered on
     * the main form.
     */
    private void openDialog(){
        View contentView = layoutInflater.inflate(R.layout.add_hold_sold,null,false);



        // The Save button gets a null listener here and a real one in onShow, so a blank entry can
        // show a toast without the dialog closing itself.
        final AlertDialog dialog= new AlertDialog.Builder(EditProductActivity.this)
                .setView(contentView)
                .setTitle("Fill Data")
                .setPositiveButton("Save",null)
                .setNegativeButton("Cancel",null)
                .create();


        final EditText dialogHoldQty = contentView.findViewById(R.id.dialogHoldQty);
        final EditText dialogHoldBy = contentView.findViewById(R.id.dialogHoldBy);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {
                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

                 // Read again on every show, so a changed slab count applies to the next hold
                 // entry.
                 Constants.totalQuantityToChk=Integer.parseInt(entrProductQtyEdit.getText().toString());

                // totalQtyAdd is read from Constants and is not updated in this class; once it
                // reaches the slab count, the dialog closes as soon as it opens.
                if (Constants.totalQtyAdd>=Constants.totalQuantityToChk){
                    dialogHoldQty.setEnabled(false);
                    dialogHoldQty.setKeyListener(null);
                    dialog.dismiss();
                    Toast.makeText(EditProductActivity.this, "You have exceeded total no. of slabs", Toast.LENGTH_SHORT).show();
                }

                // Hint example: 10 slabs with 4 already held shows "To sold : 6".
                dialogHoldQty.setHint("To sold : "+String.valueOf(Constants.totalQuantityToChk-Constants.totalQtyAdd));
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String holdQty= dialogHoldQty.getText().toString();
                        String holdBy= dialogHoldBy.getText().toString();

                        if (holdQty.length()==0){
                            Toast.makeText(EditProductActivity.this, "Should not be blank", Toast.LENGTH_SHORT).show();
                            return;
                        }else if(holdBy.length()==0){
                            Toast.makeText(EditProductActivity.this, "Should not be blank", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // With the rows already held, the quantity may reach the slab count but not
                        // pass it.
                        else if (Integer.parseInt(holdQty)+Constants.totalQtyAdd>Constants.totalQuantityToChk){
                            dialog.dismiss();
                            Toast.makeText(EditProductActivity.this, "Sold quantity should not exceed total no. of slabs", Toast.LENGTH_SHORT).show();
                        }else{

                            // The new row has an empty first value and only the entered quantity
                            // and holder.
                            recyclerAdapterHold.insert(new FilterHold("",holdQty,holdBy));
                            recyclerAdapterHold.notifyDataSetChanged();
                            dialog.dismiss();
                        }

                    }
                });

            }
        });
        dialog.show();
    }

    /**
     * Offers the gallery or camera as two dialog buttons, each starting an activity for a result
     * that onActivityResult handles under its request code.
     */
    private void selectImage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditProductActivity.this);
        builder.setTitle("Upload Pictures Option");
        builder.setMessage("How do you want to set your picture?");

        builder.setPositiveButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent gallery = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(gallery, GALLERY_PICTURE);

            }
        });

        builder.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                Intent cameraIntent = new Intent(
                        android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to a fixed temp.jpg in the storage root, overwriting it on
                // each capture; onActivityResult looks for that name.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(new File(Environment
                                .getExternalStorageDirectory(), "temp.jpg")));
                startActivityForResult(
                        cameraIntent,
                        CAMERA_REQUEST);
            }
        });
        builder.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denied or cancelled request leaves grantResults empty or denied, and nothing happens.
        if (requestCode == REQUEST_WRITE_PERMISSION && grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED){
            selectImage();

        }
    }

    /**
     * From Marshmallow on, storage permission is asked for at runtime and the picker opens from
     * the result callback; on older versions it was granted at install, so the picker opens
     * directly.
     */
    private void requestPermission(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_PERMISSION);
        }else{
            selectImage();
        }
    }

    /**
     * Both photo paths end by scaling to 800 by 800, saving a copy through storeImageTosdCard and
     * showing the bitmap in the preview that check selects.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bitmap=null;
        selectedImagePath = null;
        if (resultCode == RESULT_OK && requestCode==CAMERA_REQUEST) {

            // The storage root is scanned for temp.jpg. If it is not found, file stays as the
            // directory itself, which is not a file, so the check below catches that case.
            File file = new File(Environment.getExternalStorageDirectory().toString());
            for (File temp : file.listFiles()) {
                if (temp.getName().equals("temp.jpg")) {
                    file = temp;
                    break;
                }
            }
            try {
                if (!file.isFile()) {
                    Toast.makeText(getBaseContext(), "Error while capturing image", Toast.LENGTH_LONG).show();
                    return;

                }
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());

                // Scaled to a fixed 800 by 800 whatever the original aspect ratio.
                bitmap = Bitmap.createScaledBitmap(bitmap, 800, 800, true);

                // Stays 0 when the EXIF read fails or gives an unlisted orientation, so the image
                // is left unrotated.
                int orientationDegrees = 0;
                try {
                    ExifInterface exifReader = new ExifInterface(
                            file.getAbsolutePath());
                    int orientation = exifReader.getAttributeInt(
                            ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);

                    // Example: ORIENTATION_ROTATE_90 gives 90 degrees; rotating the square 800 by
                    // 800 bitmap keeps its size.
                    switch (orientation) {

                        case ExifInterface.ORIENTATION_ROTATE_90:
                            orientationDegrees = 90;
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            orientationDegrees = 180;
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            orientationDegrees = 270;
                            break;

                        default:
                            orientationDegrees = 0;
                            break;

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Matrix m = new Matrix();
                m.postRotate(orientationDegrees);
                // The rotation is applied after scaling, on the smaller bitmap.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bitmap.getWidth(), bitmap.getHeight(), m,
                        true);

                // Writes the rotated bitmap and stores its path in Constants under the current
                // check value.
                storeImageTosdCard(bitmap);
                if (check.equals("image")){
                    uploadedImageEdit.setImageBitmap(bitmap);
                } else if(check.equals("bookMatch")){
                    uploadedBookmatchEdit.setImageBitmap(bitmap);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getBaseContext(), "Error while capturing image", Toast.LENGTH_LONG).show();
            }

        } else if (resultCode == RESULT_OK && requestCode==GALLERY_PICTURE) {
            if (data != null) {
                // Get the Image from data

                Uri selectedImage = data.getData();
                // The gallery result is turned into a file path through the DATA column. A
                // provider that gives no such row, or a null path that decodeFile gives no bitmap
                // for, has the pick turned down.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};

                // Get the cursor
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                // Move to first row
                if (cursor == null || !cursor.moveToFirst()) {
                    if (cursor != null) {
                        cursor.close();
                    }
                    Toast.makeText(getApplicationContext(), "Error while picking image", Toast.LENGTH_SHORT).show();
                    return;
                }

                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                selectedImagePath = cursor.getString(columnIndex);
                cursor.close();
                // decodeFile gives null for an unreadable path, which the next check turns into an
                // error toast.
                bitmap = BitmapFactory.decodeFile(selectedImagePath);
                if (bitmap == null) {
                    Toast.makeText(getApplicationContext(), "Error while picking image", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Unlike the camera path, the gallery scaling uses no filtering and no EXIF
                // rotation.
                bitmap=Bitmap.createScaledBitmap(bitmap,800,800,false);
                storeImageTosdCard(bitmap);
                if (check.equals("image")){
                    uploadedImageEdit.setImageBitmap(bitmap);
                } else if (check.equals("bookMatch")) {
                    uploadedBookmatchEdit.setImageBitmap(bitmap);
                }

            } else {
                Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            }
        }
        else if (requestCode==888 && resultCode==RESULT_OK) {
            productNameEdit = data.getStringExtra("result");
            entrProductNameEdit.setText(productNameEdit);
        }
    }

    /**
     * Saves the bitmap under a timestamped name in an a-class folder on external storage and
     * returns the saved path; if writing fails, the Constants paths stay unchanged and the method
     * returns whatever selectedImagePath held before.
     */
    private String storeImageTosdCard(Bitmap bm) {
        try {
            File dir = new File(android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + "/a-class/");
            // mkdirs does nothing when the folder exists, so repeated saves share one folder.
            dir.mkdirs();
            String fileName = "a-class" + System.currentTimeMillis() + ".jpg";

            File file = new File(dir, fileName);
            // Millisecond timestamps make a clash unlikely; when one happens, the old file is
            // deleted and replaced.
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            } else {
                file.createNewFile();
            }
            try {
                FileOutputStream f = new FileOutputStream(file);
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bm.compress(Bitmap.CompressFormat.PNG, 100, f);
                f.flush();
                f.close();

                // Whole kilobytes rounded down, for example 524288 bytes gives 512.
                int file_size = Integer.parseInt(String.valueOf(file.length() / 1024)); // size in kb

                System.out.println("size ===>>> "+file_size);
                System.out.println("file.length() ===>>> "+file.length());

                selectedImagePath = file.getAbsolutePath();
                // The path goes to the Constants slot that submitProduct sends for the button that
                // started this pick.
                if (check.equals("image")){
                    Constants.addImagePath=selectedImagePath;
                } else if (check.equals("bookMatch")) {
                    Constants.addBookMatchPath=selectedImagePath;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return selectedImagePath;
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity, and a fresh ProductActivity is then started with the
        // search filters cleared.
        super.onBackPressed();
        Constants.marbleNameSearch="";
        Constants.marbleLocationSearch="";
        Constants.marbleTSFSearch="";
        Constants.marbleThicknessSearch="";
        Intent intent = new Intent(this, ProductActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResponseInProgress() {

    }

    @Override
    public void onResponseCompleted(Object object) {
        // Only Integer results are handled: 1 is the location list, 2 is a finished product
        // update, and 3 is the name-suggestion list.
        if (object instanceof Integer) {
            int response = (int) object;
            switch (response) {
                case 1: {

                    // Codes are collected to find the incoming location's position; entries
                    // without a code are skipped.
                    for (LocationData module : locationDataList) {
                        if (module.getCode() != null) {
                            locList.add(module.getCode());
                        }
                    }
                    // The spinner shows the LocationData objects themselves, labelled by their
                    // toString.
                    ArrayAdapter locadapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, locationDataList);
                    selectLocationEditSpinner.setAdapter(locadapter);
                    // indexOf gives -1 when the intent's location is not among the codes.
                    int index_loc_position = locList.indexOf(location);
                    selectLocationEditSpinner.setSelection(index_loc_position);

                    break;
                }
                case 2:
                {
                    // Dismissed here because verifyFields showed it before calling addProduct.
                    progressDialog.dismiss();
                    startActivity(new Intent(this, ProductActivity.class));
                    break;
                }
                case 3:
                {
                    // Built from the list stored by getAutoSearchData.
                    autoCompleteSearchAdapter = new AutoCompleteSearchAdapter(this, searchDataList);
                    entrProductNameEdit.setAdapter(autoCompleteSearchAdapter);

                    break;
                }
            }
        }
    }

    @Override
    public void onResponseFailed(FailureCodes failuer) {
        // A failure can arrive from the lookups before any submit has created the dialog, so it
        // may still be null.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(EditProductActivity.this, "Try Again...", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void getLocationData(List<LocationData> locationLists) {
        locationDataList = locationLists;
    }

    @Override
    public void getAutoSearchData(List<SearchData> autoSearchList) {
        searchDataList = autoSearchList;
    }

    /**
     * Keeps the chosen suggestion's text, but verifyFields reads the name from the text field
     * again before sending.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            productNameEdit = String.valueOf(parent.getItemAtPosition(position));
        }
    };

}
