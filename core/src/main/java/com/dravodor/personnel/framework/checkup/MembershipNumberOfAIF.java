package com.dravodor.personnel.framework.checkup;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;

/**
 * Checks the membership number (Mitgliedsnummer) of a company with an accident insurance fund, and
 * the company number (Unternehmensnummer, UNRS) of the accident insurance. The form is checked: the
 * fund's company number has 8 digits; the membership number has at most 20 characters (letters,
 * digits, blank, '-', '.', '/') and at least one digit; the UNRS has 15 digits.
 */
public class MembershipNumberOfAIF {

	/** error number of a membership number that fails the check */
	public static final int MEMBERSHIP_NUMBER_FALSE = 5064;

	private static final int MAX_LENGTH = 20;

	private final String mStdCompanyNoOfAccIns;
	private final String mMembershipNumber;
	private final Date mValidTimePoint;

	public MembershipNumberOfAIF(String stdCompanyNoOfAccIns, String membershipNumber, Date validTimePoint) {
		mStdCompanyNoOfAccIns = stdCompanyNoOfAccIns;
		mMembershipNumber = membershipNumber;
		mValidTimePoint = validTimePoint;
	}

	/**
	 * @throws BusinessDomainException (error number {@link #MEMBERSHIP_NUMBER_FALSE}) when the membership
	 *           number fails the check
	 */
	public void checkMemebershipNumber() throws BusinessDomainException {
		String result = checkMembershipNumber(mStdCompanyNoOfAccIns, mMembershipNumber);
		if (!StringMapper.isNullString(result)) {
			// The exception carries error number 5064, with the membership number and the valid
			// day as detail.
			throw ExceptionMapper.makeDomainException("PYFramework", "MembershipNumberOfAIF.checkMemebershipNumber",
					mMembershipNumber + " / " + DateMapper.toString(mValidTimePoint), MEMBERSHIP_NUMBER_FALSE,
					"Mitgliedsnummer " + mMembershipNumber + " der Berufsgenossenschaft fehlerhaft: " + result);
		}
	}

	/**
	 * @return null when the membership number passes (an empty one is not checked), otherwise the
	 *         finding
	 */
	public static String checkMembershipNumber(String stdCompanyNoOfAccIns, String membershipNumber) {
		// An empty membership number passes without looking at the company number.
		if (StringMapper.isNullString(membershipNumber)) {
			return null;
		}
		// The company number is checked first. A wrong one is reported even for a well-formed
		// membership number.
		if (StringMapper.isNullString(stdCompanyNoOfAccIns) || !stdCompanyNoOfAccIns.trim().matches("\\d{8}")) {
			return "Betriebsnummer des UV-Trägers fehlt oder ist nicht achtstellig numerisch (" + stdCompanyNoOfAccIns + ")";
		}
		String mnr = membershipNumber.trim();
		// The length is counted after trimming, so 20 characters plus surrounding blanks pass.
		if (mnr.length() > MAX_LENGTH) {
			return "zu lang, max. " + MAX_LENGTH + " Zeichen erlaubt";
		}
		// Only ASCII letters are allowed here, so umlauts fail.
		if (!mnr.matches("[A-Za-z0-9 ./-]+")) {
			return "enthält unzulässige Zeichen";
		}
		// A number such as "A-B" passes the character check but fails here because it has no
		// digit.
		if (!mnr.matches(".*\\d.*")) {
			return "enthält keine Ziffer";
		}
		return null;
	}

	/** @return null when the UNRS has 15 digits, otherwise the finding */
	public static String checkUNRS(String unrs) {
		// Unlike the membership number, a missing UNRS is a finding.
		if (StringMapper.isNullString(unrs)) {
			return "Unternehmensnummer fehlt";
		}
		if (!unrs.trim().matches("\\d{15}")) {
			return "Unternehmensnummer " + unrs + " ist nicht 15-stellig numerisch";
		}
		return null;
	}
}
