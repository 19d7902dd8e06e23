package com.brivevio.aclassmarble;

import com.brivevio.aclassmarble.api.ApiManager;
import com.brivevio.aclassmarble.api.FailureCodes;
import com.brivevio.aclassmarble.api.ResponseProgressListner;
import com.brivevio.aclassmarble.model.apiModel.productList.ProductData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ApiManager.getProductList (POST productList.php), which no screen calls yet. */
@RunWith(RobolectricTestRunner.class)
public class ProductListApiTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void productListHasEveryProductWithItsPhotos() throws Exception {
        final List<ProductData> products = new ArrayList<>();
        final List<Object> results = new ArrayList<>();
        ApiManager.getProductList(RuntimeEnvironment.getApplication(), new ResponseProgressListner() {
            public void onResponseInProgress() {
            }

            public void onResponseCompleted(Object code) {
                results.add(code);
            }

            public void onResponseFailed(FailureCodes failureCodes) {
                results.add(failureCodes);
            }
        }, products::addAll);
        TestSupport.waitFor(() -> !results.isEmpty());

        assertEquals(1, results.get(0));
        assertEquals(6, products.size());
        ProductData first = products.get(0);
        assertEquals("Statuario Extra", first.getProductName());
        assertEquals("YARD-A", first.getLocation());
        assertEquals("49.73", first.getPerslabTotal());
        assertEquals(2, first.getHold().size());
        assertTrue(first.getImages().get(0).getImageURL().startsWith(System.getProperty("aclass.server")));
        assertEquals(1, first.getBookmatch().size());
    }
}
