/*
 * Converts foundations to the IDL struct and back. Outbound, references become object ids, amounts
 * plain text and optional enums their int value or -1; inbound, empty ids and amounts become null,
 * negative enum ints become null, and referenced objects are reloaded through their persistency
 * managers. The address structs carry no state, so each address's state travels in a separate id
 * field and is joined again in toAddress.
 */
package com.dravodor.personnel.domain.companyplant;

import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.personnel.domain.global.eramodel.ERAModel;
import com.dravodor.personnel.domain.global.federalstate.FederalStatePersistencyManager;
import com.dravodor.personnel.domain.global.materialmodel.MaterialExpensesModelPersistencyManager;
import com.dravodor.personnel.domain.global.region.RegionPersistencyManager;
import com.dravodor.personnel.domain.global.state.StatePersistencyManager;
import com.dravodor.personnel.domain.pcompany.settings.EconomicSectorEnum;
import com.dravodor.personnel.domain.workingtime.WorkingTimePersistencyManager;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

/** Foundations of a company or plant to and from their IDL struct. */
public final class FoundationsStructMapper {

	private FoundationsStructMapper() {
	}

	public static FoundationsStruct toIdl(Foundations f) {
		FoundationsStruct s = new FoundationsStruct();
		// A null foundations yields a struct with only its defaults: null texts and -1 for the
		// enum fields.
		if (f == null) {
			return s;
		}
		s.shortDescription = f.getShortDescription();
		s.longDescription = f.getLongDescription();
		s.location = f.getLocation();
		s.branch = f.getBranch();
		s.postalAddress = toIdl(f.getPostalAddress());
		// The state is read from the address only when there is one; otherwise oidState stays
		// null.
		s.oidState = f.getPostalAddress() == null ? null : oid(f.getPostalAddress().getState());
		s.oidFederalState = oid(f.getFederalState());
		s.oidRegionForCalendar = oid(f.getRegionForCalendar());
		s.oidRegionForChurchTax = oid(f.getRegionForChurchTax());
		s.oidWorkingTime = oid(f.getWorkingTime());
		s.oidCalculationCurrency = f.getCalculationCurrency() == null ? null : f.getCalculationCurrency().getObjectid();
		if (f.getCommunication() != null) {
			s.phone = f.getCommunication().getPhone();
			s.fax = f.getCommunication().getFax();
			s.eMail = f.getCommunication().getEMail();
			s.mobilePhone = f.getCommunication().getMobilePhone();
			s.homepage = f.getCommunication().getHomepage();
		}
		s.typeOfEmployer = f.getTypeOfEmployer() == null ? -1 : f.getTypeOfEmployer().value();
		s.legalForm = f.getLegalForm() == null ? -1 : f.getLegalForm().value();
		// Amounts go out via toPlainString, so a value such as 1.5E+3 becomes the text 1500 rather
		// than exponent notation.
		s.holidayDemand = text(f.getHolidayDemand());
		s.oidEraModel = oid(f.getEraModel());
		s.eraComparisonMonth = DateMapper.toString(f.getEraComparisonMonth());
		s.eraImplementation = DateMapper.toString(f.getEraImplementation());
		s.payment1 = text(f.getPayment1());
		s.payment2 = text(f.getPayment2());
		s.payment3 = text(f.getPayment3());
		s.payment4 = text(f.getPayment4());
		s.typeOfBusiness = f.getTypeOfBusiness() == null ? -1 : f.getTypeOfBusiness().value();
		// The other description goes out in its with-new-line form, while the long description
		// above uses the plain getter.
		s.otherDescription = f.getOtherDescriptionWithNewLine();
		s.otherPostalAddress = toIdl(f.getOtherPostalAddress());
		s.oidOtherState = f.getOtherPostalAddress() == null ? null : oid(f.getOtherPostalAddress().getState());
		s.communityCode = f.getCommunityCode();
		s.statusByInsolvency = f.getStatusByInsolvency() == null ? -1 : f.getStatusByInsolvency().value();
		s.insolventlyFrom = DateMapper.toString(f.getInsolventlyFrom());
		s.insolventlyUntil = DateMapper.toString(f.getInsolventlyUntil());
		s.economicSector = f.getEconomicSector() == null ? -1 : f.getEconomicSector().value();
		s.oidMaterialExpensesModel = oid(f.getMaterialExpensesModel());
		s.legalFormDsbd = f.getLegalFormDsbd();
		s.legalFormAdditionDsbd = f.getLegalFormAdditionDsbd();
		s.typeOfOtherPostalAddress = f.getTypeOfOtherPostalAddress() == null ? -1 : f.getTypeOfOtherPostalAddress().value();
		s.auCertificateFrom = f.getAuCertificateFrom();
		s.auLimitationOfAbsenttime = f.getAuLimitationOfAbsenttime();
		return s;
	}

	public static Foundations toFoundations(FoundationsStruct s) {
		// The main address is always built, from an empty struct when none is given, whereas a
		// missing other postal address stays null. Arguments are positional and must follow the
		// Foundations constructor; the null before the type of other address fills the
		// reason-of-delivery position, which the struct does not carry.
		return new Foundations(s.shortDescription, s.longDescription, s.location, s.branch, toAddress(s.postalAddress, s.oidState),
				empty(s.oidFederalState) ? null : FederalStatePersistencyManager.getFederalState(s.oidFederalState),
				empty(s.oidRegionForCalendar) ? null : RegionPersistencyManager.getRegion(s.oidRegionForCalendar),
				empty(s.oidRegionForChurchTax) ? null : RegionPersistencyManager.getRegion(s.oidRegionForChurchTax),
				empty(s.oidWorkingTime) ? null : WorkingTimePersistencyManager.getWorkingTime(s.oidWorkingTime),
				empty(s.oidCalculationCurrency) ? null : CurrencyPersistencyManager.getCurrency(s.oidCalculationCurrency),
				new CompanyPlantCommunication(s.phone, s.fax, s.eMail, s.mobilePhone, s.homepage),
				s.typeOfEmployer < 0 ? null : TypeOfEmployerEnum.from_int(s.typeOfEmployer),
				s.legalForm < 0 ? null : LegalFormEnum.from_int(s.legalForm), amount(s.holidayDemand),
				empty(s.oidEraModel) ? null : new ERAModel(s.oidEraModel), DateMapper.toDate(s.eraComparisonMonth),
				DateMapper.toDate(s.eraImplementation), amount(s.payment1), amount(s.payment2), amount(s.payment3), amount(s.payment4),
				s.typeOfBusiness < 0 ? null : TypeOfBusinessEnum.from_int(s.typeOfBusiness), s.otherDescription,
				s.otherPostalAddress == null ? null : toAddress(s.otherPostalAddress, s.oidOtherState), s.communityCode,
				s.statusByInsolvency < 0 ? null : StatusByInsolvencyEnum.from_int(s.statusByInsolvency),
				DateMapper.toDate(s.insolventlyFrom), DateMapper.toDate(s.insolventlyUntil),
				s.economicSector < 0 ? null : EconomicSectorEnum.from_int(s.economicSector),
				empty(s.oidMaterialExpensesModel) ? null
						: MaterialExpensesModelPersistencyManager.getMaterialExpensesModel(s.oidMaterialExpensesModel),
				s.legalFormDsbd, s.legalFormAdditionDsbd, null,
				s.typeOfOtherPostalAddress < 0 ? null : TypeOfAddress.from_int(s.typeOfOtherPostalAddress), s.auCertificateFrom,
				s.auLimitationOfAbsenttime);
	}

	private static CompanyPlantPostalAddressStruct toIdl(CompanyPlantPostalAddress a) {
		// Passes pigeonHole before its postal code, as the struct constructor expects.
		return a == null ? null
				: new CompanyPlantPostalAddressStruct(a.getStreet(), a.getPostalCode(), a.getCity(), a.getDistrict(), a.getPigeonHole(),
						a.getPostalCodeForPigeonHole());
	}

	private static CompanyPlantPostalAddress toAddress(CompanyPlantPostalAddressStruct a, String oidState) {
		CompanyPlantPostalAddressStruct s = a == null ? new CompanyPlantPostalAddressStruct() : a;
		// The address constructor takes the pigeon-hole postal code before the pigeon hole, the
		// reverse of the struct's field order; FoundationsColumns passes them the same way.
		return new CompanyPlantPostalAddress(s.street, s.postalCode, s.city, s.district, s.postalCodeOfPigeonHole, s.pigeonHole,
				empty(oidState) ? null : StatePersistencyManager.getState(oidState));
	}

	/**
	 * Every id and amount check goes through StringMapper.isNullString, so what counts as empty is
	 * decided there.
	 */
	private static boolean empty(String s) {
		return StringMapper.isNullString(s);
	}

	private static BigDecimal amount(String s) {
		// Surrounding blanks are trimmed first, so " 12.50 " becomes 12.50; text that is not a
		// number throws NumberFormatException.
		return empty(s) ? null : new BigDecimal(s.trim());
	}

	/**
	 * Null stays null, so a missing amount goes out as a null field.
	 */
	private static String text(BigDecimal d) {
		return d == null ? null : d.toPlainString();
	}

	/**
	 * Null-safe object id of a referenced object.
	 */
	private static String oid(PersistentObject o) {
		return o == null ? null : o.getObjectid();
	}
}
