package com.dravodor.personnel.domain.eubp;

/**
 * IDL struct: one euBP account (a run sent to the pension insurance): object id and version (for
 * cancel and delete), company number, client (company, plant or plant place object id), its short
 * description, the period (yyyy-MM-dd), delivery date, creation time stamp, state
 * (EubpAccountStateEnum ordinal), cancellation flag ("J" for a cancellation, "N" otherwise), the
 * range of file numbers and the errors reported back.
 */
public class EubpAccountStruct {
	public String objectID;
	/**
	 * The version is sent back unchanged on cancel or delete, where the DAO checks it.
	 */
	public int version;
	public String bbnr;
	public String oidPCompany;
	public String oidPlant;
	public String oidPlantPlace;
	public String description;
	public String validFrom;
	public String validUntil;
	public String deliveryDate;
	public String createdOn;
	/**
	 * 0 is also what EubpAccountPersistencyManager stores for a missing state.
	 */
	public int adviceState;
	public String canceled;
	public int fileNumberFrom;
	public int fileNumberUntil;
	public String errorMessage;
}
