/*
 * Robolectric tests of the product-name search screen. The pick helper opens AutoSearchActivity
 * with a "from" extra, types part of a name, checks the suggestions exactly, clicks the first
 * drop-down row and taps done. In "add" mode the pick starts the add screen with the name filled
 * in; in "edit" mode the screen finishes with RESULT_OK and the name in the "result" extra. One
 * test runs the filter's two halves separately to show that rows change only when results are
 * published.
 */
package com.brivevio.aclassmarble;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brivevio.aclassmarble.activity.AddProductActivity;
import com.brivevio.aclassmarble.activity.AutoSearchActivity;
import com.brivevio.aclassmarble.util.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

@RunWith(RobolectricTestRunner.class)
public class AutoSearchTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    /** Opens the screen as its caller does, types part of a name, picks the first suggestion and taps done. */
    private AutoSearchActivity pick(String from, String typed, String... expected) throws Exception {
        // The "from" extra chooses where the pick goes: "add" starts the add screen, "edit" hands
        // the name back to the caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoSearchActivity.class).putExtra("from", from);
        AutoSearchActivity activity = Robolectric.buildActivity(AutoSearchActivity.class, intent).setup().get();
        final AutoCompleteTextView field = activity.findViewById(R.id.searchAutoComplete);
        // The adapter is not there yet when setup returns, so the test waits for it before typing.
        TestSupport.waitFor(() -> field.getAdapter() != null);
        // Done stays hidden until a suggestion is picked; it is checked visible again after the
        // pick.
        assertEquals(View.GONE, activity.findViewById(R.id.doneImage).getVisibility());

        final ListAdapter adapter = field.getAdapter();
        // A one-slot array, because the anonymous observer cannot assign a local variable.
        final boolean[] filtered = {false};
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                filtered[0] = true;
            }
        });
        field.setText(typed);
        // The filter publishes its results through the adapter, whose onChanged sets the flag;
        // reading the rows before that would see the old list.
        TestSupport.waitFor(() -> filtered[0]);
        String[] names = new String[adapter.getCount()];
        for (int i = 0; i < names.length; i++) {
            // String.valueOf calls toString, which gives the product name; typing "ca" must yield
            // exactly Calacatta Gold then Carrara White, in that order.
            names[i] = String.valueOf(adapter.getItem(i));
        }
        assertArrayEquals(expected, names);

        // Robolectric's window is never made visible to the app, so the list would not drop down by itself.
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView();
        // Clicking the first row writes expected[0] into the field and brings the done image back.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(expected[0], field.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.doneImage).getVisibility());
        activity.findViewById(R.id.doneImage).performClick();
        return activity;
    }

    @Test
    public void pickedNameOpensTheAddScreen() throws Exception {
        // Seeded with a leftover value so the test can show it is emptied on the way to the add
        // screen.
        Constants.holdByStr = "Holder of an earlier add";
        AutoSearchActivity activity = pick("add", "ca", "Calacatta Gold", "Carrara White");
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddProductActivity.class.getName(), add.getComponent().getClassName());
        AddProductActivity addScreen = Robolectric.buildActivity(AddProductActivity.class, add).setup().get();
        assertEquals("Calacatta Gold", ((TextView) addScreen.findViewById(R.id.entrProductNameAdd)).getText().toString());
        assertEquals("", Constants.holdByStr);
    }

    @Test
    public void suggestionsChangeOnlyWhenTheFilterHandsThemToTheScreen() throws Exception {
        AutoCompleteTextView field = pick("edit", "NERO", "Nero Marquina").findViewById(R.id.searchAutoComplete);
        ListAdapter adapter = field.getAdapter();
        Filter filter = ((Filterable) adapter).getFilter();
        // On a device this half runs on the filter's worker thread (Robolectric runs both halves at
        // once): the rows on screen stay as they are until the results are published.
        Object results = ReflectionHelpers.callInstanceMethod(filter, "performFiltering", from(CharSequence.class, "calacatta"));
        // Still the old row: performFiltering alone does not change the adapter's list.
        assertEquals("Nero Marquina", String.valueOf(adapter.getItem(0)));
        ReflectionHelpers.callInstanceMethod(filter, "publishResults", from(CharSequence.class, "calacatta"),
                from(Class.forName("android.widget.Filter$FilterResults"), results));
        // Lower-case "calacatta" matched "Calacatta Gold", so matching ignores case, as "NERO"
        // finding Nero Marquina also shows.
        assertEquals("Calacatta Gold", String.valueOf(adapter.getItem(0)));
    }

    @Test
    public void pickedNameGoesBackToTheEditScreen() throws Exception {
        AutoSearchActivity activity = pick("edit", "NERO", "Nero Marquina");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Nero Marquina", shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertTrue(activity.isFinishing());
    }
}
