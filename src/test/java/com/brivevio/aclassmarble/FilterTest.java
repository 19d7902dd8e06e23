/*
 * Robolectric tests of the filter screen and the product list it opens. The filter helper ticks
 * location codes in the multi-location dialog, saves them, checks the field's text, fills name,
 * TSF and thickness, taps filter and opens the started list through ProductListTest.openList. The
 * tests cover a narrow match, no match, and a second screen that starts without the locations
 * ticked on the first.
 */
package com.brivevio.aclassmarble;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brivevio.aclassmarble.activity.FilterActivity;
import com.brivevio.aclassmarble.activity.ProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /**
     * Fills the filter screen, ticking (or unticking) the named locations in the dialog and saving
     * them, then opens the list that its filter button starts.
     */
    static ProductActivity filter(String name, String[] tick, String shown, String tsf, String thickness) throws Exception {
        FilterActivity screen = Robolectric.buildActivity(FilterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class)).setup().get();
        EditText locations = screen.findViewById(R.id.selectMultiLocationFilter);
        // With nothing to tick the dialog is never opened, so the location field must show "".
        if (tick.length > 0) {
            locations.performClick();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            RecyclerView rows = dialog.findViewById(R.id.selectLocationRecycler);
            // The dialog's rows fill in after it opens; the test data yields four locations.
            TestSupport.waitFor(() -> rows.getChildCount() == 4);
            for (String code : tick) {
                for (int i = 0; i < rows.getChildCount(); i++) {
                    CheckBox box = rows.getChildAt(i).findViewById(R.id.locationCheckBox);
                    // Each click toggles the box, so a code named twice, like YARD-A in the first
                    // test, ends unticked.
                    if (box.getText().toString().equals(code)) box.performClick();
                }
            }
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The positive button saves the ticked codes to the field and closes the dialog.
            assertFalse(dialog.isShowing());
        }
        // Codes are shown comma-joined with no spaces, e.g. "YARD-B,SHOWROOM".
        assertEquals(shown, locations.getText().toString());
        ((EditText) screen.findViewById(R.id.marbleName)).setText(name);
        ((EditText) screen.findViewById(R.id.tsf_et)).setText(tsf);
        ((EditText) screen.findViewById(R.id.slabThickness_et)).setText(thickness);
        screen.findViewById(R.id.filterButton).performClick();
        // The filter screen closes itself when it starts the list.
        assertTrue(screen.isFinishing());
        return ProductListTest.openList(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void filterListsOnlyMatchingProducts() throws Exception {
        // YARD-A is ticked and unticked again; Emperador Dark (YARD-B) is the only "ar" in the
        // ticked yards with 18 mm slabs and at least 200 sq. ft.
        ProductActivity list = filter("AR", new String[]{"YARD-A", "YARD-B", "SHOWROOM", "YARD-A"}, "YARD-B,SHOWROOM", "200", "18");
        RecyclerView rows = list.findViewById(R.id.productRecyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Emperador Dark", ProductListTest.rowText(rows, 0, R.id.productName));
    }

    @Test
    public void filterWithNoMatchSaysNoProducts() throws Exception {
        // No product in the test data reaches 700 with 18 mm slabs, so the list is empty and the
        // no-products text shows.
        ProductActivity list = filter("", new String[0], "", "700", "18");
        assertEquals(View.VISIBLE, list.findViewById(R.id.noProductsText).getVisibility());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.productRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aNewFilterScreenForgetsLocationsTickedBefore() throws Exception {
        // Ticks YARD-B on a first screen, which shows it in that screen's field.
        filter("", new String[]{"YARD-B"}, "YARD-B", "", "");
        // The second screen's location field is empty: no location narrows its list.
        ProductActivity list = filter("", new String[0], "", "", "18");
        // Three products have 18 mm slabs once no location narrows the list.
        assertEquals(3, ((RecyclerView) list.findViewById(R.id.productRecyclerView)).getAdapter().getItemCount());
    }
}
