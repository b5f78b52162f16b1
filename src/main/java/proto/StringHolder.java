/*
 * Parcelable wrapper for one String, written under field id 2 inside an object header; the
 * no-argument constructor leaves the value null.
 */
package proto;

import android.os.Parcel;
import android.os.Parcelable;
import common.ParcelableBase;
import parcelio.ParcelWriter;

public final class StringHolder extends ParcelableBase {
    public static final Parcelable.Creator<StringHolder> CREATOR = new StringHolderCreator();
    public final String value;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is what finishObjectHeader needs to close this object, so the
        // two calls must stay paired.
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.value);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public StringHolder() {
        this((String) null);
    }

    public StringHolder(String str) {
        this.value = str;
    }
}
