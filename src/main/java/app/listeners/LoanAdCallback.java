package app.listeners;

import bratanix.info.detailappvahan.LoanCalculatorActivity;

import f3.j_2;
import p3.a_2;
import p3.b_2;

// Neither load result is acted upon here.
public final class LoanAdCallback extends b_2 {
    public final LoanCalculatorActivity activity;

    public LoanAdCallback(LoanCalculatorActivity activity) {
        this.activity = activity;
    }

    /**
     * b and c copy fields into locals and return. c still casts its argument to a_2, so any other
     * type throws ClassCastException.
     */
    @Override
    public final void b(j_2 error) {
        LoanCalculatorActivity activity = this.activity;

        int defaultTerm = LoanCalculatorActivity.defaultTerm;
    }

    @Override
    public final void c(Object object) {
        a_2 ad = (a_2)object;

        LoanCalculatorActivity activity = this.activity;

        int defaultTerm = LoanCalculatorActivity.defaultTerm;
    }
}
