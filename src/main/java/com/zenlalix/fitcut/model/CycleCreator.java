/*
 * Raw Parcelable.Creator behind Cycle.CREATOR. The untyped interface methods delegate to typed
 * helpers that rebuild one Cycle from a Parcel or allocate an empty Cycle array.
 */
package com.zenlalix.fitcut.model;

import android.os.Parcel;
import android.os.Parcelable;

final class CycleCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createCycle(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return newCycleArray(size);
    }

    public Cycle createCycle(Parcel parcel) {
        return new Cycle(parcel);
    }

    public Cycle[] newCycleArray(int size) {
        return new Cycle[size];
    }
}
