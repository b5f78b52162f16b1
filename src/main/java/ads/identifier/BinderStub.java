/*
 * Abstract base for a local Binder serving the advertising-identifier interface; it adds no
 * members.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements AdvertisingIdService, IInterface {
}
