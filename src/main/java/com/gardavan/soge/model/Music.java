package com.gardavan.soge.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A song entry that can be passed in a Parcel. Its fields are read and written in one fixed order.
 */
public class Music implements Parcelable {

    /*
     * 进度
     */
    private String progress = "";

    public final String getProgress() {
		return progress;
	}

	public final void setProgress(String progress) {
		this.progress = progress;
	}

	/**
     * 音乐名称
     */
    private String name;

    /**
     * 音乐标题
     */
    private String title;

    /**
     * 歌手
     */
    private String singer;

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final String getSinger() {
        return singer;
    }

    public final void setSinger(String singer) {
        this.singer = singer;
    }

	public Music() {
	}

	/**
	 * Reads the fields from a Parcel, in the order written by writeToParcel.
	 * 
	 * @param in
	 *            Parcel object from which to construct the Music object
	 */
	public Music(Parcel in) {
		// Must match the order in writeToParcel exactly: title, singer, album, url, size, time,
		// name. A mismatch mixes up the fields.
		title = in.readString();
		singer = in.readString();
		album = in.readString();
		url = in.readString();
		size = in.readLong();
		time = in.readLong();
		name = in.readString();
	}

	/**
	 * Describe object for Parcelable interface
	 * 
	 * @return always 0
	 */
	public int describeContents() {
		return 0;
	}

	/**
	 * Returns all values of the Music object as a single String object
	 * 
	 * @return String containing the fields in key=value format
	 */
	public String toString() {
		return "Music [album=" + album + ", name=" + name + ", singer=" + singer + ", size=" + size + ", time=" + time + ", title=" + title
				+ ", url=" + url + "]";
	}

	/**
	 * Writes the fields of this Music object into the specified Parcel.
	 * 
	 * @param out
	 *            Parcel object to write to
	 * @param flags
	 *            Additional flags about how object should be written
	 */
	public void writeToParcel(Parcel out, int flags) {
		// Any field added here must also be read at the same point in Music(Parcel).
		out.writeString(title);
		out.writeString(singer);
		out.writeString(album);
		out.writeString(url);
		out.writeLong(size);
		out.writeLong(time);
		out.writeString(name);
	}

	/**
	 * Creator field for Parcelable class. This field must be non-null.
	 */
	public static final Parcelable.Creator CREATOR = new MusicCreator();

    private String album; // 专辑
    private long size; // 文件大小
	private String url; // 文件链接
	private long time;
}
