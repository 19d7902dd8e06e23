/*
 * Runs a form screen for entering a new stone slab product and sending it to the server through
 * ApiManager.addProduct. onCreate clears shared values in Constants and asks ApiManager for the
 * location list and the name-search list. Both replies come back through the listener methods,
 * which store the data, and then through onResponseCompleted, which fills the spinner or the
 * auto-complete box. Photos follow this path: upload button, requestPermission, selectImage,
 * onActivityResult, then storeImageTosdCard, which records the saved path in Constants. The Add
 * button runs verifyFields, which checks the form, shows a progress dialog and calls
 * submitProduct.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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

import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.adapter.AutoCompleteSearchAdapter;
import com.brivevio.aclassmarble.adapter.RecyclerAdapterHoldSold;
import com.brivevio.aclassmarble.api.ApiManager;
import com.brivevio.aclassmarble.api.FailureCodes;
import com.brivevio.aclassmarble.api.ResponseProgressListner;
import com.brivevio.aclassmarble.listner.AutoSearchListner;
import com.brivevio.aclassmarble.listner.LocationListListner;
import com.brivevio.aclassmarble.model.HoldSoldModel;
import com.brivevio.aclassmarble.model.apiModel.autoSearch.SearchData;
import com.brivevio.aclassmarble.model.apiModel.location.LocationData;
import com.brivevio.aclassmarble.util.Constants;
import com.brivevio.aclassmarble.util.RegularFontBoldTextView;
import com.brivevio.aclassmarble.util.RegularFontEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets server replies as ResponseProgressListner and receives list data through the two list
 * listener interfaces. The same object is passed as both the data listener and the progress
 * listener, so each API call reports to this screen twice.
 */
public class AddProductActivity extends AppCompatActivity implements ResponseProgressListner, LocationListListner, AutoSearchListner{

    @BindView(R.id.backAddProduct) RelativeLayout backAddProduct;
    @BindView(R.id.addProductButton) RegularFontBoldTextView addProductButton;
    @BindView(R.id.slabWidthEnter) RegularFontEditText slabWidthEnter;
    @BindView(R.id.slabHeightEnter) RegularFontEditText slabHeightEnter;
    @BindView(R.id.calculatedSize) TextView calculatedSize;
    @BindView(R.id.uploadImageAdd) RegularFontBoldTextView uploadImageAdd;
    @BindView(R.id.uploadBookMatchAdd) RegularFontBoldTextView uploadBookMatchAdd;
    @BindView(R.id.holdOrSoldRecycler) RecyclerView holdOrSoldRecycler;
    @BindView(R.id.addMore) RegularFontBoldTextView addMore;

    @BindView(R.id.uploadedImage) ImageView uploadedImage;
    @BindView(R.id.uploadedBookmatch) ImageView uploadedBookmatch;
    @BindView(R.id.doneImage) ImageView doneImage;

    @BindView(R.id.entrProductNameAdd) AutoCompleteTextView entrProductNameAdd;
    @BindView(R.id.entrProductQtyAdd) RegularFontEditText entrProductQtyAdd;
    @BindView(R.id.entrProductThicknessAdd) RegularFontEditText entrProductThicknessAdd;
    @BindView(R.id.entrProductLotAdd) RegularFontEditText entrProductLotAdd;
    @BindView(R.id.entrProductYardAdd) RegularFontEditText entrProductYardAdd;
    @BindView(R.id.entrProductBoxAdd) RegularFontEditText entrProductBoxAdd;
    @BindView(R.id.entrProductSequenceAdd) RegularFontEditText entrProductSequenceAdd;

    @BindView(R.id.selectMultiLocation) RegularFontEditText selectMultiLocation;
    @BindView(R.id.selectLocationAddSpinner)  Spinner selectLocationAddSpinner;

    private ProgressDialog progressDialog;
    private AutoCompleteSearchAdapter autoCompleteSearchAdapter;
    private List<HoldSoldModel> holdSoldModelList = new ArrayList<>();
    private List<LocationData> locationDataList = new ArrayList<>();
    private List<SearchData> searchDataList = new ArrayList<>();

    private RecyclerAdapterHoldSold recyclerAdapterHoldSold;

    /**
     * Request codes passed to startActivityForResult, which onActivityResult uses to tell a camera
     * result from a gallery pick.
     */
    protected static final int CAMERA_REQUEST = 0;
    protected static final int GALLERY_PICTURE = 1;
    private String selectedImagePath;
    private LayoutInflater layoutInflater;
    private Bitmap bitmap;

    String contactPreference = "Primary";
    String category = "PROFILE";
    String selectedLoc;
    File imageName;
    /**
     * Slab width and height as read from the two size fields, and the per-slab area the done
     * button works out from them.
     */
    private double width, height, area;
    /**
     * Form values copied out of the fields by verifyFields just before submitProduct puts them
     * into the upload bundle.
     */
    String slabLocation, productName, productQuantity, slabLength,
            slabHeight, thickness, lotNo, slabPSF, yardNo, boxNo, sequence;

    /**
     * Request code for the storage permission request, which onRequestPermissionsResult checks
     * before it opens the picture dialog.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;
    /**
     * Either "image" or "bookMatch", set by the upload button that was tapped; onActivityResult
     * and storeImageTosdCard use it to choose which preview and which Constants path get the new
     * picture.
     */
    private String check;
    private Intent pictureActionIntent = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        ButterKnife.bind(this);
        layoutInflater = LayoutInflater.from(this);
        // The running totals, the photo paths and the hold strings are static and shared, so they
        // are reset every time this screen is created. Otherwise counts from an earlier visit would
        // limit the hold/sold dialog, and a photo or holds from an earlier visit would be sent with
        // this product.
        Constants.totalQuantityToChk = 0;
        Constants.totalQtyAdd = 0;
        Constants.addImagePath = "";
        Constants.addBookMatchPath = "";
        Constants.holdByStr = "";
        Constants.holdQtyStr = "";
        // The name picked in the auto-search screen; "" when the product list opened this screen.
        entrProductNameAdd.setText(Constants.autoProductName);

        backAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Requests the locations. The list arrives in getLocationData and the spinner is filled
        // when onResponseCompleted receives code 1.
        ApiManager.getLocationList(this, AddProductActivity.this, this);

        // The position is used as an index into locationDataList, which matches the spinner
        // because the spinner's adapter is built from that same list.
        selectLocationAddSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The selected view can be null before the spinner has laid out its items, so the
                // colour, size and id are set only when it exists.
                View views =  selectLocationAddSpinner.getSelectedView();
                if(views != null){
                    TextView spinnertext = (TextView)views;
                    spinnertext.setTextColor(Color.BLACK);
                    spinnertext.setTextSize(14);
                    selectedLoc = locationDataList.get(i).getId();
                    Log.d("", "onItemSelected: "+selectedLoc);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Works out the per-slab area from the two size fields. If either field is empty, both
        // fields show an error and the label is shown without new text.
        doneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calculatedSize.setVisibility(View.VISIBLE);

                if (slabWidthEnter.getText().toString().isEmpty() || slabHeightEnter.getText().toString().isEmpty()) {
                    slabWidthEnter.setError("Enter width");
                    slabHeightEnter.setError("Enter Height");
                } else {
                    width = Double.parseDouble(slabWidthEnter.getText().toString());
                    height = Double.parseDouble(slabHeightEnter.getText().toString());
                    // For example, width 300 and height 180 give 54000 / 929, which is about
                    // 58.13, shown as "Per Slab Sq. Ft. = 58.127018".
                    area = (width * height) / 929;
                    calculatedSize.setText("Per Slab Sq. Ft. = " + (float)area);
                }
            }
        });

        // The hold/sold list sits inside a scrolling form, so nested scrolling is off and the list
        // does not keep a fixed size as rows are added.
        holdOrSoldRecycler.setHasFixedSize(false);
        holdOrSoldRecycler.setFocusable(false);
        recyclerAdapterHoldSold = new RecyclerAdapterHoldSold(this, holdSoldModelList);
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        holdOrSoldRecycler.setLayoutManager(mLayoutManager2);
        holdOrSoldRecycler.setItemAnimator(new DefaultItemAnimator());
        holdOrSoldRecycler.setAdapter(recyclerAdapterHoldSold);
        holdOrSoldRecycler.setNestedScrollingEnabled(false);

        // The slab count must be filled first because the dialog parses it as an integer when it
        // opens and uses it as the limit for hold quantities.
        addMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!entrProductQtyAdd.getText().toString().equals("") && !entrProductQtyAdd.getText().toString().isEmpty()){
                    openDialog();
                } else{
                    entrProductQtyAdd.requestFocus();
                    entrProductQtyAdd.setError("Fill No. of Slabs first");
                    Toast.makeText(AddProductActivity.this, "Please enter no. of slabs", Toast.LENGTH_SHORT).show();
                }

            }
        });

        addProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                verifyFields();
            }

        });

        // requestPermission only starts an asynchronous request or shows a dialog, so check is set
        // before any picture result can arrive in onActivityResult.
        uploadImageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
                check = "image";
            }
        });

        uploadBookMatchAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestPermission();
                check = "bookMatch";
            }
        });

        autoSearchProductApi();
        entrProductNameAdd.setOnItemClickListener(onItemClickListener);
        // A threshold of 0 is treated as 1 by AutoCompleteTextView, so suggestions appear after
        // the first typed character.
        entrProductNameAdd.setThreshold(0);

    }

    private void autoSearchProductApi() {
        ApiManager.getAutoSearch(this, AddProductActivity.this, this);
    }

    /**
     * Checks the required fields in a fixed order and stops at the first one whose trimmed text is
     * empty, giving it focus and an error. The name and the location are not checked here. When
     * all fields pass, it copies the values, shows the progress dialog and calls submitProduct.
     */
    private void verifyFields() {

        if(entrProductQtyAdd.getText().toString().trim().equals("") && entrProductQtyAdd.getText().toString().trim().isEmpty()){
            entrProductQtyAdd.requestFocus();
            entrProductQtyAdd.setError("Product Qty should not be left blank");
            return;
        }
        if(slabWidthEnter.getText().toString().trim().equals("") && slabWidthEnter.getText().toString().trim().isEmpty()){
            slabWidthEnter.requestFocus();
            slabWidthEnter.setError("Width should not be left blank");
            return;
        }
        if(slabHeightEnter.getText().toString().trim().equals("") && slabHeightEnter.getText().toString().trim().isEmpty()){
            slabHeightEnter.requestFocus();
            slabHeightEnter.setError("Height should not be left blank");
            return;
        }
        if(entrProductThicknessAdd.getText().toString().trim().equals("") && entrProductThicknessAdd.getText().toString().trim().isEmpty()){
            entrProductThicknessAdd.requestFocus();
            entrProductThicknessAdd.setError("Enter Thickness");
            return;
        }
        if(entrProductLotAdd.getText().toString().trim().equals("") && entrProductLotAdd.getText().toString().trim().isEmpty()){
            entrProductLotAdd.requestFocus();
            entrProductLotAdd.setError("Enter Lot No.");
            return;
        }
        if(entrProductYardAdd.getText().toString().trim().equals("") && entrProductYardAdd.getText().toString().trim().isEmpty()){
            entrProductYardAdd.requestFocus();
            entrProductYardAdd.setError("Enter Yard No.");
            return;
        }
        if(entrProductBoxAdd.getText().toString().trim().equals("") && entrProductBoxAdd.getText().toString().trim().isEmpty()){
            entrProductBoxAdd.requestFocus();
            entrProductBoxAdd.setError("Enter Box No.");
            return;
        }
        if(entrProductSequenceAdd.getText().toString().trim().equals("") && entrProductSequenceAdd.getText().toString().trim().isEmpty()){
            entrProductSequenceAdd.requestFocus();
            entrProductSequenceAdd.setError("Enter Sequence");
            return;
        }

        // This is null if no location has been selected, for example when the server returned an
        // empty list.
        slabLocation = selectedLoc;
        productName = entrProductNameAdd.getText().toString().trim();
        productQuantity = entrProductQtyAdd.getText().toString().trim();
        slabLength = slabWidthEnter.getText().toString().trim();
        slabHeight = slabHeightEnter.getText().toString().trim();
        thickness = entrProductThicknessAdd.getText().toString().trim();
        lotNo = entrProductLotAdd.getText().toString().trim();
        // This holds the whole label text, prefix included, not only the number.
        slabPSF = calculatedSize.getText().toString().trim();
        yardNo = entrProductYardAdd.getText().toString().trim();
        boxNo = entrProductBoxAdd.getText().toString().trim();
        sequence = entrProductSequenceAdd.getText().toString().trim();

        // The dialog cannot be cancelled. submitProduct dismisses it when no image has been
        // picked; otherwise onResponseCompleted code 2 or onResponseFailed dismisses it.
        progressDialog = new ProgressDialog(AddProductActivity.this);
        progressDialog.setMessage("Uploading Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        submitProduct();
    }

    /**
     * Stores the picked suggestion. verifyFields later replaces productName with the field's text,
     * so the text in the box is what gets uploaded.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
            productName = String.valueOf(parent.getItemAtPosition(position));
        }
    };

    /**
     * Opens a dialog for one hold/sold row, made of a quantity and a "by" name, and adds the row
     * to the list when the quantity fits within the remaining slab count.
     */
    private void openDialog() {
        View convertView = layoutInflater.inflate(R.layout.add_hold_sold, null, false);

        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(convertView).setTitle("Fill Data")
                .setPositiveButton("Save", null)  //Set to null. We override the onclick
                .setNegativeButton("Cancel", null)
                .create();

        final EditText dialogHoldQty = convertView.findViewById(R.id.dialogHoldQty);
        final EditText dialogHoldBy = convertView.findViewById(R.id.dialogHoldBy);

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The positive button's own listener is replaced here, once the dialog is shown.
                // This keeps the dialog open when a field is blank, which AlertDialog's default
                // click handling would not do.
                final Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // The slab count is read again each time the dialog opens, so a changed count
                // applies to the next row.
                Constants.totalQuantityToChk = Integer.parseInt(entrProductQtyAdd.getText().toString());
                // If the rows already added reach the slab count, the dialog closes at once with a
                // message.
                if(Constants.totalQtyAdd >= Constants.totalQuantityToChk){
                    dialogHoldQty.setEnabled(false);
                    dialogHoldQty.setKeyListener(null);
                    dialog.dismiss();
                    Toast.makeText(AddProductActivity.this, "You have exceeded total no. of slabs", Toast.LENGTH_SHORT).show();
                }
                // Shows how many slabs are left. For example, with 10 slabs and 4 already held,
                // the hint reads "To sold : 6".
                dialogHoldQty.setHint("To sold : " + String.valueOf(Constants.totalQuantityToChk-Constants.totalQtyAdd));
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String holdQty = dialogHoldQty.getText().toString();
                        String holdBy = dialogHoldBy.getText().toString();

                        if( holdQty.length() == 0 ){
                            Toast.makeText(AddProductActivity.this, "Should not be blank", Toast.LENGTH_SHORT).show();
                        }else if( holdBy.length() == 0 ){
                            Toast.makeText(AddProductActivity.this, "Should not be blank", Toast.LENGTH_SHORT).show();
                        }
                        else{
                            // The quantity, with the rows already added, may reach the total slab
                            // count but not pass it. Larger values close the dialog without adding a row.
                            if(Integer.parseInt(holdQty) + Constants.totalQtyAdd > Constants.totalQuantityToChk){
                                dialog.dismiss();
                                Toast.makeText(AddProductActivity.this, "Sold quantity should not exceed total no. of slabs", Toast.LENGTH_SHORT).show();
                            }else{
                                // The row is added through the adapter, which holds
                                // holdSoldModelList.
                                recyclerAdapterHoldSold.insert(new HoldSoldModel(holdQty, holdBy));
                                recyclerAdapterHoldSold.notifyDataSetChanged();

                                dialog.dismiss();
                            }
                        }

                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Lets the user choose between the gallery and the camera. Each choice starts an activity
     * whose result comes back to onActivityResult with GALLERY_PICTURE or CAMERA_REQUEST.
     */
    private void selectImage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddProductActivity.this);
        builder.setTitle("Upload Pictures Option");
        builder.setMessage("How do you want to set your picture?");
        builder.setPositiveButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, GALLERY_PICTURE);
            }
        });

        builder.setNegativeButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to temp.jpg in the storage root. onActivityResult looks for
                // this same name, so the two must stay in step.
                File f = new File(android.os.Environment
                        .getExternalStorageDirectory(), "temp.jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });
        builder.show();
    }

    /**
     * If permission is denied, or a different request code comes back, nothing happens and no
     * picture dialog is shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_WRITE_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            selectImage();
        }
    }

    /**
     * From Android M onward the picture dialog opens only after the runtime permission result
     * comes back; on older versions the manifest grant is enough, so the dialog opens at once.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_WRITE_PERMISSION);
        } else {
            selectImage();
        }
    }

    /**
     * Turns a camera or gallery result into an 800 by 800 bitmap, saves it through
     * storeImageTosdCard and shows it in the preview picked by check. A result that is not
     * RESULT_OK does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first so values from an earlier pick cannot leak into this one.
        bitmap = null;
        selectedImagePath = null;
        int orientation = 0;
        // The camera writes to the fixed temp.jpg named in selectImage. This scan looks for that
        // name among the storage root's entries. If it is not found, f stays as the directory
        // itself, which is not a file, so the check below rejects it.
        if (resultCode == RESULT_OK && requestCode == CAMERA_REQUEST) {
            File f = new File(android.os.Environment.getExternalStorageDirectory().toString());
            for (File temp : f.listFiles()) {
                if (temp.getName().equals("temp.jpg")) {
                    f = temp;
                    break;
                }
            }
            if (!f.isFile()) {
                Toast.makeText(getBaseContext(), "Error while capturing image", Toast.LENGTH_LONG).show();
                return;
            }
            try {
                bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
                // The bitmap is stretched to exactly 800 by 800 whatever its aspect, and it is
                // scaled before it is rotated.
                bitmap = Bitmap.createScaledBitmap(bitmap, 800, 800, true);

                try {
                    ExifInterface exif = new ExifInterface(f.getAbsolutePath());
                    // Turns the EXIF orientation tag into degrees. For example,
                    // ORIENTATION_ROTATE_90 becomes 90. Any other tag, or a failure to read it,
                    // leaves 0, so no rotation is applied.
                    orientation = exif.getAttributeInt(  ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            orientation = 90;
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            orientation = 180;
                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            orientation = 270;
                            break;

                        default:
                            orientation = 0;
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Matrix matrix = new Matrix();
                // With 0 degrees the matrix is the identity and createBitmap copies the image
                // unchanged.
                matrix.postRotate(orientation);

                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
                storeImageTosdCard(bitmap);
                if (check.equals("image")){
                    uploadedImage.setImageBitmap(bitmap);
                } else if(check.equals("bookMatch")){
                    uploadedBookmatch.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getBaseContext(), "Error while capturing image", Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == RESULT_OK && requestCode == GALLERY_PICTURE) {
            if (data != null) {
                Uri selectedImageUri = data.getData();
                String[] filePath = { MediaStore.Images.Media.DATA };
                // The picked content URI is turned into a file path through the MediaStore DATA
                // column. c.getString returns null if that column has no value, and decodeFile
                // then gives no bitmap; with no row, or no bitmap, the pick is turned down.
                Cursor c = getContentResolver().query(selectedImageUri, filePath, null, null, null);
                if (c == null || !c.moveToFirst()) {
                    if (c != null) {
                        c.close();
                    }
                    Toast.makeText(getApplicationContext(), "Error while picking image", Toast.LENGTH_SHORT).show();
                    return;
                }
                int columnIndex = c.getColumnIndex(filePath[0]);
                selectedImagePath = c.getString(columnIndex);
                c.close();
                bitmap = BitmapFactory.decodeFile(selectedImagePath);
                if (bitmap == null) {
                    Toast.makeText(getApplicationContext(), "Error while picking image", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Unlike the camera path, the gallery image is scaled without filtering and is not
                // rotated by EXIF.
                bitmap = Bitmap.createScaledBitmap(bitmap, 800, 800, false);
                storeImageTosdCard(bitmap);
                if (check.equals("image")){
                    uploadedImage.setImageBitmap(bitmap);
                } else if (check.equals("bookMatch")){
                    uploadedBookmatch.setImageBitmap(bitmap);
                }
            } else {
                // Reached only when the picker returns RESULT_OK but without data.
                Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Writes the bitmap to a new file in the a-class folder on external storage and records its
     * path in Constants.addImagePath or Constants.addBookMatchPath, according to check. Failures
     * are only printed, so the Constants path is left as it was.
     */
    private String storeImageTosdCard(Bitmap bm) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/a-class/");
            dir.mkdirs();
            // The current time in milliseconds makes each name new, so each pick writes its own
            // file and the delete branch runs only if a name repeats.
            String fileName = "a-class" + System.currentTimeMillis() + ".jpg";
            File file = new File(dir, fileName);
            if (file.exists()) {
                file.delete();
                file.createNewFile();
            } else {
                file.createNewFile();
            }

            try {
                OutputStream out = new FileOutputStream(file);
                bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();

                // The file size in kilobytes is only printed to the log.
                int size = Integer.parseInt(String.valueOf(file.length() / 1024));
                System.out.println("size ===>>> " + size);
                System.out.println("file.length() ===>>> " + file.length());

                selectedImagePath = file.getAbsolutePath();
                if (check.equals("image")){
                    Constants.addImagePath = selectedImagePath;
                } else if(check.equals("bookMatch")){
                    Constants.addBookMatchPath = selectedImagePath;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // On failure this returns whatever selectedImagePath held before: null after a camera
        // capture, or the source file's path after a gallery pick.
        return selectedImagePath;
    }

    /**
     * Builds the upload bundle from the values copied in verifyFields and calls
     * ApiManager.addProduct with the image paths. The reply comes back to onResponseCompleted or
     * onResponseFailed.
     */
    private void submitProduct() {
        Bundle b = new Bundle();
        // An empty id goes with every upload from this screen.
        b.putString("id", "");
        b.putString("location", slabLocation);
        b.putString("productName", productName);
        b.putString("quantity", productQuantity);
        b.putString("slabLength", slabLength);
        b.putString("slabHeight", slabHeight);
        b.putString("thickness", thickness);
        b.putString("lotno", lotNo);
        // The hold strings are read from Constants as they are at submit time; this class only
        // clears them in onCreate.
        b.putString("holdBy", Constants.holdByStr);
        b.putString("holdQuantity", Constants.holdQtyStr);
        b.putString("yardno", yardNo);
        b.putString("boxno", boxNo);
        b.putString("sequence", sequence);

        // An image is required, and the book-match image is not. Both paths come from static
        // fields in Constants, which onCreate clears, so only a photo picked on this visit is sent.
        if(Constants.addImagePath.equals("") && Constants.addImagePath.isEmpty()){
            progressDialog.dismiss();
            Toast.makeText(this, "Please Upload Marble Image", Toast.LENGTH_SHORT).show();
        } else{
            ApiManager.addProduct(this, b, Constants.addImagePath, Constants.addBookMatchPath, AddProductActivity.this);
        }
    }

    /**
     * After the default back handling, ProductActivity is started again with a slide-down
     * animation, and this screen finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(AddProductActivity.this, ProductActivity.class));
        overridePendingTransition(R.anim.slide_down_in, R.anim.slide_down_out);
        finish();
    }

    @Override
    public void onResponseInProgress() {

    }

    /**
     * The server reply arrives as an integer code. Each code handled here follows a list or upload
     * call made by this screen; other codes and other types are ignored.
     */
    @Override
    public void onResponseCompleted(Object response) {
        if (response instanceof Integer) {
            switch ((Integer) response) {
                case 2: // product added
                    progressDialog.dismiss();
                    startActivity(new Intent(AddProductActivity.this, ProductActivity.class));
                    overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                    // Cleared so that the next time this screen opens, onCreate fills the name box
                    // with an empty string.
                    Constants.autoProductName = "";
                    break;

                case 1: // location list loaded
                    // The adapter holds the list that getLocationData stored. That data must
                    // arrive before code 1 if the spinner is to show it.
                    ArrayAdapter<LocationData> arrayAdapter = new ArrayAdapter<LocationData>(AddProductActivity.this, android.R.layout.simple_spinner_dropdown_item, locationDataList);
                    selectLocationAddSpinner.setAdapter(arrayAdapter);
                    // The first location is preselected, matching the spinner's initial item. An
                    // empty list from the server leaves none selected.
                    if (!locationDataList.isEmpty()) {
                        selectedLoc = locationDataList.get(0).getId();
                    }
                    break;

                case 3: // auto-search data loaded
                    // Built from the list stored by getAutoSearchData, in the same way as the
                    // location spinner.
                    autoCompleteSearchAdapter = new AutoCompleteSearchAdapter(this, searchDataList);
                    entrProductNameAdd.setAdapter(autoCompleteSearchAdapter);
                    break;
            }
        }

    }

    /**
     * The progress dialog exists only after verifyFields has run, so the null check covers
     * failures of the location or search requests made in onCreate.
     */
    @Override
    public void onResponseFailed(FailureCodes failureCodes) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Toast.makeText(this, "Try Again...", Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the field with the list object it receives, so the spinner adapter built later uses
     * that list.
     */
    @Override
    public void getLocationData(List<LocationData> locationDataList) {
        this.locationDataList = locationDataList;
    }

    /**
     * Stores the search list; onResponseCompleted code 3 then wraps it in the auto-complete
     * adapter.
     */
    @Override
    public void getAutoSearchData(List<SearchData> searchDataList) {
        this.searchDataList = searchDataList;
    }
}
