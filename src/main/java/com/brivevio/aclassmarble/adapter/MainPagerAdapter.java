/*
 * Pages a ViewPager through SliderImageData entries, inflating one slider_layout page per entry
 * and loading its image with Glide. No click handling is attached to the pages.
 */
package com.brivevio.aclassmarble.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.brivevio.aclassmarble.R;
import com.brivevio.aclassmarble.model.apiModel.sliderImage.SliderImageData;

import java.util.ArrayList;
import java.util.List;

public class MainPagerAdapter extends PagerAdapter {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<SliderImageData> sliderImageDataList = new ArrayList<>();

    /**
     * The list is stored by reference, so getCount follows the caller's list; a null list makes
     * getCount throw.
     */
    public MainPagerAdapter(Context mContext, List<SliderImageData> sliderImageDataList) {
        this.mContext = mContext;
        mLayoutInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.sliderImageDataList = sliderImageDataList;
    }

    @Override
    public int getCount() {
        return sliderImageDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity check against the page returned by instantiateItem; the cast requires that
        // page's root view to be a RelativeLayout.
        return view == ((RelativeLayout) o);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated unattached and then added once below. Returning it makes the view
        // itself the page key.
        View itemView = mLayoutInflater.inflate(R.layout.slider_layout, container, false);
        ImageView imageView = itemView.findViewById(R.id.iv_slider);
        SliderImageData sliderImageData = sliderImageDataList.get(position);
        Glide.with(mContext).load(sliderImageData.getImage()).into(imageView);
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view instantiateItem added, using the page key passed back by the
        // ViewPager.
        container.removeView((RelativeLayout) object);
    }
}
