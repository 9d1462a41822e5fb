/*
 * Builds the account part of an ISO 20022 party from a finance payment, choosing which payment
 * field to read by transaction type. create switches on the type and reads one of these: the ESR
 * member number, the post cheque account, the fixed post cheque account, or getShortAddressOwner()
 * formatted as an IBAN. Types 3, 4 and 6 go through createFromBankDetails, which falls back across
 * three fields. Every value passes through the shared Iso20022ChFieldFormatter. The formatter
 * methods used here only strip spaces or convert to an electronic or OCR form, so they never
 * change the escape handler's context.
 */
package ch.dravodor.accounting.domain.payment.iso.factory;

import ch.dravodor.accounting.domain.payment.iso.data.PartyAccount;
import ch.dravodor.accounting.domain.payment.iso.data.TransactionType;
import ch.dravodor.accounting.domain.payment.iso.format.Iso20022ChFieldFormatter;

import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.base.text.TextFactory;
import com.dravodor.serverbase.mapper.StringMapper;

public class PartyAccountFactory {

    private final Iso20022ChFieldFormatter formatter;


    public PartyAccountFactory(Iso20022ChFieldFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * Each listed type yields a PartyAccount with exactly one of IBAN or other set. Any type not
     * listed throws IllegalArgumentException with a not-supported message, and a null type fails
     * in the switch itself with a NullPointerException.
     */
    public PartyAccount create(TransactionType transactionType, FinancePayment financePayment) {
        switch (transactionType) {
            case TYPE_1:
                return PartyAccount.builder()
                        .withOther(formatter.formatEsrMemberNumber(financePayment.getEsrPayment().getMemberNumber()))
                        .build();
            case TYPE_21:
                return PartyAccount.builder()
                        .withOther(formatter.formatPostChequeAccount(financePayment.getPostChequeAccount()))
                        .build();
            case TYPE_3:
            case TYPE_4:
            case TYPE_6:
                return createFromBankDetails(financePayment);
            case TYPE_DD:
                return PartyAccount.builder()
                        .withOther(formatter.formatFixPostChequeAccount(financePayment.getPostChequeAccount()))
                        .build();
            case TYPE_TA:
                return PartyAccount.builder()
                        .withIban(formatter.formatIban(financePayment.getShortAddressOwner()))
                        .build();
            default:
                throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(transactionType));
        }
    }

    /**
     * A value counts as present when StringMapper.isNullString reports false. The post cheque
     * account is the last resort and is used without any presence check, so it is returned even
     * when the first two fields are both absent.
     */
    private PartyAccount createFromBankDetails(FinancePayment financePayment) {
        // Prefer the IBAN, then the bank account number, then the post cheque account
        if (!StringMapper.isNullString(financePayment.getShortAddressOwner())) {
            return PartyAccount.builder().withIban(formatter.formatIban(financePayment.getShortAddressOwner())).build();
        }
        else if (!StringMapper.isNullString(financePayment.getBankAccountNumber())) {
            return PartyAccount.builder().withOther(formatter.formatBankAccountNumber(financePayment.getBankAccountNumber())).build();
        }
        return PartyAccount.builder().withOther(formatter.formatPostChequeAccount(financePayment.getPostChequeAccount())).build();
    }
}
