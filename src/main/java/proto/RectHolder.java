/*
 * Parcelable wrapper for a single Rect, written under field id 2 between an object header and its
 * finish, and read back by RectHolderCreator.
 */
package proto;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import common.ParcelableBase;
import parcelio.ParcelWriter;

public final class RectHolder extends ParcelableBase {
    public static final Parcelable.Creator<RectHolder> CREATOR = new RectHolderCreator();
    public final Rect rect;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel, 20293);
        // flags are forwarded so the Rect is written with the caller's parcelable flags.
        ParcelWriter.writeParcelable(parcel, 2, this.rect, flags);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    public RectHolder(Rect rect) {
        this.rect = rect;
    }
}
