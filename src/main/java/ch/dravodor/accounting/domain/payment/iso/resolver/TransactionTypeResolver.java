/*
 * Classifies a payment as one of the TransactionType constants. resolveCredit tests the bank
 * country, the currency, an ESR payment and the TYPE_21 conditions in that order and returns the
 * first match. resolveDebit tells TYPE_DD from TYPE_TA using post cheque account data and bank
 * sorting codes. The class holds no state beyond a constant list of sorting codes.
 */
package ch.dravodor.accounting.domain.payment.iso.resolver;

import static ch.dravodor.accounting.domain.payment.iso.data.TransactionType.TYPE_1;
import static ch.dravodor.accounting.domain.payment.iso.data.TransactionType.TYPE_21;
import static ch.dravodor.accounting.domain.payment.iso.data.TransactionType.TYPE_3;
import static ch.dravodor.accounting.domain.payment.iso.data.TransactionType.TYPE_4;
import static ch.dravodor.accounting.domain.payment.iso.data.TransactionType.TYPE_6;
import static ch.dravodor.accounting.domain.payment.iso.data.TransactionType.TYPE_DD;
import static ch.dravodor.accounting.domain.payment.iso.data.TransactionType.TYPE_TA;
import static ch.dravodor.accounting.domain.payment.iso.util.Iso20022ChPaymentUtils.getRemittances;
import static com.dravodor.framework.domain.currency.CurrencyUtils.isChf;
import static com.dravodor.framework.domain.currency.CurrencyUtils.isEuro;
import static com.dravodor.serverbase.mapper.StringMapper.equalWithTrim;

import ch.dravodor.accounting.domain.payment.iso.data.TransactionType;

import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.StringMapper;

public class TransactionTypeResolver {

    public static final String FIX_POSTFINANCE_IID = "09000";
    /**
     * Both spellings of the code, with and without a leading zero, are accepted by
     * isPostFinanceIid.
     */
    private static final String[] POSTFINANCE_IIDS = {"9000",
            FIX_POSTFINANCE_IID};

    /**
     * The order decides overlaps. A EUR payment with an ESR payment is TYPE_6 when it goes to a
     * bank in another country and TYPE_1 when it goes to a domestic bank. The same domestic
     * payment in USD is TYPE_4.
     */
    public TransactionType resolveCredit(FinancePayment payment) {
        if(isForeignPayment(payment)) {
            return TYPE_6;
        } else if(isForeignCurrency(payment)) {
            return TYPE_4;
        } else if(isEsrPayment(payment)) {
            return TYPE_1;
        } else if (matchesType21Criteria(payment)) {
            return TYPE_21;
        } else {
            return TYPE_3;
        }
    }

    public TransactionType resolveDebit(FinancePayment payment) {
        return isDD(payment)
                ? TYPE_DD
                : TYPE_TA;
    }

    /**
     * TYPE_21 needs a post cheque account, no short address owner and exactly one remittance.
     */
    private boolean matchesType21Criteria(FinancePayment payment) {
        return !StringMapper.isNullString(payment.getPostChequeAccount())
                && StringMapper.isNullString(payment.getShortAddressOwner())
                && getRemittances(payment).length == 1;
    }

    private boolean isForeignPayment(FinancePayment payment) {
        // Compares the payee bank's country with the country of the paying bank account, with
        // trimming, so any mismatch counts as foreign whatever the currency.
        return !equalWithTrim(payment.getBankCountry().getIsoCode(), payment.getBankAccount().getBankData().getCountry().getIsoCode());
    }

    private boolean isForeignCurrency(FinancePayment payment) {
        ICurrency currency = payment.getCurrency();
        return !isChf(currency) && !isEuro(currency);
    }

    private boolean isEsrPayment(FinancePayment payment) {
        return payment.getEsrPayment() != null;
    }

    /**
     * Every check must pass: the payment's post cheque account and sorting code, and the own
     * account's PC code and sorting code, where each sorting code must match one of
     * POSTFINANCE_IIDS.
     */
    private boolean isDD(FinancePayment payment) {
        return !StringMapper.isNullString(payment.getPostChequeAccount())
                && isPostFinanceIid(payment.getBankSortingCode())
                && !StringMapper.isNullString(payment.getBankAccount().getPcCode())
                && isPostFinanceIid(payment.getBankAccount().getBankSortingCode());
    }

    private boolean isPostFinanceIid(String bankSortingCode) {
        // A null or empty code is rejected before the trimmed comparison.
        if (StringMapper.isNullString(bankSortingCode)) {
            return false;
        }
        for (String iid : POSTFINANCE_IIDS) {
            if(equalWithTrim(bankSortingCode, iid)) {
                return true;
            }
        }
        return false;
    }
}
