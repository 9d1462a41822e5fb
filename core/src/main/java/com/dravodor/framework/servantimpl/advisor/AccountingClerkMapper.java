package com.dravodor.framework.servantimpl.advisor;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.dravodor.framework.domain.advisor.Advisor;

import java.util.Optional;

/** Maps the accounting clerk (advisor) of an account to the identifier the client model carries. */
public class AccountingClerkMapper {

	private static final AccountingClerkMapper INSTANCE = new AccountingClerkMapper();

	public static AccountingClerkMapper getInstance() {
		return INSTANCE;
	}

	/**
	 * No advisor gives an empty Optional; otherwise the model carries only the advisor's object id
	 * and version.
	 */
	public Optional<ObjectIdentifierModel> toOptionalModel(Advisor advisor) {
		return advisor == null ? Optional.empty()
				: Optional.of(new ObjectIdentifierModel(advisor.getObjectid(), advisor.getVersion()));
	}
}
