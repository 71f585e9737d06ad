// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad;

import android.app.Activity;
import android.os.Bundle;

import com.minevia.ad.view.AdController;
import com.minevia.ad.view.AdPanel;

/** The ad detail screen: shows the panel of the ad sent as the serializable extra "message". */
public class ADActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdInfo adInfo = (AdInfo) getIntent().getSerializableExtra("message");
        if (adInfo != null) {
            new AdController(this, adInfo, false).attachToActivity();
        }
    }

    public void showPanel(AdPanel panel) {
        setContentView(panel);
    }

    public void close() {
        finish();
    }
}
