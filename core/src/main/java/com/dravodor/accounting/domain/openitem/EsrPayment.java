package com.dravodor.accounting.domain.openitem;

import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.serverbase.persistency.PersistentObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Objects;

/**
 * The Swiss payment slip (ESR) data of an open item or payment: the ESR reference number, the
 * member (participant) number of the payee and the country resolved for the payment.
 */
public class EsrPayment {

	private static final Logger LOGGER = LoggerFactory.getLogger(EsrPayment.class);

	/**
	 * Set only through setCountry; the constructor and protocol leave it alone.
	 */
	private ICountry mCountry;
	private String mEsrNumber;
	private String mMemberNumber;

	public EsrPayment(String esrNumber, String memberNumber) {
		mEsrNumber = esrNumber;
		mMemberNumber = memberNumber;
	}

	/** A reference of 16 or 27 digits (blanks ignored) whose last digit is its modulo 10 recursive check digit. */
	public boolean checkEsrNumber() {
		String digits = SwissReferenceUtil.normalize(mEsrNumber);
		// Wrong length or any non-digit fails before the check digit is compared; the last digit
		// is the check digit.
		return (digits.length() == 16 || digits.length() == 27) && digits.chars().allMatch(Character::isDigit)
				&& SwissReferenceUtil.mod10Recursive(digits.substring(0, digits.length() - 1)) == digits.charAt(digits.length() - 1) - '0';
	}

	/**
	 * A member number "NN-NNNNNN-N" (middle part up to six digits, padded with zeros) or nine digits,
	 * whose last digit is the modulo 10 recursive check digit of the first eight.
	 */
	public boolean checkMemberNumber() {
		String value = SwissReferenceUtil.normalize(mMemberNumber);
		String digits;
		if (value.matches("\\d{2}-\\d{1,6}-\\d")) {
			String[] parts = value.split("-");
			// Middle part padded to six digits: "01-162-8" becomes "01" + "000" + "162" + "8" =
			// "010001628".
			digits = parts[0] + "000000".substring(parts[1].length()) + parts[1] + parts[2];
		} else if (value.matches("\\d{9}")) {
			digits = value;
		} else {
			return false;
		}
		// Both accepted forms yield exactly nine digits, so index 8 always exists.
		return SwissReferenceUtil.mod10Recursive(digits.substring(0, 8)) == digits.charAt(8) - '0';
	}

	public ICountry getCountry() {
		return mCountry;
	}

	public String getEsrNumber() {
		return mEsrNumber;
	}

	public String getMemberNumber() {
		return mMemberNumber;
	}

	/**
	 * Notes the change of the ESR data of a stored owner (open item or payment) in the change log,
	 * the new value given first, then the old one.
	 */
	public static void protocol(PersistentObject owner, EsrPayment newValue, EsrPayment oldValue) {
		// A new owner has no stored old value, so nothing is logged.
		if (owner.isNew()) {
			return;
		}
		// A null EsrPayment on either side reads as both numbers null, so adding or removing ESR
		// data logs each non-null number.
		String oldEsr = oldValue == null ? null : oldValue.getEsrNumber();
		String newEsr = newValue == null ? null : newValue.getEsrNumber();
		String oldMember = oldValue == null ? null : oldValue.getMemberNumber();
		String newMember = newValue == null ? null : newValue.getMemberNumber();
		// Each number is logged on its own and only when it changed; the log shows old before new.
		if (!Objects.equals(oldEsr, newEsr)) {
			LOGGER.info("{} {} (object {}) changed: esrnumber: {} -> {}", owner.getProtocolClassName(), owner.getDomainKey(),
					owner.getObjectidForProtocol(), oldEsr, newEsr);
		}
		if (!Objects.equals(oldMember, newMember)) {
			LOGGER.info("{} {} (object {}) changed: membernumber: {} -> {}", owner.getProtocolClassName(), owner.getDomainKey(),
					owner.getObjectidForProtocol(), oldMember, newMember);
		}
	}

	public void setCountry(ICountry iCountry) {
		mCountry = iCountry;
	}
}
