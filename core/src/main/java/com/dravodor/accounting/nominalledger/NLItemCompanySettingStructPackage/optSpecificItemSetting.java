package com.dravodor.accounting.nominalledger.NLItemCompanySettingStructPackage;

import com.dravodor.accounting.nominalledger.SpecificNLAccountCompanySettingStruct;

public class optSpecificItemSetting {

	public void __default() {
		throw new UnsupportedOperationException("optSpecificItemSetting.__default");
	}

	public Object discriminator() {
		throw new UnsupportedOperationException("optSpecificItemSetting.discriminator");
	}

	public void specificAccountSetting(SpecificNLAccountCompanySettingStruct specificNLAccountCompanySettingStruct) {
		throw new UnsupportedOperationException("optSpecificItemSetting.specificAccountSetting");
	}

	public Object specificAccountSetting() {
		throw new UnsupportedOperationException("optSpecificItemSetting.specificAccountSetting");
	}
}
