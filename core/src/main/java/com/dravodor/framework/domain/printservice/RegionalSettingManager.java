package com.dravodor.framework.domain.printservice;

import java.math.BigDecimal;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import java.util.Date;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.basictypes.RegionalSettings;

public class RegionalSettingManager {

	public RegionalSettingManager(RegionalSettings arg0) {
	}

	public static Object getRegionalSettings() {
		throw new UnsupportedOperationException("RegionalSettingManager.getRegionalSettings");
	}

	public String getBigDecimalStringByAccessMode(BigDecimal arg0, BigDecimalFormatter arg1) {
		throw new UnsupportedOperationException("RegionalSettingManager.getBigDecimalStringByAccessMode");
	}

	public Object getDateStringByAccessMode(Date arg0, Language arg1) {
		throw new UnsupportedOperationException("RegionalSettingManager.getDateStringByAccessMode");
	}

	public Object getDateByAccessMode(Date arg0, boolean arg1, Language arg2) {
		throw new UnsupportedOperationException("RegionalSettingManager.getDateByAccessMode");
	}
}
