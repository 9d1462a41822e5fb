/*
 * Orders payments by the short address of their personal account, then by the account's object id.
 * Payments without a personal account on either side compare as equal.
 */
package pl.dravodor.accounting.domain.payment.pli;

import com.dravodor.accounting.domain.payment.PaymentHelper;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.framework.domain.paymentbase.Payment;

import java.util.Comparator;

class PliPaymentSessionComparator implements Comparator<Payment> {

    @Override
    public int compare(Payment data1, Payment data2) {

        PersonalAccount pa1 = PaymentHelper.getPersonalAccount(data1);
        PersonalAccount pa2 = PaymentHelper.getPersonalAccount(data2);

        int comp = 0;

        // If either payment has no personal account, the method falls through and returns 0.
        // Collections.sort is stable, so such payments keep their input order relative to the
        // payment they are compared with.
        if ((pa1 != null) && (pa2 != null)) {
            String shortAddress1 = pa1.getShortAddress();
            String shortAddress2 = pa2.getShortAddress();

            comp = shortAddress1.compareTo(shortAddress2);
            if (comp != 0) {
                return comp;
            }

            String oid1 = pa1.getObjectid();
            String oid2 = pa2.getObjectid();

            comp = oid1.compareTo(oid2);
            if (comp != 0) {
                return comp;
            }
        }

        return 0;
    }



    /**
     * A new comparator is created on each call; it holds no state, so separate instances behave
     * the same.
     */
    public static Comparator<Payment> getPliPaymentSessionComparator() {
        
        Comparator<Payment> sComparator = new PliPaymentSessionComparator();

        return sComparator;
    }
}
