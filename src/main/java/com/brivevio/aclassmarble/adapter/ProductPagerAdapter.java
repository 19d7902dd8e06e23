/*
 * Pages a ViewPager through a list of FilterImages, one slider_layout page per entry, with the
 * image loaded by Glide from its URL. Tapping an image opens ImageDialogFragment with that image's
 * URL in its arguments. This works only when the context is a ProductDetailActivity.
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
import com.brivevio.aclassmarble.model.apiModel.listFilter.FilterImages;

import java.util.ArrayList;
import java.util.List;

public class ProductPagerAdapter extends PagerAdapter {

    private List<FilterImages> filterImagesList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * The list is held by reference, not copied, so getCount tracks the caller's list. A null list
     * makes getCount throw.
     */
    public ProductPagerAdapter(Context mContext, List<FilterImages> filterImagesList) {
        this.mContext = mContext;
        mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.filterImagesList = filterImagesList;
    }

    @Override
    public int getCount() {
        return filterImagesList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The object is the view returned by instantiateItem, so identity matches a page to its
        // view. The cast throws ClassCastException unless that root view is a RelativeLayout.
        return view == ((RelativeLayout) o);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, then added once below, so no page is added to the container
        // twice.
        View itemView = mLayoutInflater.inflate(R.layout.slider_layout, container, false);
        ImageView imageView = itemView.findViewById(R.id.iv_slider);
        FilterImages images = filterImagesList.get(position);
        Glide.with(mContext).load(images.getImageURL()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is read from the list at click time, not from images. A context other
                // than ProductDetailActivity fails the cast, and every exception is caught and
                // ignored, so the tap then has no effect.
                try {
                    FragmentManager fm = ((ProductDetailActivity) mContext).getSupportFragmentManager(); // activity should be a FragmentActivity
                    ImageDialogFragment dialogFragment = new ImageDialogFragment();
                    Bundle bundle = new Bundle();
                    // The dialog reads its image from its arguments Bundle under "zoomedImage".
                    bundle.putString("zoomedImage", filterImagesList.get(position).getImageURL());
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(fm, "FeedDilog");
                } catch (Exception e) {

                }
            }
        });

        container.addView(itemView);
        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem returned as the key.
        container.removeView((RelativeLayout) object);
    }
}
