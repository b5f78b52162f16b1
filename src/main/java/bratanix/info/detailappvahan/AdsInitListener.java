package bratanix.info.detailappvahan;

import k3.b_2;

/**
 * Initialization-complete callback. It does nothing, so completion is not acted on.
 */
public final class AdsInitListener implements b_2 {
    @Override
    public final void a() {
    }
}
