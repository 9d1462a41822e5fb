package com.dravodor.personnel.domain.global.masterdataimport;

import com.dravodor.personnel.domain.global.masterdataimport.MasterDataImportStructPackage.UpdateViaUnion;

public class MasterDataImportStruct {
	public UpdateViaUnion updateVia;

	public String importSocialInsurance;

	public String importHealthFundItsg;

	public String importAccidentInsuranceFund;

	public String importRecipient;

	public String importEmploymentOffice;
}
