/*
 * Exercises AddProductActivity and EditProductActivity end to end under Robolectric: the open
 * helpers reach each form through list and detail clicks, click and idle push taps through the
 * main looper, hold drives the hold dialog, and pick returns a picture through a permission
 * prompt, a source dialog and an activity result served by the Gallery provider. Results are
 * checked on screen, in toasts, in Constants statics, and by reading the saved product back
 * through find, which uses the app's own list API. Statics in Constants and Gallery outlive one
 * screen, which the photo tests rely on.
 */
package com.brivevio.aclassmarble;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brivevio.aclassmarble.activity.AddProductActivity;
import com.brivevio.aclassmarble.activity.EditProductActivity;
import com.brivevio.aclassmarble.activity.ProductActivity;
import com.brivevio.aclassmarble.activity.ProductDetailActivity;
import com.brivevio.aclassmarble.api.ApiManager;
import com.brivevio.aclassmarble.api.FailureCodes;
import com.brivevio.aclassmarble.api.ResponseProgressListner;
import com.brivevio.aclassmarble.listner.FilterListListner;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterData;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterHold;
import com.brivevio.aclassmarble.util.Constants;
import com.brivevio.aclassmarble.util.UserPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The add screen, and the edit screen that is the same form prefilled. */
@RunWith(RobolectricTestRunner.class)
public class ProductFormTest {

    /**
     * The add form's fields, in the order of the values in the add test and of the blank-field
     * errors, which start at index 1, the quantity.
     */
    static final int[] FIELDS = {R.id.entrProductNameAdd, R.id.entrProductQtyAdd, R.id.slabWidthEnter, R.id.slabHeightEnter,
            R.id.entrProductThicknessAdd, R.id.entrProductLotAdd, R.id.entrProductYardAdd, R.id.entrProductBoxAdd, R.id.entrProductSequenceAdd};

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Every test runs as an admin, set before any screen is built.
        UserPref.setUserType(RuntimeEnvironment.getApplication(), "admin");
    }

    /** The list's add button, as an admin uses it; the add screen once its lists have come. */
    static AddProductActivity openAdd() throws Exception {
        // The form counts as ready only when both the location spinner and the name autocomplete
        // have adapters, so the wait covers both lists.
        ProductActivity list = Robolectric.setupActivity(ProductActivity.class);
        click(list, R.id.addProductLayout);
        AddProductActivity add = next(list, AddProductActivity.class);
        TestSupport.waitFor(() -> ((Spinner) add.findViewById(R.id.selectLocationAddSpinner)).getAdapter() != null
                && ((AutoCompleteTextView) add.findViewById(R.id.entrProductNameAdd)).getAdapter() != null);
        return add;
    }

    /** A tap on the list's row i: the detail. */
    static ProductDetailActivity openDetail(int i) throws Exception {
        ProductActivity list = Robolectric.setupActivity(ProductActivity.class);
        // Row i exists only once the adapter holds more than i items; clicking earlier would hit a
        // null row.
        TestSupport.waitFor(() -> ((RecyclerView) list.findViewById(R.id.productRecyclerView)).getAdapter().getItemCount() > i);
        row(list, R.id.productRecyclerView, i).performClick();
        return next(list, ProductDetailActivity.class);
    }

    static EditProductActivity openEdit(int i) throws Exception {
        return openEdit(openDetail(i));
    }

    /** The detail's edit button; the edit screen once its locations have come. */
    static EditProductActivity openEdit(ProductDetailActivity detail) throws Exception {
        click(detail, R.id.editProduct);
        EditProductActivity edit = next(detail, EditProductActivity.class);
        TestSupport.waitFor(() -> ((Spinner) edit.findViewById(R.id.selectLocationEditSpinner)).getAdapter() != null);
        // Lays out the hold list so its rows exist before tests touch them; the returned row is
        // not needed.
        row(edit, R.id.holdOrSoldRecycler, 0);
        return edit;
    }

    /** The screen from last started, built with the intent it gave. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each call pairs with exactly
        // one earlier start.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static FilterData apply(EditProductActivity edit, String name) throws Exception {
        click(edit, R.id.applyChangesProductButton);
        // Waits for the success toast, then resets toasts so a later apply cannot match this one,
        // and reads the saved product back by name.
        TestSupport.waitFor(() -> "Product Updated".equals(toast()));
        ShadowToast.reset();
        return find(name);
    }

    static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "Add more", then Save with a quantity and a holder; returns the dialog. */
    static AlertDialog hold(Activity a, int addMore, String qty, String by) {
        // The dialog is filled and saved only if it is showing after the click; it is returned so
        // callers can see whether Save closed it, which a blank quantity prevents.
        click(a, addMore);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        if (d.isShowing()) {
            ((TextView) d.findViewById(R.id.dialogHoldQty)).setText(qty);
            ((TextView) d.findViewById(R.id.dialogHoldBy)).setText(by);
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
        return d;
    }

    /** Lays a list out; its row i, or null. */
    static View row(Activity a, int list, int i) {
        RecyclerView rv = a.findViewById(list);
        // Exactly 1000 px wide, and a height spec of 0, which is UNSPECIFIED, so the list grows to
        // fit and every row is laid out; getChildAt returns null when i is past the last row.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1000, rv.getMeasuredHeight());
        return rv.getChildAt(i);
    }

    static String png(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Writes a 40 by 30 PNG, after making the parent directories, so the file holds a
            // valid image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** An upload button: permission asked and granted, Gallery or Camera chosen, the picture given back. */
    static void pick(Activity a, int button, boolean gallery) throws Exception {
        // Granted up front; the screen's request is then checked and answered by calling
        // onRequestPermissionsResult directly with 0, PERMISSION_GRANTED.
        shadowOf(a.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        click(a, button);
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        a.onRequestPermissionsResult(786, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{0});
        idle();
        // Positive picks Gallery, negative Camera; the started intent is kept so the result can
        // answer it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(gallery ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        // For Gallery the file sits in the cache and its path goes to the provider; for Camera
        // temp.jpg is written to external storage and the result carries no data intent.
        if (gallery) Gallery.path = png(new File(a.getCacheDir(), "gallery.png"));
        else png(new File(Environment.getExternalStorageDirectory(), "temp.jpg"));
        // Registers Gallery under the authority that the result's content URI names, so the
        // screen's query of that URI reaches query below.
        Robolectric.setupContentProvider(Gallery.class, "test.gallery");
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, gallery ? new Intent().setData(Uri.parse("content://test.gallery/1")) : null);
        idle();
    }

    /** A gallery pick with no row for it: the screen says so, and neither shows nor keeps a new photo. */
    static void pickMissing(Activity a, int button, int preview) throws Exception {
        Drawable shown = ((ImageView) a.findViewById(preview)).getDrawable();
        // Set only around this pick and cleared after it, because the flag is static and would
        // otherwise empty the rows of later picks.
        Gallery.missing = true;
        pick(a, button, true);
        Gallery.missing = false;
        assertEquals("Error while picking image", toast());
        // The same drawable instance and the unchanged Constants.addImagePath show that the failed
        // pick touched neither the preview nor the stored path.
        assertSame(shown, ((ImageView) a.findViewById(preview)).getDrawable());
        assertEquals("", Constants.addImagePath);
    }

    /** The gallery's MediaStore row: its DATA column names the picked file. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so one value serves the provider instance Robolectric creates and every later
         * pick until reassigned.
         */
        static String path;
        /** A picked item the gallery gives no row for. */
        static boolean missing;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] cols, String s, String[] a, String o) {
            // The cursor takes the caller's projection but each row holds one value, so only a
            // one-column projection fits; MatrixCursor rejects a row of another length.
            MatrixCursor c = new MatrixCursor(cols);
            if (!missing) c.addRow(new Object[]{path});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The server's product with name in its name, through the app's own list call. */
    static FilterData find(String name) throws Exception {
        // Found collects the list through getFilterData; the wait ends once it is set, and get(0)
        // throws if no product matched.
        Found f = new Found();
        ApiManager.getProductListFilter(RuntimeEnvironment.getApplication(), name, "", "", "", "0", f, f);
        TestSupport.waitFor(() -> f.data != null);
        return f.data.get(0);
    }

    static class Found implements ResponseProgressListner<Object>, FilterListListner {
        List<FilterData> data;
        public void onResponseInProgress() { }
        public void onResponseCompleted(Object o) { }
        public void onResponseFailed(FailureCodes c) { }
        public void getTotalProduct(String t) { }
        public void getFilterData(List<FilterData> d) { data = d; }
    }

    static String holds(FilterData p) {
        List<String> l = new ArrayList<>();
        // Renders holds as by:quantity in the order returned, for example [Mehta:2].
        for (FilterHold h : p.getHold()) l.add(h.getHoldBy() + ":" + h.getHoldQuantity());
        return l.toString();
    }

    @Test
    public void adminAddsProductWithHoldsAndPhotos() throws Exception {
        AddProductActivity add = openAdd();
        Spinner spinner = add.findViewById(R.id.selectLocationAddSpinner);
        // Items 2 and 3 are GODOWN and SHOWROOM; the product saved from position 2 comes back with
        // GODOWN.
        assertEquals("SHOWROOM", spinner.getItemAtPosition(3).toString());
        spinner.setSelection(2);
        AutoCompleteTextView name = add.findViewById(R.id.entrProductNameAdd);
        name.setText("cal");
        // The suggestion list fills only after typing, hence the wait; Calacatta Gold comes first.
        TestSupport.waitFor(() -> name.getAdapter().getCount() > 0);
        assertEquals("Calacatta Gold", name.getAdapter().getItem(0).toString());

        String[] values = {"Onyx Verde", "10", "180", "120", "18", "L-9", "Y9", "B9", "9"};
        for (int i = 0; i < FIELDS.length; i++) ((TextView) add.findViewById(FIELDS[i])).setText(values[i]);
        click(add, R.id.doneImage);
        // The per-slab figure appears only after doneImage is tapped, unrounded; the saved product
        // stores it as 23.25 and the total as 10 × 23.25 = 232.50.
        assertEquals("Per Slab Sq. Ft. = 23.250807", text(add.findViewById(R.id.calculatedSize)));
        hold(add, R.id.addMore, "3", "Ravi");
        hold(add, R.id.addMore, "2", "Mehta");
        // Cancelling row 0 drops Ravi's hold of 3, so only Mehta:2 is saved.
        row(add, R.id.holdOrSoldRecycler, 0).findViewById(R.id.cancelImage).performClick();
        // A failed pick first, then a gallery photo and a camera book-match photo; each preview
        // must show a drawable and each stored path name an existing file.
        pickMissing(add, R.id.uploadImageAdd, R.id.uploadedImage);
        pick(add, R.id.uploadImageAdd, true);
        pick(add, R.id.uploadBookMatchAdd, false);
        assertNotNull(((ImageView) add.findViewById(R.id.uploadedImage)).getDrawable());
        assertNotNull(((ImageView) add.findViewById(R.id.uploadedBookmatch)).getDrawable());
        assertTrue(new File(Constants.addImagePath).isFile() && new File(Constants.addBookMatchPath).isFile());

        click(add, R.id.addProductButton);
        TestSupport.waitFor(() -> "Product Added".equals(toast()));
        FilterData p = find("Onyx Verde");
        assertEquals("GODOWN", p.getLocation());
        assertEquals("23.25", p.getPerslabTotal());
        assertEquals("232.50", p.getTotalQuantity());
        assertEquals("[Mehta:2]", holds(p));
        assertTrue(p.getImages().get(0).getImageURL().contains("upload"));
        assertTrue(p.getBookmatch().get(0).getImageURL().contains("upload"));
    }

    @Test
    public void holdDialogKeepsRowsBelowTheSlabCount() throws Exception {
        AddProductActivity add = openAdd();
        click(add, R.id.addMore);
        // With no slab count entered, Add more answers with this toast.
        assertEquals("Please enter no. of slabs", toast());
        ((TextView) add.findViewById(R.id.entrProductQtyAdd)).setText("5");
        // With 5 slabs: a blank quantity keeps the dialog open, 6 closes it with the over-limit
        // toast, and exactly 5 is accepted with no toast.
        assertTrue(hold(add, R.id.addMore, "", "Ravi").isShowing());
        assertEquals("Should not be blank", toast());
        assertFalse(hold(add, R.id.addMore, "6", "Ravi").isShowing());
        assertEquals("Sold quantity should not exceed total no. of slabs", toast());
        ShadowToast.reset();
        hold(add, R.id.addMore, "5", "Ravi");  // every slab
        assertNull(toast());
        row(add, R.id.holdOrSoldRecycler, 0).findViewById(R.id.cancelImage).performClick();

        hold(add, R.id.addMore, "4", "Ravi");
        // Ravi holds 4, so Mehta's 2 would make 6 of 5 and is refused; Mehta's 1 then fills all 5,
        // and any further hold is refused with the exceeded toast.
        hold(add, R.id.addMore, "2", "Mehta");  // 4 + 2 is more than 5
        assertEquals("Sold quantity should not exceed total no. of slabs", toast());
        hold(add, R.id.addMore, "1", "Mehta");
        assertFalse(hold(add, R.id.addMore, "1", "Shah").isShowing());
        assertEquals("You have exceeded total no. of slabs", toast());
        // Cancelling Ravi's row frees 4 slabs, so Shah's 3 fits beside Mehta's 1; the holds are
        // kept as comma-joined strings in row order.
        row(add, R.id.holdOrSoldRecycler, 0).findViewById(R.id.cancelImage).performClick();
        hold(add, R.id.addMore, "3", "Shah");
        assertEquals("1,3", Constants.holdQtyStr);
        assertEquals("Mehta,Shah", Constants.holdByStr);
    }

    @Test
    public void emptyFieldsThenNoPhotoStopTheUpload() throws Exception {
        // A photo picked on an earlier add screen, which is then closed, must not let the new
        // screen pass the photo check at the end.
        AddProductActivity earlier = openAdd();
        pick(earlier, R.id.uploadImageAdd, true);
        click(earlier, R.id.backAddProduct);
        AddProductActivity add = openAdd();
        String[] errors = {"Product Qty should not be left blank", "Width should not be left blank", "Height should not be left blank",
                "Enter Thickness", "Enter Lot No.", "Enter Yard No.", "Enter Box No.", "Enter Sequence"};
        // Each click reports the first empty field through setError, in FIELDS order from the
        // quantity, with no toast; filling it with 1 moves the check to the next field.
        for (int i = 0; i < errors.length; i++) {
            click(add, R.id.addProductButton);
            TextView field = add.findViewById(FIELDS[i + 1]);
            assertEquals(errors[i], field.getError().toString());
            assertNull(toast());
            field.setText("1");
        }
        click(add, R.id.addProductButton);
        // With every field set, the missing photo is the one remaining reason to refuse.
        assertEquals("Please Upload Marble Image", toast());
    }

    @Test
    public void adminEditsTwoProductsFromTheirDetail() throws Exception {
        // Row 2 is Emperador Dark, id 3, at YARD-B and held by Stone Hub.
        EditProductActivity edit = openEdit(2);
        assertEquals("Emperador Dark", text(edit.findViewById(R.id.entrProductNameEdit)));
        assertEquals("Per Slab Sq. Ft. = 40.37", text(edit.findViewById(R.id.calculatedSizeEdit)));
        Spinner spinner = edit.findViewById(R.id.selectLocationEditSpinner);
        assertEquals("YARD-B", spinner.getSelectedItem().toString());
        assertEquals("Stone Hub", text(row(edit, R.id.holdOrSoldRecycler, 0).findViewById(R.id.holdByEnterAdd)));

        ImageView photo = edit.findViewById(R.id.uploadedImageEdit);
        // The current photo loads from its URL first; the failed pick after it must leave that
        // photo, which is still p3.png after saving.
        TestSupport.waitFor(() -> photo.getDrawable() != null);
        pickMissing(edit, R.id.uploadImageEdit, R.id.uploadedImageEdit);
        ((TextView) edit.findViewById(R.id.entrProductQtyEdit)).setText("16");
        // Index 3 is SHOWROOM; adding Kiran and then cancelling the first row, Stone Hub's, leaves
        // only Kiran:2.
        spinner.setSelection(3);
        hold(edit, R.id.addMoreEdit, "2", "Kiran");
        row(edit, R.id.holdOrSoldRecycler, 0).findViewById(R.id.cancelImage).performClick();
        FilterData p = apply(edit, "Emperador");
        assertEquals("3", p.getId());
        assertEquals("16", p.getQuantity());
        assertEquals("SHOWROOM", p.getLocation());
        assertEquals("[Kiran:2]", holds(p));
        assertTrue(p.getImages().get(0).getImageURL().endsWith("/p3.png"));

        // A second product, left as it is, keeps its own location and holds.
        p = apply(openEdit(0), "Statuario");
        assertEquals("YARD-A", p.getLocation());
        assertEquals("[Ravi Traders:3, Mehta Interiors:2]", holds(p));

        // A holder and a quantity already listed, then one more row: every row is sent as shown;
        // a cancelled row takes its own pair with it.
        edit = openEdit(0);
        hold(edit, R.id.addMoreEdit, "3", "Mehta Interiors");
        hold(edit, R.id.addMoreEdit, "1", "Kiran");
        p = apply(edit, "Statuario");
        assertEquals("[Ravi Traders:3, Mehta Interiors:2, Mehta Interiors:3, Kiran:1]", holds(p));
        edit = openEdit(0);
        // Row 2 is the added Mehta Interiors:3; cancelling it leaves the original Mehta
        // Interiors:2 in place.
        row(edit, R.id.holdOrSoldRecycler, 2).findViewById(R.id.cancelImage).performClick();
        assertEquals("[Ravi Traders:3, Mehta Interiors:2, Kiran:1]", holds(apply(edit, "Statuario")));
    }

    @Test
    public void editHoldsCountHeldSlabsOnceAndRowsCancelCleanly() throws Exception {
        ProductDetailActivity detail = openDetail(0);  // Statuario Extra: 12 slabs, 3 + 2 held
        ((RecyclerView) detail.findViewById(R.id.holdRecyclerDetail)).getAdapter().notifyDataSetChanged();
        row(detail, R.id.holdRecyclerDetail, 0);  // the detail's hold list refreshed: its rows bind again
        // Opened after that rebinding, the edit form must count the 5 held slabs once, so 8 more
        // makes 13 of 12 and is refused.
        EditProductActivity edit = openEdit(detail);
        hold(edit, R.id.addMoreEdit, "8", "Kiran");  // 5 + 8 is more than 12
        assertEquals("Sold quantity should not exceed total no. of slabs", toast());
        ShadowToast.reset();

        // The last row cancelled, a new one in its place; then a row whose quantity was cleared cancelled.
        row(edit, R.id.holdOrSoldRecycler, 1).findViewById(R.id.cancelImage).performClick();
        // Cancelling row 1, Mehta Interiors:2, left Ravi Traders' 3 held, and the new row takes
        // position 1.
        hold(edit, R.id.addMoreEdit, "9", "Kiran");  // 3 + 9: every slab
        assertNull(toast());
        assertEquals("Kiran", text(row(edit, R.id.holdOrSoldRecycler, 1).findViewById(R.id.holdByEnterAdd)));
        ((TextView) row(edit, R.id.holdOrSoldRecycler, 0).findViewById(R.id.totalHoldEnterAdd)).setText("");
        // The quantity was cleared first, and the cancel must still remove the whole row with its
        // holder, leaving only Kiran:9 to save.
        row(edit, R.id.holdOrSoldRecycler, 0).findViewById(R.id.cancelImage).performClick();
        assertEquals("[Kiran:9]", holds(apply(edit, "Statuario")));
    }
}
