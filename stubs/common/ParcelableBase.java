// Stands in for play-services-basement's AbstractSafeParcelable: a Parcelable written in the
// SafeParcel layout.
package common;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
