// Stand-in for the ad SDK that the app bundles in part: no ad server, no network, no built-in ads.
package com.minevia.ad.net;

/** An image download: its address, where it goes, and a tag telling which image it is. */
public class DownloadTask {
    public String url;
    public String path;
    public int offset;
    public Object tag;

    public DownloadTask(String url, String path, int offset) {
        this.url = url;
        this.path = path;
        this.offset = offset;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
