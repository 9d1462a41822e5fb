package com.dravodor.accounting.domain.personalaccountreport;

import java.math.BigDecimal;
import java.util.Hashtable;
import com.dravodor.serverbase.domain.language.Language;

public class PersonalAccountOpenItemStatisticDataSource {

	private Hashtable<String,BigDecimal[]> mContainers;

	public PersonalAccountOpenItemStatisticDataSource(Language arg0) {
	}

	public void setContainers(Hashtable<String,BigDecimal[]> arg0) {
		mContainers = arg0;
	}
}
