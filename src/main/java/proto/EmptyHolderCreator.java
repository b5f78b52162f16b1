/*
 * Rebuilds an EmptyHolder from a parcel by validating the object header, skipping every field
 * found before its end, and checking that reading stopped exactly there.
 */
package proto;

import android.os.Parcel;
import android.os.Parcelable;
import common.ParcelUtil;

public final class EmptyHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the field header; with no cases, each field
            // goes to skipUnknownField.
            switch ((char) readInt) {
                default:
                    ParcelUtil.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new EmptyHolder();
    }

    @Override
    public final Object[] newArray(int i) {
        return new EmptyHolder[i];
    }
}
