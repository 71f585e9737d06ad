package com.gardavan.soge.model;

import android.os.Parcel;
import android.os.Parcelable;

// Creator class for Music. Music.CREATOR must be non-null.
final class MusicCreator implements Parcelable.Creator {
	public Object createFromParcel(Parcel in) {
		return new Music(in);
	}

	/**
	 * Returns a Music[] so arrays read from a Parcel have the right element type.
	 */
	public Object[] newArray(int size) {
		return new Music[size];
	}

}
