package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.serverbase.query.ObjectStruct;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Maps accounting clerks (advisors) between IDL, where a clerk is referenced by its object struct
 * (an empty object id for none), and the client model's object identifier.
 */
public class AccountingClerkMapper {

	private static final AccountingClerkMapper INSTANCE = new AccountingClerkMapper();

	public static AccountingClerkMapper getInstance() {
		return INSTANCE;
	}

	public ObjectStruct toOptIDLFromOptional(Optional<ObjectIdentifierModel> clerk) {
		// An empty ObjectStruct stands for no clerk; toOptModel reads a null or empty object id
		// back as null.
		return clerk.isPresent() ? ObjectIdentifierMapper.getInstance().toIDL(clerk.get()) : new ObjectStruct();
	}

	/** the clerk referenced, null for none */
	public ObjectIdentifierModel toOptModel(ObjectStruct clerk) {
		// A null struct, a null id and an empty id all mean no clerk.
		if (clerk == null || clerk.objectid == null || clerk.objectid.isEmpty()) {
			return null;
		}
		return ObjectIdentifierMapper.getInstance().toModel(clerk);
	}

	public List<ObjectIdentifierModel> toShortModel(ObjectStruct[] clerks) {
		List<ObjectIdentifierModel> result = new ArrayList<>();
		// Null input gives an empty list; entries without a clerk are dropped, so the result can
		// be shorter than the array.
		if (clerks != null) {
			for (ObjectStruct clerk : clerks) {
				ObjectIdentifierModel model = toOptModel(clerk);
				if (model != null) {
					result.add(model);
				}
			}
		}
		return result;
	}

	public Optional<ObjectIdentifierModel> toOptionalModel(Advisor advisor) {
		// Only the advisor's object id and version are kept.
		return advisor == null ? Optional.empty() : Optional.of(new ObjectIdentifierModel(advisor.getObjectid(), advisor.getVersion()));
	}
}
