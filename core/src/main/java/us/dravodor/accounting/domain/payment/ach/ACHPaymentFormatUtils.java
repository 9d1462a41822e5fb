package us.dravodor.accounting.domain.payment.ach;

import com.dravodor.accounting.domain.bankaccount.IBankAccount;

public class ACHPaymentFormatUtils {

	public static String determineCompanyId(IBankAccount iBankAccount) {
		throw new UnsupportedOperationException("ACHPaymentFormatUtils.determineCompanyId");
	}
}
