/*
 * Parcelable with no fields: writing puts out only an object header, and EmptyHolderCreator reads
 * such a parcel back into a fresh instance.
 */
package proto;

import android.os.Parcel;
import android.os.Parcelable;
import common.ParcelableBase;
import parcelio.ParcelWriter;

public final class EmptyHolder extends ParcelableBase {
    public static final Parcelable.Creator<EmptyHolder> CREATOR = new EmptyHolderCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
