package com.dravodor.accounting.domain.dunningletter;

import java.util.Date;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;

public class DunningLetterPersistencyManager {

	public static DunningLetter getDunningLetterForTimePeriod(PersonalAccount arg0, Date arg1, Date arg2) {
		throw new UnsupportedOperationException("DunningLetterPersistencyManager.getDunningLetterForTimePeriod");
	}
}
