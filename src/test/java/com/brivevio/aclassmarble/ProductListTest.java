package com.brivevio.aclassmarble;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brivevio.aclassmarble.activity.ProductActivity;
import com.brivevio.aclassmarble.activity.ProductDetailActivity;
import com.brivevio.aclassmarble.api.ApiManager;
import com.brivevio.aclassmarble.api.FailureCodes;
import com.brivevio.aclassmarble.api.ResponseProgressListner;
import com.brivevio.aclassmarble.util.Constants;
import com.brivevio.aclassmarble.util.UserPref;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /** Starts the list with the intent its callers use and waits for the first answer. */
    static ProductActivity openList(Intent intent) throws Exception {
        ProductActivity activity = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.productRecyclerView);
        View none = activity.findViewById(R.id.noProductsText);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0 || none.getVisibility() == View.VISIBLE);
        return activity;
    }

    static ProductActivity openList(String userType) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserPref.setUserType(context, userType);
        return openList(new Intent(context, ProductActivity.class));
    }

    /** A row's text as the adapter binds it. */
    static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void adminSeesRowsAndATapOpensTheDetail() throws Exception {
        ProductActivity activity = openList("admin");
        RecyclerView list = activity.findViewById(R.id.productRecyclerView);
        assertEquals(6, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Statuario Extra", ((TextView) row.findViewById(R.id.productName)).getText().toString());
        assertEquals("Box No. : B101", rowText(list, 0, R.id.productBoxNo));
        assertEquals("Size : 280 X 165", rowText(list, 0, R.id.productSlabSize));
        assertEquals("Per Slab Sq. Ft. : 49.73", rowText(list, 0, R.id.productSlabSqFt));
        assertEquals("No. of Slabs : 12", rowText(list, 0, R.id.productQty));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.addProductLayout).getVisibility());

        row.findViewById(R.id.productCard).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", Constants.productId);
        String[] extras = {"productID", "1", "productName", "Statuario Extra", "location", "YARD-A", "quantity", "12",
                "slabLength", "280", "slabHeight", "165", "perslabTotal", "49.73", "totalQuantity", "596.76",
                "thikness", "18", "yardNo", "Y1", "boxNo", "B101", "lotNo", "L-2301", "sequence", "1"};
        for (int i = 0; i < extras.length; i += 2) assertEquals(extras[i], extras[i + 1], detail.getStringExtra(extras[i]));
        assertEquals(2, detail.getParcelableArrayListExtra("hold").size());
        assertEquals(1, detail.getParcelableArrayListExtra("image").size());
        assertEquals(1, detail.getParcelableArrayListExtra("bookmatch").size());

        assertEquals(View.GONE, openList("staff").findViewById(R.id.addProductLayout).getVisibility());
    }

    /** Adds products "Paging Slab 1".."n" (box P1..Pn) one by one through the app's upload call. */
    static void addProducts(int count) throws Exception {
        AtomicInteger done = new AtomicInteger();
        ResponseProgressListner listener = new ResponseProgressListner() {
            public void onResponseInProgress() { }
            public void onResponseCompleted(Object response) { done.incrementAndGet(); }
            public void onResponseFailed(FailureCodes failureCode) { throw new AssertionError(failureCode); }
        };
        for (int i = 1; i <= count; i++) {
            Bundle fields = new Bundle();
            String[] values = {"location", "1", "productName", "Paging Slab " + i, "quantity", "2",
                    "slabLength", "100", "slabHeight", "100", "thickness", "18", "boxno", "P" + i};
            for (int k = 0; k < values.length; k += 2) fields.putString(values[k], values[k + 1]);
            ApiManager.addProduct(RuntimeEnvironment.getApplication(), fields, "", "", listener);
            int added = i;
            TestSupport.waitFor(() -> done.get() == added);
        }
    }

    @Test
    public void scrollingToTheEndLoadsEachPageOnceThenSaysNoMore() throws Exception {
        addProducts(65);
        Constants.marbleNameSearch = "paging";
        RecyclerView list = openList("staff").findViewById(R.id.productRecyclerView);
        for (int rows : new int[]{30, 60, 65}) {
            assertEquals(rows, list.getAdapter().getItemCount());
            assertFalse(ShadowToast.showedToast("No more products"));
            list.scrollBy(0, 1000000);  // to the end, as a fling does
            list.scrollBy(0, -1);  // and more scroll events at the end while the page is on its way
            list.scrollBy(0, 1);
            TestSupport.waitFor(() -> list.getAdapter().getItemCount() > rows || ShadowToast.showedToast("No more products"));
        }
        assertEquals(65, list.getAdapter().getItemCount());
        for (int i = 0; i < 65; i++) assertEquals("Box No. : P" + (i + 1), rowText(list, i, R.id.productBoxNo));
    }
}
