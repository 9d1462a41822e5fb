package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.dravodor.serverbase.query.ObjectStruct;

import java.util.ArrayList;
import java.util.List;

/** Maps selected countries, referenced by their object structs, to the client model. */
public class CountryMapper {

	private static final CountryMapper INSTANCE = new CountryMapper();

	public static CountryMapper getInstance() {
		return INSTANCE;
	}

	public List<ObjectIdentifierModel> toShortModel(ObjectStruct[] countries) {
		List<ObjectIdentifierModel> result = new ArrayList<>();
		if (countries != null) {
			for (ObjectStruct country : countries) {
				// Null entries and null or empty ids are skipped, so the result can be shorter
				// than the array; null input gives an empty list.
				if (country != null && country.objectid != null && !country.objectid.isEmpty()) {
					result.add(ObjectIdentifierMapper.getInstance().toModel(country));
				}
			}
		}
		return result;
	}
}
