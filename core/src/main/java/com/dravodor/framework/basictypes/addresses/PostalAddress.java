package com.dravodor.framework.basictypes.addresses;

import com.dravodor.framework.domain.country.ICountry;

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
}
