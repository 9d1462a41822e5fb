/*
 * Serves as an abstract base, so only subclasses such as CompanyfoundationsContainer are created.
 * Code written against this type can handle the shared part of those rows in one place. The fields
 * fall into string period bounds, descriptive and address columns, a second address under an other
 * prefix, contact columns, oid-prefixed columns, int-coded categories and BigDecimal amounts.
 */
package com.dravodor.personnel.persistency.companyplant;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/**
 * The columns of the foundations (Foundations) that company and plant foundations rows share; the
 * rows themselves (COMPANYFOUNDATIONS_T, PLANTFOUNDATIONS_T) extend this class.
 */
public abstract class FoundationsContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	/**
	 * Period bounds are strings here, unlike the Date bounds of the rows read through the *allDao
	 * interfaces.
	 */
	public String effectivefrom;
	public String effectiveuntil;
	public String validfrom;
	public String validuntil;
	public String shortdescription;
	public String longdescription;
	public String location;
	public String branch;
	public String street;
	public String postalcode;
	public String city;
	public String district;
	public String pcodeofpigeonhole;
	public String pigeonhole;
	public String oidstate;
	public String oidfederalstate;
	public String oidregioncalendar;
	public String oidregionchurchtax;
	public String oidworkingtime;
	public String oidcurrency;
	public String phone;
	public String fax;
	public String email;
	public String mobilephone;
	public String homepage;
	/**
	 * typeofemployer, legalform, typeofbusiness and similar columns are ints, not strings.
	 */
	public int typeofemployer;
	public int legalform;
	/**
	 * BigDecimal keeps exact decimal values, so amounts avoid binary floating-point rounding.
	 */
	public BigDecimal holidaydemand;
	public String oideramodel;
	public String eracomparisonmonth;
	public String eraimplementation;
	public BigDecimal payment1;
	public BigDecimal payment2;
	public BigDecimal payment3;
	public BigDecimal payment4;
	public int typeofbusiness;
	public String otherdescription;
	/**
	 * The other-prefixed columns repeat the description, street, postal code, city, district and
	 * pigeonhole columns for a second address.
	 */
	public String otherstreet;
	public String otherpostalcode;
	public String othercity;
	public String otherdistrict;
	public String otherpcodeofpigeonhole;
	public String otherpigeonhole;
	public String oidotherstate;
	public String communitycode;
	public int statusbyinsolvency;
	public String insolventlyfrom;
	public String insolventlyuntil;
	public int economicsector;
	public String oidmaterialexpmodel;
	public int legalformdsbd;
	public int legalformadditiondsbd;
	/** the reason of delivery of the DSBD message (ReasonOfDeliveryDsbd), 0: none */
	public int reasonofdeliverydsbd;
	public int typeofotheraddress;
	public int aucertificatefrom;
	public String aulimitationofabsent;
}
