package com.dravodor.accounting.servantimpl.personalaccountinformation;

import com.dravodor.accounting.domain.personalaccount.ShowAssociationType;

import java.util.Optional;

/** Rules of the personal account information search models. */
public class PersonalAccountInformationMapper {

	private static final PersonalAccountInformationMapper INSTANCE = new PersonalAccountInformationMapper();

	public static PersonalAccountInformationMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * Whether the search is for the accounts of an association: an association is chosen; the
	 * association type (only customers / only suppliers) then narrows the accounts of it.
	 */
	public boolean showAssociation(Optional<String> associationOid, Optional<ShowAssociationType> showAssociationType) {
		// An empty Optional, or an oid of only spaces, gives false, whatever the association type.
		return associationOid.isPresent() && !associationOid.get().trim().isEmpty();
	}
}
