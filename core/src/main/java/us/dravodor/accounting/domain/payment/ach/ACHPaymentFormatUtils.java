package us.dravodor.accounting.domain.payment.ach;

import com.dravodor.accounting.domain.bankaccount.IBankAccount;
import com.dravodor.serverbase.mapper.StringMapper;

/** Values of US ACH payments. */
public class ACHPaymentFormatUtils {

	/** length of the ACH company identification */
	private static final int COMPANY_ID_LENGTH = 10;

	/**
	 * The ACH company identification of the originating bank account: the identification the bank
	 * assigned (sender reference of the bank account), else the receiver reference, without dashes and
	 * blanks; a 9-digit employer identification number gets the usual prefix "1". Null when neither is set.
	 */
	public static String determineCompanyId(IBankAccount bankAccount) {
		if (bankAccount == null) {
			return null;
		}
		// The sender reference wins; the receiver reference is used only when the sender one is
		// empty by StringMapper.isNullString.
		String id = bankAccount.getReferenceSenderBACS();
		if (StringMapper.isNullString(id)) {
			id = bankAccount.getReferenceReceiverBACS();
		}
		if (StringMapper.isNullString(id)) {
			return null;
		}
		String compact = id.replace("-", "").replace(" ", "");
		// A 9-digit value gets the prefix: "12-3456789" compacts to "123456789" and becomes
		// "1123456789". Other lengths, or values with letters, get no prefix.
		if (compact.length() == COMPANY_ID_LENGTH - 1 && compact.chars().allMatch(Character::isDigit)) {
			compact = "1" + compact;
		}
		// Longer values are cut to 10 chars, so "AB12345678901" becomes "AB12345678". Shorter ones
		// come back unpadded.
		return compact.length() > COMPANY_ID_LENGTH ? compact.substring(0, COMPANY_ID_LENGTH) : compact;
	}
}
