/*
 * Shows one web page taken from the launching intent. After ButterKnife binds the views, the back
 * icon finishes the activity and the header text, when given, replaces the title. Then either the
 * empty text is shown, or the WebView loads the url with JavaScript on while a WebViewClient hides
 * the spinner in onPageFinished.
 */
package com.app.nebby_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oceana.bm.R;

/**
 * Shows one web page. The launching intent carries the title in "header" and the page in "url";
 * without a url the empty text shows instead of the page.
 */
public class WebActivity extends AppCompatActivity {

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.imgBack) public ImageView imgBack;
    @BindView(R.id.lbladdsrvc) public TextView headerTitle;
    @BindView(R.id.webView1) public WebView webView;
    @BindView(R.id.progress_bar) public ProgressBar progressBar;
    @BindView(R.id.empty) public TextView empty;
    @BindView(R.id.tvMobNo1) public TextView tvMobNo1;
    @BindView(R.id.tvMobNo2) public TextView tvMobNo2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web);

        // Binding has to follow setContentView, because the @BindView fields are looked up in the
        // decor view, which holds the inflated layout only after that call.
        ButterKnife.bind(this, getWindow().getDecorView());

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        // Both extras fall back to null when there is no intent, so that case takes the empty-page
        // path below.
        String header = intent != null ? intent.getStringExtra("header") : null;
        String url = intent != null ? intent.getStringExtra("url") : null;
        // Without a header the title keeps whatever text the layout gives it.
        if (header != null) {
            headerTitle.setText(header);
        }
        // An empty string counts as no url. Returning here means the WebView is never configured
        // or loaded.
        if (url == null || url.isEmpty()) {
            progressBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
            return;
        }

        // The spinner shows until the page has finished loading.
        progressBar.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links the page opens load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String loadedUrl) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }
}
