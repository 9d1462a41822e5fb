package com.dravodor.framework.basictypes.addresses;

import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.company.ICompany;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.serverbase.domain.language.ILanguage;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable address. The setters take any value, so every field may be null or blank.
 */
public class PostalAddress implements IPostalAddress {

	private String mName;
	private String mStreet;
	private String mPostalCode;
	private String mTown;
	private ICountry mCountry;
	private String mPostOfficeBox;
	private String mPostcodePostOfficeBox;
	private String mRegion;

	public PostalAddress(String name, String street, String postalCode, String town, ICountry country,
			String postOfficeBox, String postcodePostOfficeBox, String region) {
		mName = name;
		mStreet = street;
		mPostalCode = postalCode;
		mTown = town;
		mCountry = country;
		mPostOfficeBox = postOfficeBox;
		mPostcodePostOfficeBox = postcodePostOfficeBox;
		mRegion = region;
	}

	@Override
	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

	@Override
	public String getStreet() {
		return mStreet;
	}

	public void setStreet(String street) {
		mStreet = street;
	}

	@Override
	public String getPostalCode() {
		return mPostalCode;
	}

	public void setPostalCode(String postalCode) {
		mPostalCode = postalCode;
	}

	@Override
	public String getTown() {
		return mTown;
	}

	public void setTown(String town) {
		mTown = town;
	}

	@Override
	public ICountry getCountry() {
		return mCountry;
	}

	public void setCountry(ICountry country) {
		mCountry = country;
	}

	@Override
	public String getPostOfficeBox() {
		return mPostOfficeBox;
	}

	public void setPostOfficeBox(String postOfficeBox) {
		mPostOfficeBox = postOfficeBox;
	}

	@Override
	public String getPostcodePostOfficeBox() {
		return mPostcodePostOfficeBox;
	}

	public void setPostcodePostOfficeBox(String postcodePostOfficeBox) {
		mPostcodePostOfficeBox = postcodePostOfficeBox;
	}

	@Override
	public String getRegion() {
		return mRegion;
	}

	public void setRegion(String region) {
		mRegion = region;
	}

	@Override
	public String getName1() {
		// Splits on CRLF, CR or LF. "A\r\nB" gives "A". An empty name, or one that starts with a
		// line break, gives "" and not null.
		return mName == null ? null : mName.split("\\r\\n?|\\n")[0];
	}

	@Override
	public boolean isComplete() {
		// && binds tighter than ||. Name and town are always needed, plus either street with
		// postal code or post office box with its own postal code.
		return !isBlank(mName) && !isBlank(mTown)
				&& (!isBlank(mStreet) && !isBlank(mPostalCode)
						|| !isBlank(mPostOfficeBox) && !isBlank(mPostcodePostOfficeBox));
	}

	@Override
	public String getFormatedAddress(ICompany company, ILanguage language) {
		return String.join("\n", getLines(countryOf(company), language, false));
	}

	@Override
	public String getFormatedAddressWithPostOfficeBox(ICompany company, ILanguage language) {
		return getFormatedAddressWithPostOfficeBox(countryOf(company), language);
	}

	@Override
	public String getFormatedAddressWithPostOfficeBox(ICountry homeCountry, ILanguage language) {
		return String.join("\n", getLines(homeCountry, language, true));
	}

	@Override
	public String getFormatedAddressRow(ICompany company, ILanguage language, String separator) {
		return String.join(separator, getLines(countryOf(company), language, false));
	}

	/**
	 * Name lines, street (or post office box), postal code and town, and the country if it is not
	 * the home country; empty parts are left out.
	 */
	private List<String> getLines(ICountry homeCountry, ILanguage language, boolean postOfficeBox) {
		List<String> lines = new ArrayList<>();
		if (!isBlank(mName)) {
			for (String nameLine : mName.split("\\r\\n?|\\n")) {
				add(lines, nameLine);
			}
		}
		// The box replaces the street only when asked for and not blank. Otherwise the street is
		// used, and a blank street simply drops out.
		boolean usePostOfficeBox = postOfficeBox && !isBlank(mPostOfficeBox);
		add(lines, usePostOfficeBox ? mPostOfficeBox : mStreet);
		// Falls back to the street postal code when the box has no postal code of its own.
		String postalCode = usePostOfficeBox && !isBlank(mPostcodePostOfficeBox) ? mPostcodePostOfficeBox : mPostalCode;
		// If one part is missing, add trims the leftover space: "1234" and null give "1234". If
		// both are missing, " " is blank and the line is dropped.
		add(lines, (postalCode == null ? "" : postalCode.trim()) + " " + (mTown == null ? "" : mTown.trim()));
		// A null home country means the country is always written. The country's object id must
		// not be null, since equals is called on it.
		if (mCountry != null && (homeCountry == null || !mCountry.getObjectid().equals(homeCountry.getObjectid()))) {
			add(lines, mCountry.getDescription(language));
		}
		return lines;
	}

	/**
	 * Only Company gives a country here. Any other ICompany gives null, so the country line is
	 * always written.
	 */
	private static ICountry countryOf(ICompany company) {
		return company instanceof Company ? ((Company) company).getCountry() : null;
	}

	/**
	 * Every part is trimmed, and blank or null parts are left out.
	 */
	private static void add(List<String> lines, String part) {
		if (!isBlank(part)) {
			lines.add(part.trim());
		}
	}

	private static boolean isBlank(String value) {
		return value == null || value.trim().isEmpty();
	}
}
