/*
 * Shows one of two bundled PDF brochures in a swipeable viewer, chosen by the "pdf" string extra
 * of the launching intent. onCreate picks the asset name and header text, and displayFromAsset
 * sets up and loads the viewer. The viewer then calls onPageChanged on each page turn and
 * loadComplete once the document is open. Page changes keep pageNumber and the window title in
 * step, and loading logs the document's bookmark tree. Back returns to HomeActivity and closes
 * this screen.
 */
package com.brivevio.aclassmarble.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;
import com.brivevio.aclassmarble.R;

import java.util.List;

public class PdfActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener {

    @BindView(R.id.pdfView)
    PDFView pdfView;


    @BindView(R.id.pdfNameHeader)
    TextView pdfNameHeader;

    @BindView(R.id.backPdfActivity)
    RelativeLayout backPdfActivity;
    /**
     * Asset name that is actually handed to the viewer; onCreate replaces the default before any
     * load, and an extra matching neither value leaves the viewer empty and the header unchanged.
     */
    public String SAMPLE_FILE = "android_tutorial.pdf";
    String pdfFileName;


    Integer pageNumber = 0;
    private static final String TAG = "PdfActivity";

    String flow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);


        flow = getIntent().getStringExtra("pdf");

        if (flow.equals("marblePdf")) {
            SAMPLE_FILE = "marble_brochure.pdf";
            displayFromAsset(SAMPLE_FILE);
            pdfNameHeader.setText("Marble brochure");

        } else if (flow.equals("fiandrePdf")) {
            SAMPLE_FILE = "fiandre_brochure.pdf";
            displayFromAsset(SAMPLE_FILE);
            pdfNameHeader.setText("Fiandre brochure");
        }


        backPdfActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void displayFromAsset(String assetFileName) {
        pdfFileName = assetFileName;


        // Reads SAMPLE_FILE rather than the parameter; both callers set the two to the same name
        // first. Pages are laid out horizontally, one per fling, each scaled to fit both width and
        // height.
        pdfView.fromAsset(SAMPLE_FILE)
                .defaultPage(pageNumber)
                .enableSwipe(true)

                .pageFitPolicy(FitPolicy.BOTH)


                .pageFling(true)

                .swipeHorizontal(true)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .load();
    }


    @Override
    public void onPageChanged(int pageIndex, int pageCount) {
        pageNumber = pageIndex;
        // The page index is zero-based, so the first of 12 pages titles the window
        // "marble_brochure.pdf 1 / 12".
        setTitle(String.format("%s %s / %s", pdfFileName, pageIndex + 1, pageCount));
    }


    @Override
    public void loadComplete(int nbPages) {
        pdfView.getDocumentMeta();
        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }

    /**
     * Logs each bookmark depth-first, the prefix growing one dash per level: a top entry logs "-
     * Title, p 0" and its child "-- Title, p 2".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {

            Log.e(TAG, String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));

            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(PdfActivity.this, HomeActivity.class));
        finish();
    }
}
