package com.dravodor.serverbase.domain.resource;

/**
 * One translated caption: row of RESOURCETRANSLATION_T, keyed by language code, resource module,
 * component and parent.
 */
public class ResourceTranslation {

	private final String mLanguage;
	private final String mResourceModule;
	private final String mComponent;
	private final String mParent;
	/**
	 * The caption is the only mutable field. It stays null until setCaption, which the row mapper
	 * calls right after construction.
	 */
	private String mCaption;

	/**
	 * The four key values are fixed; together they identify one row.
	 */
	public ResourceTranslation(String language, String resourceModule, String component, String parent) {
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
}
