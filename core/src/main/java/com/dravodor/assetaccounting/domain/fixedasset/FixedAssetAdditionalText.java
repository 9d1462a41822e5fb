package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.serverbase.persistency.PersistentObject;

public class FixedAssetAdditionalText extends PersistentObject {

	private String mText;

	public FixedAssetAdditionalText() {
		super(3);
	}

	public FixedAssetAdditionalText(String objectid) {
		super(3, objectid);
	}

	public FixedAssetAdditionalText(boolean readOnly) {
		super(3, readOnly);
	}

	public String getText() {
		requireLoaded();
		return mText;
	}

	public void setText(String value) {
		requireLoaded();
		mText = value;
	}

}
