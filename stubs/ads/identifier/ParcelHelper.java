/*
 * Stand-in for the parcel helper of play-services-ads-identifier, under the name the library's
 * leftover binder classes in ads/identifier use: the library's internals are not rebuilt here.
 */
package ads.identifier;

/** Parcel helper; reading FLAG only loads the class. */
public final class ParcelHelper {

    public static final int FLAG;

    static {
        FLAG = 0;
    }

    private ParcelHelper() {
    }
}
