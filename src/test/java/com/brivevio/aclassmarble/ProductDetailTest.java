/*
 * Drives ProductDetailActivity under Robolectric the way a user reaches it: list opens
 * ProductActivity for a user type, tap clicks a row's card and takes the intent it started, and
 * open builds the detail from that intent and drains the main looper. Tests then read the bound
 * views, click buttons and inspect started intents, download requests, dialogs and toasts.
 * Constants.productId, the user type in UserPref and the shadowed toasts are shared across
 * screens, and list stores the user type before building anything.
 */
package com.brivevio.aclassmarble;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivevio.aclassmarble.activity.EditProductActivity;
import com.brivevio.aclassmarble.activity.ProductActivity;
import com.brivevio.aclassmarble.activity.ProductDetailActivity;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterImages;
import com.brivevio.aclassmarble.util.Constants;
import com.brivevio.aclassmarble.util.UserPref;
import com.rd.PageIndicatorView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /** Opens the product list as the given user and returns the list once its rows are laid out. */
    private static RecyclerView list(String userType) throws Exception {
        // Stored before the activity is built, so the list is created with this user type already
        // in place.
        UserPref.setUserType(RuntimeEnvironment.getApplication(), userType);
        ProductActivity products = Robolectric.buildActivity(ProductActivity.class).setup().get();
        RecyclerView rows = products.findViewById(R.id.productRecyclerView);
        // Rows appear only after the list's data has loaded, so the wait polls until one is laid
        // out; with no rows findViewHolderForAdapterPosition returns null and tap would fail.
        TestSupport.waitFor(() -> rows.getChildCount() > 0);
        return rows;
    }

    /** The intent a tap on the row at position starts. */
    private static Intent tap(RecyclerView rows, int position) {
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.productCard).performClick();
        // Reading the next started intent also removes it, so each tap is read exactly once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static ProductDetailActivity open(Intent intent) {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // Idling the main looper runs tasks posted while the screen was created before the caller
        // reads any view.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** Statuario Extra (seed product 1: two holds, a photo and a book-match photo) as an admin. */
    private static ProductDetailActivity statuario() throws Exception {
        return open(tap(list("admin"), 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps the first page of the given pager, expects the fragment tagged FeedDilog to be showing,
     * waits until its zoomed ImageView holds a drawable, then returns the zoomedImage argument, so
     * tests can check which URL was zoomed.
     */
    private static String photo(ProductDetailActivity detail, int pager) throws Exception {
        ImageView page = ((ViewPager) detail.findViewById(pager)).getChildAt(0).findViewById(R.id.iv_slider);
        page.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment zoom = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("FeedDilog");
        assertTrue(zoom.getDialog().isShowing());
        ImageView zoomed = zoom.getView().findViewById(R.id.zoomedImageView);
        TestSupport.waitFor(() -> zoomed.getDrawable() != null);
        // Dismissing and idling removes the fragment, so a second call on the same detail looks up
        // the one its own tap created.
        zoom.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return zoom.getArguments().getString("zoomedImage");
    }

    @Test
    public void detailShowsTheTappedProductAndAdminCanEdit() throws Exception {
        Intent intent = tap(list("admin"), 0);
        // The tap also stores the row's id in the static Constants.productId; seed row 0 has id 1.
        assertEquals("1", Constants.productId);
        ArrayList<FilterImages> images = intent.getParcelableArrayListExtra("image");
        // The image list travels in the intent, so adding to it before open gives the pager two
        // pages; the count check and the indicator move below rely on this.
        images.add(images.get(0)); // a second page, to see the dots follow it
        ProductDetailActivity detail = open(intent);
        View screen = detail.getWindow().getDecorView();

        assertEquals("Statuario Extra", text(screen, R.id.productNameDetail));
        assertEquals("L-2301", text(screen, R.id.productLotDetail));
        assertEquals("YARD-A", text(screen, R.id.productLocationDetail));
        assertEquals("12", text(screen, R.id.productQtyDetail));
        // Slab shows length X width; the total 596.76 is the quantity 12 times the per-slab figure
        // 49.73.
        assertEquals("280 X 165", text(screen, R.id.productSlabDetail));
        assertEquals("49.73", text(screen, R.id.productPerSlabSqFtDetail));
        assertEquals("596.76", text(screen, R.id.productTotalQtyDetail));
        assertEquals("18", text(screen, R.id.productThicknessDetail));
        assertEquals("YARD-A/Y1/B101/1", text(screen, R.id.productBoxDetail));

        ViewPager pager = detail.findViewById(R.id.viewPagerProductImage);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, ((ViewPager) detail.findViewById(R.id.viewPagerProductBook)).getAdapter().getCount());
        // Moving the pager to page 1 must move the indicator's selection too, which checks that
        // the pager and PageIndicatorView are linked.
        pager.setCurrentItem(1);
        assertEquals(1, ((PageIndicatorView) detail.findViewById(R.id.pageIndicatorViewProductImage)).getSelection());

        RecyclerView holds = detail.findViewById(R.id.holdRecyclerDetail);
        // getChildCount counts laid-out rows, so 2 means both holds were bound, Ravi Traders first
        // and the second holding 2 slabs.
        assertEquals(2, holds.getChildCount());
        assertEquals("Ravi Traders", text(holds.getChildAt(0), R.id.holdByDet));
        assertEquals("2", text(holds.getChildAt(1), R.id.holdQtyDet));

        // Admins see delete; the edit intent carries the product's fields as extras, with
        // slabLength as a string and every hold in a parcelable list.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.deleteProduct).getVisibility());
        detail.findViewById(R.id.editProduct).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(EditProductActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Statuario Extra", edit.getStringExtra("productName"));
        assertEquals("280", edit.getStringExtra("slabLength"));
        assertEquals(2, edit.getParcelableArrayListExtra("hold").size());
    }

    @Test
    public void staffWithoutHoldsOrBookMatchSeesThoseSectionsAndEditHidden() throws Exception {
        // Row 1 as staff; the edit and delete buttons, the book-match sections and the download
        // and share layouts must all be GONE.
        ProductDetailActivity detail = open(tap(list("staff"), 1)); // Calacatta Gold
        assertEquals("Calacatta Gold", text(detail.getWindow().getDecorView(), R.id.productNameDetail));
        for (int id : new int[]{R.id.editProduct, R.id.deleteProduct, R.id.productDetLinLay,
                R.id.bookMatchPagerLay, R.id.staticBookMatchText, R.id.bookDownloadLay, R.id.downloadShareLay}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
    }

    @Test
    public void productWithoutAPhotoOpensWithItsPhotoButtonsHidden() throws Exception {
        // Replacing the image extra with an empty list gives the same product with no photo, so
        // its photo buttons must hide while edit still opens a prefilled form.
        Intent intent = tap(list("admin"), 1).putParcelableArrayListExtra("image", new ArrayList<FilterImages>());
        ProductDetailActivity detail = open(intent);
        assertEquals("Calacatta Gold", text(detail.getWindow().getDecorView(), R.id.productNameDetail));
        for (int id : new int[]{R.id.downloadImage, R.id.downloadImage_web, R.id.shareProduct}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
        detail.findViewById(R.id.editProduct).performClick();
        EditProductActivity edit = Robolectric.buildActivity(EditProductActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("Calacatta Gold", text(edit.getWindow().getDecorView(), R.id.entrProductNameEdit));
    }

    @Test
    public void tapOnAPhotoZoomsIt() throws Exception {
        ProductDetailActivity detail = statuario();
        // Row 0's photo is p1.png and its book-match photo bm1.png, so each pager must zoom its
        // own image.
        assertTrue(photo(detail, R.id.viewPagerProductImage).endsWith("/images/p1.png"));
        assertTrue(photo(detail, R.id.viewPagerProductBook).endsWith("/images/bm1.png"));
    }

    @Test
    public void webButtonsViewThePhotoUrl() throws Exception {
        ProductDetailActivity detail = statuario();
        // Each web button starts an ACTION_VIEW intent whose data is the photo URL; reading
        // consumes the intent, so clicks and checks go in the same order.
        detail.findViewById(R.id.downloadImage_web).performClick();
        Intent web = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString().endsWith("/images/p1.png"));
        detail.findViewById(R.id.downloadBook_web).performClick();
        assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().endsWith("/images/bm1.png"));
    }

    @Test
    public void downloadButtonsQueueThePhotoUrl() throws Exception {
        ProductDetailActivity detail = statuario();
        // The shadow records each enqueued DownloadManager.Request; waiting for each count in turn
        // makes request 0 the photo and request 1 the book-match photo.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE));
        detail.findViewById(R.id.downloadImage).performClick();
        TestSupport.waitFor(() -> downloads.getRequestCount() == 1);
        detail.findViewById(R.id.downloadBook).performClick();
        TestSupport.waitFor(() -> downloads.getRequestCount() == 2);
        assertTrue(shadowOf(downloads.getRequest(0)).getUri().toString().endsWith("/images/p1.png"));
        assertTrue(shadowOf(downloads.getRequest(1)).getUri().toString().endsWith("/images/bm1.png"));
    }

    @Test
    public void shareSendsTheDetailsWithThePhotoFile() throws Exception {
        ProductDetailActivity detail = statuario();
        detail.findViewById(R.id.shareProduct).performClick();
        // Picasso's dispatcher batches results for 200 ms of the clock, which stands still here.
        TestSupport.waitFor(() -> {
            // Each poll moves the clock by 50 ms, so four polls cover the 200 ms batch; peek
            // leaves the intent in place for the read that follows.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return shadowOf(detail).peekNextStartedActivity() != null;
        });
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent as EXTRA_INTENT; the shared text starts with the name,
        // then the size with a lower-case x.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Marble Name :- Statuario Extra\nSize :- 280 x 165"));
        // The photo goes out as a content URI that the receiving app is allowed to read.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Creates a FileProvider with the ProviderInfo the package manager resolves for the URI's
        // authority, so the resolver query below is answered by it.
        Robolectric.buildContentProvider(FileProvider.class).create(detail.getPackageManager().resolveContentProvider(stream.getAuthority(), 0));
        try (Cursor file = detail.getContentResolver().query(stream, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            // A first row whose SIZE is above zero shows that the file behind the URI exists and
            // is not empty.
            assertTrue(file.moveToFirst() && file.getLong(0) > 0);
        }
    }

    /**
     * Taps delete, accepts the confirmation with its positive button and waits for the first
     * toast, which both delete tests read as the outcome, success or failure.
     */
    private static void confirmDelete(ProductDetailActivity detail) throws Exception {
        detail.findViewById(R.id.deleteProduct).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void deleteRemovesTheProductAndCloses() throws Exception {
        ProductDetailActivity detail = statuario();
        confirmDelete(detail);
        assertEquals("Product Deleted !", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        RecyclerView rows = list("admin");
        // Six products are seeded; after Statuario Extra is deleted five remain and Calacatta
        // Gold, formerly row 1, leads.
        assertEquals(5, rows.getAdapter().getItemCount());
        assertEquals("Calacatta Gold", text(rows.getChildAt(0), R.id.productName));
    }

    @Test
    public void deleteOfAnUnknownIdSaysTryAgain() throws Exception {
        Intent intent = tap(list("admin"), 0);
        // Only the productID extra changes, to an id the server lacks, so the delete fails: the
        // detail stays open and all six products remain.
        intent.putExtra("productID", "999");
        ProductDetailActivity detail = open(intent);
        confirmDelete(detail);
        assertEquals("Try Again !", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        assertEquals(6, list("admin").getAdapter().getItemCount());
    }
}
