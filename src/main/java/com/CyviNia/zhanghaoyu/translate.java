/*
 * Shows a full-screen WebView on a fixed map page and keeps link navigation inside it. Two map-app
 * URL schemes are instead sent to other apps through ACTION_VIEW intents. Geolocation is granted,
 * without being remembered, only to origins whose scheme and host match the home page. Back
 * presses walk the WebView history first; once it is empty, two presses within two seconds leave.
 */
package com.CyviNia.zhanghaoyu;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class translate extends AppCompatActivity {
    /**
     * isHomeOrigin also parses this, so changing it changes which origins get geolocation.
     */
    private static final String HOME_URL = "https://map.qq.com/m/index/map";
    private WebView webView;
    /**
     * Epoch millis of the last exit toast; starting at 0 makes the first check always exceed 2000.
     */
    private long exitTime =0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Toast.makeText(translate.this, "[搜索]功能暂时不可用", Toast.LENGTH_SHORT).show();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        webView = new WebView(this);
        WebSettings webSettings = webView.getSettings();
        // 载入的网址
        webView.loadUrl(HOME_URL);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try{
                    // If no app can take the intent, startActivity throws and the catch returns
                    // false, letting the WebView handle the URL itself.
                    if (url.startsWith("baidumap://")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }else if (url.startsWith("qqmap://")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                }catch (Exception e){
                    return false;
                }
                // Other URLs load in this WebView, and true marks them handled.
                webView.loadUrl(url);
                return true;
            }

        });
        //设置webView支持javascript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        //保持屏幕常亮
        webView.setKeepScreenOn(true);
        //设置允许js弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //cache
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setInitialScale(90);//90%

        webSettings.setLoadWithOverviewMode(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true); // 设置支持javascript脚本
        webSettings.setAllowFileAccess(true); // 允许访问文件
        webSettings.setGeolocationEnabled(true);
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The final false stops the answer being retained, so later requests are decided
                // again.
                callback.invoke(origin, isHomeOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        setContentView(webView);
    }

    private static boolean isHomeOrigin(String origin) {
        if (origin == null) {
            return false;
        }
        Uri home = Uri.parse(HOME_URL);
        Uri requester = Uri.parse(origin);
        return home.getScheme().equalsIgnoreCase(requester.getScheme())
                && home.getHost().equalsIgnoreCase(requester.getHost());
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        }else{
            // Press at t shows the toast and stores t; another at t+1500 ms exits, while one at
            // t+2500 ms shows the toast again.
            if((System.currentTimeMillis()- exitTime) > 2000){
                Toast.makeText(getApplicationContext(), "再滑一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }
}
