/*
 * Pages a ViewPager through a list of FilterBookmatch images, one slider_layout page per entry,
 * with the image loaded by Glide from the entry's URL. Tapping a page's image opens
 * ImageDialogFragment with that URL in its arguments. This works only when the context is a
 * ProductDetailActivity.
 */
package com.brivevio.aclassmarble.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.activity.ProductDetailActivity;
import com.brivevio.aclassmarble.fragment.ImageDialogFragment;
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterBookmatch;

import java.util.ArrayList;
import java.util.List;

public class BookPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<FilterBookmatch> filterBookmatchList = new ArrayList<>();

    /**
     * The list is kept by reference, not copied, so the caller's later changes alter getCount. The
     * empty list from the field initializer is replaced here, and a null argument makes getCount
     * throw.
     */
    public BookPagerAdapter(Context mContext, List<FilterBookmatch> filterBookmatchList) {
        this.mContext = mContext;
        mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.filterBookmatchList = filterBookmatchList;
    }

    @Override
    public int getCount() {
        return filterBookmatchList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The object is the page view returned by instantiateItem, so an identity check matches
        // page to view. The cast requires that view to be a RelativeLayout, or it throws
        // ClassCastException.
        return view == ((RelativeLayout) o);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false and added explicitly below, so the page joins the
        // container exactly once.
        View itemView = mLayoutInflater.inflate(R.layout.slider_layout, container, false);
        ImageView imageView = itemView.findViewById(R.id.iv_slider);
        FilterBookmatch bookmatch = filterBookmatchList.get(position);
        Glide.with(mContext).load(bookmatch.getImageURL()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read again at click time instead of reusing bookmatch. The cast
                // fails for any other kind of context, and every exception here is caught and
                // ignored, so the tap then does nothing.
                try {
                    FragmentManager fm = ((ProductDetailActivity) mContext).getSupportFragmentManager(); // activity should be a FragmentActivity
                    ImageDialogFragment dialogFragment = new ImageDialogFragment();
                    Bundle bundle = new Bundle();
                    // The URL travels in the dialog's arguments Bundle under the key
                    // "zoomedImage".
                    bundle.putString("zoomedImage", filterBookmatchList.get(position).getImageURL());
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(fm, "FeedDilog");
                } catch (Exception e) {

                }
            }
        });
        // Returning the view itself makes it the key that isViewFromObject and destroyItem receive
        // later.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
}
