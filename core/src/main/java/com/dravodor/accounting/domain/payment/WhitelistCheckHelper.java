package com.dravodor.accounting.domain.payment;

import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;

/**
 * The Polish VAT whitelist check: payments of a Polish company to a supplier of 15,000 PLN or more
 * must go to a bank account registered for the supplier's tax number.
 */
public final class WhitelistCheckHelper
{
    /** the amount (in base currency) from which the whitelist check is required */
    public static final BigDecimal THRESHOLD = new BigDecimal("15000");

    private WhitelistCheckHelper()
    {
    }

    public static boolean isWhitelistCheckRequired(FinancePayment payment)
    {
        FinancePaymentSession session = payment.getFinancePaymentSession();
        // Only companies of Polish jurisdiction are checked; a session without a company needs no
        // check.
        if (session.getAccountingCompany() == null || session.getAccountingCompany().getJurisdictionType() != JurisdictionType.PL)
            return false;
        if (!session.isPayment() || payment.getPersonalAccount() == null || !payment.getPersonalAccount().isSupplier())
            return false;
        // With neither a short address owner nor a bank account number, there is nothing to check.
        if (StringMapper.isNullString(payment.getShortAddressOwner()) && StringMapper.isNullString(payment.getBankAccountNumber()))
            return false;
        BigDecimal baseAmount = payment.getBaseAmount();
        // The amount is compared by absolute value with >=. So 15000 or -15000 requires the check,
        // while 14999.99 does not. A null base amount means no check.
        return baseAmount != null && baseAmount.abs().compareTo(THRESHOLD) >= 0;
    }

    /** the tax number (NIP) the bank account is checked against: the one of the paid open items */
    public static String getTaxNumber(FinancePayment payment)
    {
        if (payment instanceof GeneratePayment)
        {
            GeneratePaymentRemittance[] remittances = ((GeneratePayment) payment).getGeneratePaymentRemittances();
            // The first remittance with a tax number wins. Payments that are not generated
            // payments give null.
            for (GeneratePaymentRemittance remittance : remittances)
            {
                String taxNumber = SplitPaymentUtils.getTaxNumber(remittance.getOpenItem());
                if (!StringMapper.isNullString(taxNumber))
                    return taxNumber;
            }
        }
        return null;
    }
}
