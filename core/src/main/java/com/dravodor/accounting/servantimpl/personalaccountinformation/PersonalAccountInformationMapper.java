package com.dravodor.accounting.servantimpl.personalaccountinformation;

import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.ShowAssociationType;

public class PersonalAccountInformationMapper {

	public static PersonalAccountInformationMapper getInstance() {
		throw new UnsupportedOperationException("PersonalAccountInformationMapper.getInstance");
	}

	public static boolean showAssociation(Optional<String> arg0, Optional<ShowAssociationType> arg1) {
		throw new UnsupportedOperationException("PersonalAccountInformationMapper.showAssociation");
	}
}
