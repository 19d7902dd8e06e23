package com.brivevio.aclassmarble.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivevio.aclassmarble.R;

/**
 * Dialog that shows one product or book-match photo, its URL given under "zoomedImage" in the
 * arguments.
 */
public class ImageDialogFragment extends DialogFragment {

    @BindView(R.id.zoomedImageView)
    ImageView zoomedImageView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.image_dialog, container, false);
        // Must run before Glide uses zoomedImageView, which is null until it is bound.
        ButterKnife.bind(this, view);
        // Without arguments there is nothing to load, and the dialog stays empty.
        String zoomedImage = getArguments() != null ? getArguments().getString("zoomedImage") : null;
        // Glide.with(this) ties the load to the fragment, so the load stops when the dialog goes
        // away.
        Glide.with(this).load(zoomedImage).into(zoomedImageView);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The layout fills its window; a wrap-content window would leave the photo no size at all.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
