/*
 * Static helpers for building DEUV messages, with no shared state besides the ERROR prefix. Sender
 * data is reached through the company settings and read as a time-slice at the maximum date. A
 * contact person is picked by message type, falling back from plant to head company to the
 * sender's general contact, and copied into a Dbap block. The rest joins validation messages into
 * one error text, finds insurance numbers flagged by insurance-number error codes, and looks up
 * health fund data.
 */
package com.dravodor.personnel.domain.deuvmessaging;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Disjunction;
import com.dravodor.base.persistency.criterion.MatchMode;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.companyplant.TypeOfContactEnum;
import com.dravodor.personnel.domain.deuv.IDeuvContact;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccountPersistencyManager;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.ContactPerson;
import com.dravodor.personnel.domain.employee.IEECalculationHistoric;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kernpruefung.Rueckgabe;

public final class DeuvHelper {

	/**
	 * Prefix for error texts built with trim; getErrorMessage adds it only if it is not already
	 * somewhere in the text.
	 */
	private static String ERROR = "*** FEHLER: ";

	/**
	 * Private constructor, so the class is never instantiated; every member is static.
	 */
	private DeuvHelper() {

	}

	public static String getDeuvSenderStdCompNo(DEUVSender deuvSender) throws BusinessDomainException {
		// Passes the maximum date as both time arguments, so the sender's time-slice for the
		// latest state is read.
		return deuvSender.getDEUVSenderTP(VDate.getDateMax(), VDate.getDateMax()).getStdCompanyNumber();
	}

	public static String getDeuvSenderStdCompNo(PCompany pCompany) throws BusinessDomainException {
		return getDeuvSenderTP(pCompany).getStdCompanyNumber();
	}

	public static DEUVSender getDeuvSender(PCompany pCompany) throws BusinessDomainException {
		return getCompanySettings(pCompany).getDEUVSender();
	}

	public static DEUVSenderTP getDeuvSenderTP(PCompany pCompany) throws BusinessDomainException {
		DEUVSender deuvSender = getDeuvSender(pCompany);
		return deuvSender.getDEUVSenderTP(VDate.getDateMax(), VDate.getDateMax());
	}

	/**
	 * Unlike the one-argument overload, validTP is the second time argument for both the settings
	 * and the sender slice, while the first stays at the maximum date.
	 */
	public static DEUVSenderTP getDeuvSenderTP(PCompany pCompany, Date validTP) throws BusinessDomainException {
		DEUVSender deuvSender = pCompany.getCompanySettings(VDate.getDateMax(), validTP).getDEUVSender();
		return deuvSender.getDEUVSenderTP(VDate.getDateMax(), validTP);
	}

	private static CompanySettings getCompanySettings(PCompany pCompany) throws BusinessDomainException {
		return pCompany.getCompanySettings(VDate.getDateMax(), VDate.getDateMax());
	}

	private static CompanyFoundations getCompanyFoundations(PCompany pCompany) throws BusinessDomainException {
		return pCompany.getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax());
	}

	public static Date getCalculationStart(PCompany pCompany) throws BusinessDomainException {
		// The calculation history is fetched as the bean named "eeCalculationHistoric", and the
		// company's calculation start is passed through it.
		IEECalculationHistoric calcHist = UtilitiesManager.getBean("eeCalculationHistoric",
				IEECalculationHistoric.class);
		return calcHist.getCalculationHistoric(getCompanyFoundations(pCompany).getCalculationStart());
	}

	public static void fillDbap(Dbap dbap, DEUVSender deuvSender, TypeOfCommunication type) throws BusinessDomainException {

		// Resolution chain: sender, then its latest time-slice, then the contact person chosen by
		// type, then the Dbap fields.
		DEUVSenderTP senderTP = deuvSender.getDEUVSenderTP(VDate.getDateMax(), VDate.getDateMax());
		fillDbap(dbap, senderTP, type);
	}

	public static void fillDbap(Dbap dbap, DEUVSenderTP senderTP, TypeOfCommunication type) throws BusinessDomainException {

		ContactPerson contactPerson = getCommunication(senderTP, type);
		fillDbap(dbap, senderTP, contactPerson);
	}

	public static void fillDbap(Dbap dbap, DEUVSenderTP senderTP, ContactPerson contactPerson) {

		dbap.setAnrap(contactPerson.getSex());

		Communication communication = contactPerson.getCommunication();
		dbap.setNameap(communication.getContactPerson());
		dbap.setTelap(communication.getTelephoneNumber());
		dbap.setFaxap(communication.getFaxNumber());
		dbap.setEmailap(communication.getEMailAddress());

		// The regex splits on CRLF, on a lone CR or on LF. For "Firma\r\nAbteilung", name1 is
		// "Firma", name2 is "Abteilung" and name3 is "". Lines after the third are dropped.
		String[] names = senderTP.getNameWithNewLine().split("\\r\\n?|\\n");
		dbap.setName1(StringMapper.maxLength(names[0], 30));
		dbap.setName2(StringMapper.maxLength(names.length > 1 ? names[1] : "", 30));
		dbap.setName3(StringMapper.maxLength(names.length > 2 ? names[2] : "", 30));
		PostalAddress address = senderTP.getAddress();
		dbap.setPlz(address.getPostalCode());
		// The name lines are capped at 30 characters, the city at 34 and the street at 33, all
		// through StringMapper.maxLength.
		dbap.setOrt(StringMapper.maxLength(address.getCity(), 34));
		dbap.setStrasse(StringMapper.maxLength(address.getStreet(), 33));
		// Only the street from the address is used, and the house number is always written empty.
		dbap.setHausnr("");
	}

	/**
	 * The types up to BABEA are resolved from the sender time-slice. RVBEA, AEINS, DSBD and DSAK
	 * are resolved only through company or plant contact lists by getContact, and each path
	 * rejects the other group with IllegalArgumentException.
	 */
	public enum TypeOfCommunication {

		DEUV,
		KVDR,
		AAG,
		EEL,
		UV,
		RVBEA,
		AEINS,
		DSBD,
		EAU,
		BABEA,
		DSAK
	}

	public static ContactPerson getCommunication(DEUVSenderTP senderTP, TypeOfCommunication type) throws BusinessDomainException {

		Communication communication = null;
		String contactSex = null;
		// DEUV goes straight to the general contact, and BABEA shares the EEL contact. A
		// type-specific contact is taken only when isContactAvailable accepts it.
		switch (type) {
		case DEUV:
			break;
		case KVDR:
			if (isContactAvailable(senderTP.getCommunicationKVDR())) {
				communication = senderTP.getCommunicationKVDR();
				contactSex = senderTP.getSexKVDR();
			}
			break;
		case AAG:
			if (isContactAvailable(senderTP.getCommunicationAAG())) {
				communication = senderTP.getCommunicationAAG();
				contactSex = senderTP.getSexAAG();
			}
			break;
		case BABEA:
		case EEL:
			if (isContactAvailable(senderTP.getCommunicationEEL())) {
				communication = senderTP.getCommunicationEEL();
				contactSex = senderTP.getSexEEL();
			}
			break;
		case UV:
			if (isContactAvailable(senderTP.getCommunicationUV())) {
				communication = senderTP.getCommunicationUV();
				contactSex = senderTP.getSexUV();
			}
			break;
		case EAU:
			if (isContactAvailable(senderTP.getCommunicationEAU())) {
				communication = senderTP.getCommunicationEAU();
				contactSex = senderTP.getSexEAU();
			}
			break;
		case RVBEA:
		case AEINS:
		case DSBD:
		case DSAK:
			throw new IllegalArgumentException(type.toString());
		}
		// Runs for DEUV and whenever the specific contact lacked a name or telephone number; the
		// sender's general contact and sex are used instead.
		if (communication == null) {
			communication = senderTP.getCommunication();
			contactSex = senderTP.getSex();
		}
		return new ContactPerson(communication, contactSex);
	}

	/**
	 * Only valid for the four contact-list types. If the company has no such contact, or it lacks
	 * a name or phone, the sender's general contact is used rather than a type-specific sender
	 * contact.
	 */
	public static ContactPerson getCommunication(DEUVSenderTP senderTP, PCompany pCompany, TypeOfCommunication type)
			throws BusinessDomainException {

		IDeuvContact contact = getContact(pCompany.getCompanyContact(), type);
		ContactPerson result = null;
		if (contact != null) {
			result = new ContactPerson(contact.getAssignmentContact(), contact.getContactFormOfAddress());
		}
		if (result == null || !isContactAvailable(result.getCommunication())) {
			result = new ContactPerson(senderTP.getCommunication(), senderTP.getSex());
		}
		return result;
	}

	/**
	 * Tests only that a matching contact exists, not that it is complete. So this can return true
	 * while getCommunication still falls back to the sender.
	 */
	public static boolean hasCommunication(PCompany pCompany, TypeOfCommunication type) {

		return getContact(pCompany.getCompanyContact(), type) != null;
	}

	/**
	 * The fallback runs in order: plant contact, then the head company's contact through the
	 * company overload, then the sender's general contact.
	 */
	public static ContactPerson getCommunication(DEUVSenderTP senderTP, Plant plant, TypeOfCommunication type)
			throws BusinessDomainException {

		IDeuvContact contact = getContact(plant.getPlantContact(), type);
		ContactPerson result = null;
		if (contact != null) {
			result = new ContactPerson(contact.getAssignmentContact(), contact.getContactFormOfAddress());
		}
		if (result == null || !isContactAvailable(result.getCommunication())) {
			result = getCommunication(senderTP, plant.getHeadCompany(), type);
		}
		return result;
	}

	public static boolean hasCommunication(Plant plant, TypeOfCommunication type) {

		return getContact(plant.getPlantContact(), type) != null;
	}

	/**
	 * Returns the first contact in array order whose type matches, and later duplicates are
	 * ignored. With an empty array it returns null without checking type, so an unsupported type
	 * throws only when the array has entries.
	 */
	private static IDeuvContact getContact(IDeuvContact[] contacts, TypeOfCommunication type) {

		IDeuvContact contact = null;
		for (IDeuvContact each : contacts) {
			switch (type) {
			case RVBEA:
				if (each.getTypeOfContact() == TypeOfContactEnum.TOCE_RVBEA) {
					contact = each;
				}
				break;
			case AEINS:
				if (each.getTypeOfContact() == TypeOfContactEnum.TOCE_A1) {
					contact = each;
				}
				break;
			case DSBD:
				if (each.getTypeOfContact() == TypeOfContactEnum.TOCE_DSBD) {
					contact = each;
				}
				break;
			case DSAK:
				if (each.getTypeOfContact() == TypeOfContactEnum.TOCE_DSAK) {
					contact = each;
				}
				break;
			default:
				throw new IllegalArgumentException(type.toString());
			}
			// Ends the loop at the first match.
			if (contact != null) {
				break;
			}
		}
		return contact;
	}

	/**
	 * Both the contact name and the telephone number must be non-empty; fax and email are not
	 * considered.
	 */
	private static boolean isContactAvailable(Communication communication) throws BusinessDomainException {

		return !StringMapper.isNullString(communication.getContactPerson())
				&& !StringMapper.isNullString(communication.getTelephoneNumber());
	}

	public static String getErrorMessage(String errorMessage, boolean trim) {

		// Both short overloads delegate to the list version: one with no extra errors, one with
		// the Rueckgabe messages.
		return getErrorMessage(errorMessage, new ArrayList<String>(), trim);
	}

	public static String getErrorMessage(String errorMessage, Rueckgabe rueckgabe, boolean trim) {

		return getErrorMessage(errorMessage, Arrays.asList(rueckgabe.getRueckgabeMeldungen()), trim);
	}

	public static String getErrorMessage(String errorMessage, List<String> errors, boolean trim) {

		// A null lead message starts an empty builder. For "X" with errors [" DBFE123 "] and trim
		// set, the result is "*** FEHLER: X, 123 ***".
		StringBuilder builder = new StringBuilder(errorMessage == null ? "" : errorMessage);
		for (String error : errors) {
			// The separator is added only once the builder has content, so an empty lead message
			// gives no leading comma.
			if (builder.length() > 0)
				builder.append(", ");
			// Each error is trimmed, and every occurrence of "DBFE" is removed from it.
			builder.append(error.trim().replace("DBFE", ""));
		}
		if (trim && builder.length() > 0) {
			if (builder.indexOf(ERROR) == -1) {
				builder.insert(0, ERROR);
			}
			// Text longer than 250 characters is cut to 246 and " ..." is appended, giving 250.
			// The closing " ***" then makes 254 at most.
			if (builder.length() > 250) {
				builder.setLength(246);
				builder.append(" ...");
			}
			builder.append(" ***");
		}
		return builder.toString();
	}

	/**
	 * Keeps the messages that contain none of the given substrings, in their original order. The
	 * match is case-sensitive, unlike isVsnrError, and with no invalids every message is kept.
	 */
	public static List<String> removeInvalidErrors(Rueckgabe rueckgabe, String... invalids) {

		List<String> result = new ArrayList<String>();
		for (String error : rueckgabe.getRueckgabeMeldungen()) {
			boolean valid = true;
			for (String invalid : invalids) {
				if (error.contains(invalid)) {
					valid = false;
					break;
				}
			}
			if (valid) {
				result.add(error);
			}
		}
		return result;
	}

	/**
	 * One lookup per OID, so the list keeps the input order and size.
	 */
	public static List<PCompany> getPCompanies(String[] oidPCompanies) {
		List<PCompany> result = new ArrayList<PCompany>();
		for (String oid : oidPCompanies) {
			result.add(PCompanyPersistencyManager.getPCompany(oid));
		}
		return result;
	}

	/**
	 * Gibt eine Liste von Versicher-Nummern zurück, die
	 * nicht in den Meldungen verwendet werden sollten.
	 */
	public static HashSet<String> getInsuranceNoBlackList() {

		// ORs one like-restriction per error code on the account error message, with
		// MatchMode.ANYWHERE, so a code anywhere in the text matches.
		Disjunction filter = Restrictions.disjunction();
		for (String errorNumber : getInsuranceNoErrors()) {
			filter.add(Restrictions.like(DEUVAccountPersistencyManager.ERRORMESSAGE, errorNumber,
					MatchMode.ANYWHERE, true));
		}
		DEUVAccount[] accounts = DEUVAccountPersistencyManager.query(null, filter);
		// The set keeps each insurance number once, even when several flagged accounts share it.
		HashSet<String> insuranceNos = new HashSet<String>();
		for (DEUVAccount each : accounts) {
			if (!insuranceNos.contains(each.getInsuranceNo())) {
				insuranceNos.add(each.getInsuranceNo());
			}
		}
		return insuranceNos;
	}

	/** true if the error text names one of the insurance-number errors (compared without case) */
	public static boolean isVsnrError(String errorMessage) {
		// Null or empty text is never an insurance-number error.
		if (StringMapper.isNullString(errorMessage)) {
			return false;
		}
		for (String each : getInsuranceNoErrors()) {
			// Both sides are upper-cased, so "dsmev97" in a message matches the code "DSMEv97".
			if (errorMessage.toUpperCase().contains(each.toUpperCase())) {
				return true;
			}
		}
		return false;
	}

	public static List<String> getInsuranceNoErrors() {

		// A new list is built on every call, so a caller that changes it does not affect other
		// callers.
		List<String> errors = new ArrayList<String>();
		errors.add("DSMEv80");
		errors.add("DSMEv97");
		errors.add("DSMEv98");
		errors.add("DSMEv99");
		return errors;
	}

	public static String getHealthFundName(String bbnrKK) {

		// Empty string when no health fund has this number or its latest time-slice is missing.
		// With several funds, the first one returned is used.
		String result = "";
		HealthFund[] hfs = HealthFund.getHealthFundsByNo(bbnrKK);
		if (hfs.length > 0) {
			HealthFundTP healthFundTP = hfs[0].getHistory().getItemOrNull(VDate.getDateMax(), VDate.getDateMax());
			if (healthFundTP != null) {
				result = healthFundTP.getShortDescription();
			}
		}
		return result;
	}

	public static String getHealthFundStdCompNo(HealthFund healthFund, Date validTimePoint) throws BusinessDomainException {

		// Fusions are resolved at validTimePoint first. The standard company number is then read
		// from the resulting fund's time-slice at the maximum date.
		HealthFund hf = HealthFund.getHealthFundConsiderFusions(healthFund, validTimePoint);
		return hf.getHealthFundTP(VDate.getDateMax(), VDate.getDateMax()).getStandardCompanyNumber();
	}
}
