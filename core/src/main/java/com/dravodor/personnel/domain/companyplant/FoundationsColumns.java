/*
 * Copies the foundations of a company or plant into the columns of a FoundationsContainer and
 * builds them back from one. References are stored as object ids and reloaded through their
 * persistency managers, dates go through DateMapper, optional enums are stored as their int value
 * with -1 for none, and the absence-time limitation flag as T or F. Both directions cover the same
 * columns, so a new column must be added to toContainer and to fromContainer.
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
import com.dravodor.personnel.persistency.companyplant.FoundationsContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Maps the foundations of a company or plant to and from the columns of its row. */
public final class FoundationsColumns {

	private FoundationsColumns() {
	}

	public static void toContainer(Foundations f, FoundationsContainer c) {
		// A null foundations leaves the container as it was instead of clearing its columns.
		if (f == null) {
			return;
		}
		c.shortdescription = f.getShortDescription();
		// Stores the with-new-line form of the long description; fromContainer hands the column
		// back unchanged.
		c.longdescription = f.getLongDescriptionWithNewLine();
		c.location = f.getLocation();
		c.branch = f.getBranch();
		CompanyPlantPostalAddress a = f.getPostalAddress();
		// Without a postal address none of its columns, the state included, are written, so they
		// keep their earlier values.
		if (a != null) {
			c.street = a.getStreet();
			c.postalcode = a.getPostalCode();
			c.city = a.getCity();
			c.district = a.getDistrict();
			c.pcodeofpigeonhole = a.getPostalCodeForPigeonHole();
			c.pigeonhole = a.getPigeonHole();
			c.oidstate = oid(a.getState());
		}
		c.oidfederalstate = oid(f.getFederalState());
		c.oidregioncalendar = oid(f.getRegionForCalendar());
		c.oidregionchurchtax = oid(f.getRegionForChurchTax());
		c.oidworkingtime = oid(f.getWorkingTime());
		// The currency's object id is taken directly, with the same null check as oid.
		c.oidcurrency = f.getCalculationCurrency() == null ? null : f.getCalculationCurrency().getObjectid();
		CompanyPlantCommunication com = f.getCommunication();
		if (com != null) {
			c.phone = com.getPhone();
			c.fax = com.getFax();
			c.email = com.getEMail();
			c.mobilephone = com.getMobilePhone();
			c.homepage = com.getHomepage();
		}
		// -1 marks a missing enum; fromContainer maps any negative column back to null before
		// calling from_int.
		c.typeofemployer = f.getTypeOfEmployer() == null ? -1 : f.getTypeOfEmployer().value();
		c.legalform = f.getLegalForm() == null ? -1 : f.getLegalForm().value();
		c.holidaydemand = f.getHolidayDemand();
		c.oideramodel = oid(f.getEraModel());
		c.eracomparisonmonth = DateMapper.toString(f.getEraComparisonMonth());
		c.eraimplementation = DateMapper.toString(f.getEraImplementation());
		c.payment1 = f.getPayment1();
		c.payment2 = f.getPayment2();
		c.payment3 = f.getPayment3();
		c.payment4 = f.getPayment4();
		c.typeofbusiness = f.getTypeOfBusiness() == null ? -1 : f.getTypeOfBusiness().value();
		c.otherdescription = f.getOtherDescriptionWithNewLine();
		CompanyPlantPostalAddress o = f.getOtherPostalAddress();
		if (o != null) {
			c.otherstreet = o.getStreet();
			c.otherpostalcode = o.getPostalCode();
			c.othercity = o.getCity();
			c.otherdistrict = o.getDistrict();
			c.otherpcodeofpigeonhole = o.getPostalCodeForPigeonHole();
			c.otherpigeonhole = o.getPigeonHole();
			c.oidotherstate = oid(o.getState());
		}
		c.communitycode = f.getCommunityCode();
		c.statusbyinsolvency = f.getStatusByInsolvency() == null ? -1 : f.getStatusByInsolvency().value();
		c.insolventlyfrom = DateMapper.toString(f.getInsolventlyFrom());
		c.insolventlyuntil = DateMapper.toString(f.getInsolventlyUntil());
		c.economicsector = f.getEconomicSector() == null ? -1 : f.getEconomicSector().value();
		c.oidmaterialexpmodel = oid(f.getMaterialExpensesModel());
		c.legalformdsbd = f.getLegalFormDsbd();
		c.legalformadditiondsbd = f.getLegalFormAdditionDsbd();
		// Here a missing reason is stored as 0, not -1, and fromContainer always calls from_int on
		// this column, so a stored 0 comes back as whatever from_int gives for 0.
		c.reasonofdeliverydsbd = f.getReasonOfDelivery() == null ? 0 : f.getReasonOfDelivery().value();
		c.typeofotheraddress = f.getTypeOfOtherPostalAddress() == null ? -1 : f.getTypeOfOtherPostalAddress().value();
		c.aucertificatefrom = f.getAuCertificateFrom();
		// Stored as T or F; fromContainer treats only exactly T as true, so a null or other text
		// reads as false.
		c.aulimitationofabsent = f.getAuLimitationOfAbsenttime() ? "T" : "F";
	}

	public static Foundations fromContainer(FoundationsContainer c) {
		// The main address is built even when all its columns are null, so the result always has
		// one.
		CompanyPlantPostalAddress address = new CompanyPlantPostalAddress(c.street, c.postalcode, c.city, c.district,
				c.pcodeofpigeonhole, c.pigeonhole, c.oidstate == null ? null : StatePersistencyManager.getState(c.oidstate));
		// the other postal address is always there (its fields empty when none is given): DeuvEmployer reads its fields
		CompanyPlantPostalAddress other = new CompanyPlantPostalAddress(c.otherstreet, c.otherpostalcode, c.othercity,
				c.otherdistrict, c.otherpcodeofpigeonhole, c.otherpigeonhole,
				c.oidotherstate == null ? null : StatePersistencyManager.getState(c.oidotherstate));
		// Arguments are positional and must follow the order of the Foundations constructor; two
		// lookups of the same kind, such as the calendar and church tax regions, swap without a
		// compile error if misplaced.
		return new Foundations(c.shortdescription, c.longdescription, c.location, c.branch, address,
				c.oidfederalstate == null ? null : FederalStatePersistencyManager.getFederalState(c.oidfederalstate),
				c.oidregioncalendar == null ? null : RegionPersistencyManager.getRegion(c.oidregioncalendar),
				c.oidregionchurchtax == null ? null : RegionPersistencyManager.getRegion(c.oidregionchurchtax),
				c.oidworkingtime == null ? null : WorkingTimePersistencyManager.getWorkingTime(c.oidworkingtime),
				c.oidcurrency == null ? null : CurrencyPersistencyManager.getCurrency(c.oidcurrency),
				new CompanyPlantCommunication(c.phone, c.fax, c.email, c.mobilephone, c.homepage),
				c.typeofemployer < 0 ? null : TypeOfEmployerEnum.from_int(c.typeofemployer),
				c.legalform < 0 ? null : LegalFormEnum.from_int(c.legalform), c.holidaydemand,
				c.oideramodel == null ? null : new ERAModel(c.oideramodel), DateMapper.toDate(c.eracomparisonmonth),
				DateMapper.toDate(c.eraimplementation), c.payment1, c.payment2, c.payment3, c.payment4,
				c.typeofbusiness < 0 ? null : TypeOfBusinessEnum.from_int(c.typeofbusiness), c.otherdescription, other,
				c.communitycode, c.statusbyinsolvency < 0 ? null : StatusByInsolvencyEnum.from_int(c.statusbyinsolvency),
				DateMapper.toDate(c.insolventlyfrom), DateMapper.toDate(c.insolventlyuntil),
				c.economicsector < 0 ? null : EconomicSectorEnum.from_int(c.economicsector),
				c.oidmaterialexpmodel == null ? null : MaterialExpensesModelPersistencyManager.getMaterialExpensesModel(c.oidmaterialexpmodel),
				c.legalformdsbd, c.legalformadditiondsbd, ReasonOfDeliveryDsbd.from_int(c.reasonofdeliverydsbd),
				c.typeofotheraddress < 0 ? null : TypeOfAddress.from_int(c.typeofotheraddress), c.aucertificatefrom,
				"T".equals(c.aulimitationofabsent));
	}

	/**
	 * Null-safe object id of a referenced object, used for every reference column except the
	 * currency.
	 */
	private static String oid(PersistentObject o) {
		return o == null ? null : o.getObjectid();
	}
}
