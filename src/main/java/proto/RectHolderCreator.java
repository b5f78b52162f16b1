/*
 * Rebuilds a RectHolder from a parcel: validates the header, walks fields up to the end position,
 * reads field 2 with Rect.CREATOR, skips any other, then checks the end was reached exactly.
 */
package proto;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import common.ParcelUtil;

public final class RectHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.validateObjectHeader(parcel);
        // Stays null when field 2 is absent, so the holder is built with a null rect.
        Rect rect = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                // A repeated field 2 replaces the earlier Rect; the last one read wins.
                case 2:
                    rect = ParcelUtil.createParcelable(parcel, readInt, Rect.CREATOR);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new RectHolder(rect);
    }

    @Override
    public final Object[] newArray(int size) {
        return new RectHolder[size];
    }
}
