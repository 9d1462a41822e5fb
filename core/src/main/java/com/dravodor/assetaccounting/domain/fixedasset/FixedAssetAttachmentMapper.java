/*
 * Copies attachments into client structs, including id, version, timestamp and last user. It also
 * creates new unsaved attachments of an asset from incoming structs.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.fixedasset.FixedAssetAttachmentStruct;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.query.ObjectStruct;

/** Maps asset attachments to and from their IDL structs. */
public class FixedAssetAttachmentMapper {

	public static FixedAssetAttachmentStruct toIdl(FixedAssetAttachment a) {
		FixedAssetAttachmentStruct s = new FixedAssetAttachmentStruct();
		// An attachment that has no timestamp or last user yet sends "" for these fields instead
		// of null.
		s.oidTs = new ObjectStruct(a.getObjectid(), a.getVersion(), a.getTimestamp() == null ? "" : a.getTimestamp().toString(),
				a.getLastuser() == null ? "" : a.getLastuser());
		s.attachmentType = a.getAttachmentType();
		s.name = a.getName();
		s.description = a.getDescription();
		s.fileName = a.getFileName();
		s.attachmentDate = DateMapper.toString(a.getAttachmentDate());
		return s;
	}

	public static FixedAssetAttachmentStruct[] toIdl(FixedAssetAttachment[] attachments) {
		FixedAssetAttachmentStruct[] result = new FixedAssetAttachmentStruct[attachments.length];
		for (int i = 0; i < attachments.length; i++) {
			result[i] = toIdl(attachments[i]);
		}
		return result;
	}

	/** creates a new attachment of the asset for each struct (they are saved with the session) */
	public static FixedAssetAttachment[] fillFixedAssetAttachment(FixedAsset fa, FixedAssetAttachmentStruct[] structs) {
		FixedAssetAttachment[] result = new FixedAssetAttachment[structs.length];
		for (int i = 0; i < structs.length; i++) {
			// Always creates a new instance. The struct's oidTs is not read, so no existing
			// attachment is looked up or changed here.
			FixedAssetAttachment a = new FixedAssetAttachment();
			a.setFixedAsset(fa);
			a.setAttachmentType(structs[i].attachmentType);
			a.setName(structs[i].name);
			a.setDescription(structs[i].description);
			a.setFileName(structs[i].fileName);
			// The date string is turned back into a Date by DateMapper, the same mapper toIdl uses
			// for the outgoing date.
			a.setAttachmentDate(DateMapper.toDate(structs[i].attachmentDate));
			result[i] = a;
		}
		return result;
	}
}
