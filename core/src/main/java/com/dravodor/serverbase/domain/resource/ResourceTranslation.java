package com.dravodor.serverbase.domain.resource;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * One translated caption: row of RESOURCETRANSLATION_T, keyed by language code, resource module,
 * component and parent. A new one is inserted on the next flush.
 */
public class ResourceTranslation extends PersistentObject {

	private static final int PRIORITY = 10;

	private final String mLanguage;
	private final String mResourceModule;
	private final String mComponent;
	private final String mParent;
	private String mCaption;

	public ResourceTranslation(String language, String resourceModule, String component, String parent) {
		this(language, resourceModule, component, parent, false);
	}

	/** a translation read from its row (read-only), or a new one */
	ResourceTranslation(String language, String resourceModule, String component, String parent, boolean readOnly) {
		super(PRIORITY, readOnly);
		mLanguage = language;
		mResourceModule = resourceModule;
		mComponent = component;
		mParent = parent;
	}

	public String getLanguage() {
		return mLanguage;
	}

	public String getResourceModule() {
		return mResourceModule;
	}

	public String getComponent() {
		return mComponent;
	}

	public String getParent() {
		return mParent;
	}

	public String getCaption() {
		return mCaption;
	}

	public void setCaption(String caption) {
		mCaption = caption;
	}

	@Override
	protected void saveImpl() {
		UtilitiesManager.getBean("resourceTranslationPersistencyManager", ResourceTranslationPersistencyManager.class).insert(this);
	}
}
