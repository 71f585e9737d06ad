// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The SDK's receiver: with no ad server there is nothing to report, so a broadcast is only taken. */
public class BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
