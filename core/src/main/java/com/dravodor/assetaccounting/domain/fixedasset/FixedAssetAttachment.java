/*
 * A persistent attachment record of an asset, holding its type, name, description, file name and
 * date. Every accessor calls requireLoaded first. load, saveImpl and deleteImpl delegate to a
 * shared AssetPersistencyManager bound to "fixedassetattachmentDao". Unlike the additional text,
 * which keeps only an id, this class holds the asset object itself; FixedAssetAttachmentMapper
 * sets it on new attachments.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.fixedassetattachment.FixedassetattachmentContainer;

import com.dravodor.assetaccounting.fixedasset.AttachmentEnum;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.Date;

public class FixedAssetAttachment extends PersistentObject {

	/**
	 * Holds the asset object itself rather than its object id.
	 */
	private FixedAsset mFixedAsset;
	private AttachmentEnum mAttachmentType;
	private String mName;
	private String mDescription;
	private String mFileName;
	private Date mAttachmentDate;

	public FixedAsset getFixedAsset() {
		requireLoaded();
		return mFixedAsset;
	}

	public void setFixedAsset(FixedAsset value) {
		requireLoaded();
		mFixedAsset = value;
	}

	public AttachmentEnum getAttachmentType() {
		requireLoaded();
		return mAttachmentType;
	}

	public void setAttachmentType(AttachmentEnum value) {
		requireLoaded();
		mAttachmentType = value;
	}

	public String getName() {
		requireLoaded();
		return mName;
	}

	public void setName(String value) {
		requireLoaded();
		mName = value;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String value) {
		requireLoaded();
		mDescription = value;
	}

	public String getFileName() {
		requireLoaded();
		return mFileName;
	}

	public void setFileName(String value) {
		requireLoaded();
		mFileName = value;
	}

	public Date getAttachmentDate() {
		requireLoaded();
		return mAttachmentDate;
	}

	public void setAttachmentDate(Date value) {
		requireLoaded();
		mAttachmentDate = value;
	}


	public FixedAssetAttachment() {
		super(3);
	}

	public FixedAssetAttachment(String objectid) {
		super(3, objectid);
	}

	public FixedAssetAttachment(boolean readOnly) {
		super(3, readOnly);
	}


	/**
	 * The factory creates a read-only instance for each row read back; the row argument is not
	 * used.
	 */
	static final AssetPersistencyManager<FixedAssetAttachment, FixedassetattachmentContainer> PM = new AssetPersistencyManager<>("fixedassetattachmentDao", r -> new FixedAssetAttachment(true));

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}
}
