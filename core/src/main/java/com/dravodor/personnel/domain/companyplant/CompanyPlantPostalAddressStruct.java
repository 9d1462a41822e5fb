/*
 * Plain mutable holder with public fields: the no-argument constructor leaves all six null, the
 * other sets them in declared order, with pigeonHole before postalCodeOfPigeonHole.
 */
package com.dravodor.personnel.domain.companyplant;

/** IDL struct: postal address of a company or plant. */
public class CompanyPlantPostalAddressStruct {
	public String street;
	public String postalCode;
	public String city;
	public String district;
	public String pigeonHole;
	public String postalCodeOfPigeonHole;

	public CompanyPlantPostalAddressStruct() {
	}

	public CompanyPlantPostalAddressStruct(String street, String postalCode, String city, String district, String pigeonHole,
			String postalCodeOfPigeonHole) {
		this.street = street;
		this.postalCode = postalCode;
		this.city = city;
		this.district = district;
		this.pigeonHole = pigeonHole;
		this.postalCodeOfPigeonHole = postalCodeOfPigeonHole;
	}
}
