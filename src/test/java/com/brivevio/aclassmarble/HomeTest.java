/*
 * Robolectric tests of the home screen, reached by signing in on LoginActivity and opening the
 * intent it starts. Both the admin and the staff account get a three-image slider; admin also sees
 * four collection cards and a search entry into auto-search in "add" mode, while staff have no
 * search entry. Tapping a collection clears the four shared search values before the product list
 * opens. Each brochure button opens PdfActivity with its key, header and bundled asset, and that
 * screen's back button returns home.
 */
package com.brivevio.aclassmarble;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brivevio.aclassmarble.activity.AutoSearchActivity;
import com.brivevio.aclassmarble.activity.HomeActivity;
import com.brivevio.aclassmarble.activity.LoginActivity;
import com.brivevio.aclassmarble.activity.PdfActivity;
import com.brivevio.aclassmarble.activity.ProductActivity;
import com.brivevio.aclassmarble.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /** Signs in on the launcher screen and opens home with the intent it starts. */
    private HomeActivity home(String email, String password) throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.loginEmail)).setText(email);
        ((EditText) login.findViewById(R.id.loginPassword)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        // Login reports its outcome in a toast, so the toast appearing marks the request as done
        // and the next intent as ready.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        final ViewPager pager = home.findViewById(R.id.homeViewPager);
        // The slider's adapter is set after setup returns, so the test waits for it.
        TestSupport.waitFor(() -> pager.getAdapter() != null);
        return home;
    }

    private static String started(Activity from, String extra) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Appends the named extra after a space, so one string compares class and extra, e.g. the
        // auto-search class name followed by " add".
        return next.getComponent().getClassName() + (extra == null ? "" : " " + next.getStringExtra(extra));
    }

    @Test
    public void adminHomeShowsSliderCollectionsAndSearchEntry() throws Exception {
        HomeActivity home = home("admin@aclassmarble.test", "admin123");
        ViewPager pager = home.findViewById(R.id.homeViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Child views show the pages were actually laid out, not only counted by the adapter.
        assertTrue(pager.getChildCount() > 0);

        RecyclerView collections = home.findViewById(R.id.collectionRecycler);
        assertEquals(4, collections.getChildCount());
        assertEquals("Onyx", ((TextView) collections.getChildAt(2).findViewById(R.id.collectionHomeText)).getText().toString());
        // Non-empty values in all four search fields, so their reset by the collection tap can be
        // seen.
        Constants.marbleNameSearch = "Carrara";
        Constants.marbleLocationSearch = "1,2";
        Constants.marbleTSFSearch = "100";
        Constants.marbleThicknessSearch = "18";
        collections.getChildAt(2).findViewById(R.id.collectionCard).performClick();
        assertEquals(ProductActivity.class.getName(), started(home, null));
        // The joined string is "" only when every one of the four values is empty.
        assertEquals("", Constants.marbleNameSearch + Constants.marbleLocationSearch + Constants.marbleTSFSearch + Constants.marbleThicknessSearch);

        View search = home.findViewById(R.id.searchLayout);
        assertEquals(View.VISIBLE, search.getVisibility());
        search.performClick();
        assertEquals(AutoSearchActivity.class.getName() + " add", started(home, "from"));
    }

    @Test
    public void staffHomeHasNoSearchEntry() throws Exception {
        HomeActivity home = home("staff@aclassmarble.test", "staff123");
        assertEquals(3, ((ViewPager) home.findViewById(R.id.homeViewPager)).getAdapter().getCount());
        // Staff get the same slider as admin but no way into search.
        assertEquals(View.GONE, home.findViewById(R.id.searchLayout).getVisibility());
    }

    @Test
    public void brochuresShowTheirPdfAndBackGoesHome() throws Exception {
        brochure(R.id.marbleBrochure, "marblePdf", "Marble brochure", "marble_brochure.pdf");
        brochure(R.id.fiandreBrochure, "fiandrePdf", "Fiandre brochure", "fiandre_brochure.pdf");
    }

    private void brochure(int button, String key, String header, String asset) throws Exception {
        HomeActivity home = home("staff@aclassmarble.test", "staff123");
        home.findViewById(button).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName() + " " + key, open.getComponent().getClassName() + " " + open.getStringExtra("pdf"));
        // Home finishes as the PDF opens, which is why back must start a new HomeActivity.
        assertTrue(home.isFinishing());

        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, open).setup().get();
        assertEquals(header, ((TextView) pdf.findViewById(R.id.pdfNameHeader)).getText().toString());
        // The asset handed to the PDF view (pdfium itself cannot render on a JVM).
        assertEquals(asset, pdf.SAMPLE_FILE);
        try (InputStream in = pdf.getAssets().open(pdf.SAMPLE_FILE)) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            // Every PDF file starts with the bytes "%PDF", so this proves the asset is a PDF and
            // not merely present.
            assertEquals("%PDF", new String(head, "US-ASCII"));
        }

        pdf.findViewById(R.id.backPdfActivity).performClick();
        assertEquals(HomeActivity.class.getName(), started(pdf, null));
        assertTrue(pdf.isFinishing());
    }
}
