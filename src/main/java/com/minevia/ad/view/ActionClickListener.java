/*
 * Handles taps on the ad panel's controls by reading each view's Integer tag and acting on the
 * AdController it was built with. Tag 1 runs the ad's main action once, recording a show or click
 * statistic by action type. Tag 2 opens a link, tag 4 toasts the summary, and tag 11 shares the ad
 * as text.
 */
package com.minevia.ad.view;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.minevia.ad.ADActivity;
import com.minevia.ad.util.AdUtils;
import com.minevia.ad.util.ClickStats;
import com.minevia.ad.util.ShowStats;

final class ActionClickListener implements View.OnClickListener {
    private AdController controller;

    ActionClickListener(AdController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be an Integer set on the tapped view; a view with no tag unboxes null and
        // throws, and any tag not listed falls to default and is ignored.
        switch ((Integer) view.getTag()) {
            case 1:
                // actionPending lets the main action run at most once per controller, since the
                // shown code never resets it; later taps return at once.
                if (!this.controller.actionPending) {
                    AdController.markActionPending(this.controller);
                    if (this.controller.adInfo.actionType == 1) {
                        ShowStats.getInstance().record(this.controller.activity, this.controller.adInfo.id, 2);
                    } else if (this.controller.adInfo.actionType == 2) {
                        ClickStats.getInstance().record(this.controller.activity, this.controller.adInfo.id, 1);
                        // autoShow holds whether the package was found installed when the
                        // controller was built; an installed app is launched and the panel is left
                        // open.
                        if (this.controller.autoShow) {
                            AdUtils.launchApp(this.controller.activity, this.controller.adInfo.packageName);
                            return;
                        }
                    }
                    AdUtils.performAction(this.controller.activity, this.controller.adInfo, this.controller.imageHandler);
                    ((ADActivity) this.controller.activity).close();
                    return;
                }
                return;
            case 2:
                // The link is built from the summary and url and opened through a view intent.
                this.controller.activity.startActivity(AdUtils.viewIntent(AdUtils.buildLink(this.controller.adInfo.summary, this.controller.adInfo.url)));
                return;
            case 4:
                Toast.makeText(this.controller.activity, "" + this.controller.adInfo.summary + "", Toast.LENGTH_SHORT).show();
                return;
            case 11:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is title, description and url, separated by line breaks, offered
                // through a system chooser with the given title.
                intent.putExtra(Intent.EXTRA_TEXT, this.controller.adInfo.title + "  \n" + this.controller.adInfo.description + " \n" + this.controller.adInfo.url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.controller.activity.startActivity(Intent.createChooser(intent, "请选择共享方式"));
                return;
            default:
                return;
        }
    }
}
