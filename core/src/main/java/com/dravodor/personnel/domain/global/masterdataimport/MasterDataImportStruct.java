/*
 * Request of a master-data import: the source of the GKV file, and one flag for each kind of data
 * to import.
 */
package com.dravodor.personnel.domain.global.masterdataimport;

import com.dravodor.personnel.domain.global.masterdataimport.MasterDataImportStructPackage.UpdateViaUnion;

public class MasterDataImportStruct {
	public UpdateViaUnion updateVia;

	public boolean importSocialInsurance;

	public boolean importHealthFundItsg;

	public boolean importAccidentInsuranceFund;

	public boolean importRecipient;

	public boolean importEmploymentOffice;
}
