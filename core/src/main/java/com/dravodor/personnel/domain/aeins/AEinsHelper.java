package com.dravodor.personnel.domain.aeins;

import com.dravodor.personnel.domain.aeins.account.AEinsAccount;
import com.dravodor.personnel.domain.aeins.basictypes.Adresse;
import com.dravodor.personnel.domain.employee.SexEnum;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Helpers of the A1 application (AEins): sex code, countries an A1 certificate can be applied
 * for, and the address check.
 */
public final class AEinsHelper {

	/**
	 * Country keys (DEÜV/Destatis three-digit keys) of the states of the EU, the EEA and
	 * Switzerland other than Germany: the countries a posting needs an A1 certificate for.
	 */
	private static final Set<String> A1_STATES = new HashSet<String>(Arrays.asList(
			"124", "125", "126", "127", "128", "129", "130", "131", "134", "135", "136", "137", "139", "141", "142",
			"143", "145", "148", "149", "151", "152", "153", "154", "155", "157", "158", "161", "164", "165", "181"));

	/**
	 * Holds static helpers only.
	 */
	private AEinsHelper() {
	}

	/**
	 * Checks an address of the application and records what is missing on the account (the
	 * check goes on after a failure).
	 *
	 * @param adresse       the address; null is recorded as a missing address
	 * @param account       where the errors are recorded
	 * @param streetNeeded  whether street and house number are required
	 * @param postcodeNeeded whether the postcode is required
	 * @param countryNeeded whether the country key is required
	 * @param label         what the address belongs to, put before the messages; null for none
	 * @return true if nothing is missing
	 */
	public static boolean checkAddress(Adresse adresse, AEinsAccount account, boolean streetNeeded, boolean postcodeNeeded,
			boolean countryNeeded, Object label) {
		// The label is turned into text by concatenation, so any object serves.
		String prefix = label == null ? "" : label + ": ";
		// A missing address gives one message and stops; no field is checked.
		if (adresse == null) {
			account.addError(prefix + "Die Anschrift fehlt.");
			return false;
		}
		// Every check runs, so all missing fields are recorded in one pass.
		boolean ok = true;
		if (streetNeeded && StringMapper.isNullString(adresse.getStrasse())) {
			account.addError(prefix + "Die Stra\u00dfe fehlt.");
			ok = false;
		}
		if (postcodeNeeded && StringMapper.isNullString(adresse.getPlz())) {
			account.addError(prefix + "Die Postleitzahl fehlt.");
			ok = false;
		}
		// The town is always required; there is no flag for it.
		if (StringMapper.isNullString(adresse.getOrt())) {
			account.addError(prefix + "Der Ort fehlt.");
			ok = false;
		}
		if (countryNeeded && StringMapper.isNullString(adresse.getLaenderschluessel())) {
			account.addError(prefix + "Der L\u00e4nderschl\u00fcssel fehlt.");
			ok = false;
		}
		return ok;
	}

	/** The sex code of the record: M, W, D or X; null gives " ". */
	public static String getGeschlecht(SexEnum sex) {
		if (sex == null) {
			return " ";
		}
		String name = sex.name().toUpperCase();
		// && binds tighter than ||. "FEMALE" contains "MALE", so MALE counts only without FEMALE.
		if (name.contains("MAENN") || name.contains("MALE") && !name.contains("FEMALE")) {
			return "M";
		}
		if (name.contains("WEIB") || name.contains("FEMALE")) {
			return "W";
		}
		if (name.contains("DIVERS")) {
			return "D";
		}
		return "X";
	}

	/** The sex code from a code or word ("m", "weiblich", ...); unknown text gives "X", null " ". */
	public static String getGeschlecht(String sex) {
		if (StringMapper.isNullString(sex)) {
			return " ";
		}
		// Only the first character after trimming decides: "weiblich" and "female" give W, "male"
		// gives M.
		switch (Character.toUpperCase(sex.trim().charAt(0))) {
		case 'M':
			return "M";
		case 'W':
		case 'F':
			return "W";
		case 'D':
			return "D";
		default:
			return "X";
		}
	}

	/** As {@link #getGeschlecht(SexEnum)} or {@link #getGeschlecht(String)}, by the kind of value. */
	public static String getGeschlecht(Object sex) {
		if (sex instanceof SexEnum) {
			return getGeschlecht((SexEnum) sex);
		}
		// Any other object goes by its toString.
		return getGeschlecht(sex == null ? (String) null : sex.toString());
	}

	/** Whether an A1 application can be made for a posting to the state with this key. */
	public static boolean checkState(String stateKey) {
		// The key is trimmed before the lookup; null gives false.
		return stateKey != null && A1_STATES.contains(stateKey.trim());
	}
}
