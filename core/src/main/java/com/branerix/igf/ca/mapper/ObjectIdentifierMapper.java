package com.branerix.igf.ca.mapper;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.dravodor.serverbase.query.ObjectStruct;

/** Object identity between the IDL object struct and the client model. */
public class ObjectIdentifierMapper {

	private static final ObjectIdentifierMapper INSTANCE = new ObjectIdentifierMapper();

	public static ObjectIdentifierMapper getInstance() {
		return INSTANCE;
	}

	public ObjectStruct toIDL(ObjectIdentifierModel model) {
		ObjectStruct struct = new ObjectStruct();
		if (model == null) {
			// Every text field is set to "" because IDL strings cannot be null.
			struct.objectid = "";
			struct.timestamp = "";
			struct.lastuserid = "";
			return struct;
		}
		struct.objectid = model.getObjectID() == null ? "" : model.getObjectID();
		struct.version = model.getVersion();
		// The timestamp and last user are never sent, only the object id and version.
		struct.timestamp = "";
		struct.lastuserid = "";
		return struct;
	}

	/** An object id (text), an identifier model or an Optional of one as IDL struct. */
	public ObjectStruct toIdl(Object oid) {
		Object v = SimpleMapper.unwrap(oid);
		// Null, "" and blank text all reach toIDL(null) and give an empty object id.
		if (v instanceof ObjectIdentifierModel || v == null) {
			return toIDL((ObjectIdentifierModel) v);
		}
		// Any other value is used through toString as the object id, with version 0. For example,
		// "4711" gives objectid "4711" and version 0.
		return toIDL(new ObjectIdentifierModel(v.toString(), 0));
	}

	/** An empty object id gives null. */
	public ObjectIdentifierModel toModel(ObjectStruct struct) {
		// Only null and "" count as empty here. Blank text such as " " still gives a model.
		if (struct == null || struct.objectid == null || struct.objectid.isEmpty()) {
			return null;
		}
		return new ObjectIdentifierModel(struct.objectid, struct.version);
	}
}
