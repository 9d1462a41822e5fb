package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.fixedasset.AttachmentEnum;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;

/** Reads the attachments of an asset (FIXEDASSETATTACHMENT_T). */
public class FixedAssetAttachmentPersistencyManager {

	/** the asset's attachments of the type (all types for null or ATE_NONE), by name */
	public static FixedAssetAttachment[] getFixedAssetAttachments(FixedAsset fa, AttachmentEnum attType) {
		// A new asset has no stored attachments, so no query is run.
		if (fa.isNew()) {
			return new FixedAssetAttachment[0];
		}
		Criterion crit = Restrictions.eq("oidfixedasset", fa.getObjectid());
		if (attType != null && attType != AttachmentEnum.ATE_NONE) {
			// The type is stored as the enum's int value.
			crit = Restrictions.and(crit, Restrictions.eq("attachmenttype", attType.value()));
		}
		return FixedAssetAttachment.PM.query(new Order[] { Order.asc("name") }, crit, new FixedAssetAttachment[0]);
	}
}
