/*
 * Pairs a display title with a duration in milliseconds and can be written to and read from a
 * Parcel. toString returns only the title.
 */
package com.zenlalix.fitcut.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Cycle implements Parcelable {

    private final String title;

    private final long duration;

    public Cycle(String title, long duration) {
        this.title = title;
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeLong(duration);
    }

    /**
     * Reads fields in the order writeToParcel writes them, title then duration. Changing one order
     * without the other breaks unparcelling.
     */
    Cycle(Parcel parcel) {
        title = parcel.readString();
        duration = parcel.readLong();
    }

    public static final Creator<Cycle> CREATOR = new CycleCreator();

    @Override
    public String toString() {
        return title;
    }
}
