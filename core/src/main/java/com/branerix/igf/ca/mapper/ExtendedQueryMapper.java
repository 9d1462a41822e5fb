/*
 * Copies each IDL filter struct field by field into a new client filter model, keeping the array's
 * order. Order matters because each element's join connects it to the next.
 */
package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.extendedquery.ExtendedFilterModel;
import com.dravodor.serverbase.extendedquery.ExtendedFilterStruct;

import java.util.ArrayList;
import java.util.List;

/** Maps user-defined filters (extended queries) from IDL to the client model. */
public class ExtendedQueryMapper {

	private static final ExtendedQueryMapper INSTANCE = new ExtendedQueryMapper();

	public static ExtendedQueryMapper getInstance() {
		return INSTANCE;
	}

	public List<ExtendedFilterModel> toModel(ExtendedFilterStruct[] in) {
		List<ExtendedFilterModel> result = new ArrayList<>();
		// A null array gives an empty list, never null.
		if (in != null) {
			for (ExtendedFilterStruct s : in) {
				ExtendedFilterModel model = new ExtendedFilterModel();
				model.setAttributeCode(s.attributeCode);
				model.setOperation(s.operation);
				model.setValue(s.stringValue);
				model.setBracket(s.bracket);
				model.setJoin(s.join);
				result.add(model);
			}
		}
		return result;
	}
}
