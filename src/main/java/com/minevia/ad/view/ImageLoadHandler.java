/*
 * Receives download results as Messages whose data Bundle carries "tag" and "filePath", decodes
 * the file, and puts it into the owning AdHolder: tag -2 fills the header image and tag -1 fills
 * the item view's icon, each after notifyDataSetChanged. Messages without a path, with any other
 * tag, or whose file fails to decode change nothing.
 */
package com.minevia.ad.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.minevia.ad.util.AdUtils;
import com.minevia.ad.util.DrawableFactory;

final class ImageLoadHandler extends Handler {
    private AdHolder owner;

    ImageLoadHandler(AdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        Bundle bundle = message.getData();
        // getInt returns 0 when "tag" is absent, which matches neither target.
        int tag = bundle.getInt("tag");
        String filePath = bundle.getString("filePath");
        if (filePath != null) {
            Bitmap bitmap = AdUtils.decodeBitmap(filePath);
            // The header is set only when a bitmap was decoded and the holder has a header image.
            if (bitmap != null && this.owner.headerImage != null && tag == -2) {
                Drawable drawable = DrawableFactory.fromBitmap(this.owner.context, bitmap);
                this.owner.notifyDataSetChanged();
                this.owner.headerImage.setImageDrawable(drawable);
            }
            if (bitmap != null && this.owner.itemView != null && tag == -1) {
                Drawable drawable2 = DrawableFactory.fromBitmap(this.owner.context, bitmap);
                this.owner.notifyDataSetChanged();
                this.owner.itemView.iconView.setImageDrawable(drawable2);
            }
        }
    }
}
