package com.dravodor.personnel.domain.eubp;

/**
 * IDL struct: one client (Mandant) found for an euBP company number: its kind (PCompany, Plant,
 * PlantPlace), object id, company key, plant key (plants and plant places), short description,
 * company number (Betriebsnummer) and the end of the period looked at (yyyy-MM-dd).
 */
public class EubpInfoStruct {
	/**
	 * The kind is carried as text, not as the enum number.
	 */
	public String mandantType;
	public String oid;
	public String pCompanyKey;
	public String plantKey;
	public String description;
	public String companyNumber;
	public String validUntil;
}
