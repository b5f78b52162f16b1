// Stands in for the Mobile Vision SafeParcel creator of StringHolder (the text recognizer options):
// reads field 2.
package proto;

import android.os.Parcel;
import android.os.Parcelable;
import common.ParcelUtil;

public final class StringHolderCreator implements Parcelable.Creator<StringHolder> {
    @Override
    public StringHolder createFromParcel(Parcel parcel) {
        int end = ParcelUtil.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header == 2) {
                value = ParcelUtil.createString(parcel, header);
            } else {
                ParcelUtil.skipUnknownField(parcel, header);
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new StringHolder(value);
    }

    @Override
    public StringHolder[] newArray(int size) {
        return new StringHolder[size];
    }
}
