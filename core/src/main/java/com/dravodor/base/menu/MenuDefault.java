package com.dravodor.base.menu;

/**
 * One default menu entry: the program code, its caption and what it opens (a sub menu, a
 * form of a client library, a form with a parameter, an executable or a web form).
 */
public class MenuDefault {

	public enum Kind {
		SUB_MENU, FORM, PARAMETERIZED_FORM, EXECUTABLE, WEB_FORM
	}

	private final String mProgramID;
	private final String mText;
	private final Kind mKind;
	private final String mLibrary;
	private final String mForm;
	private final String mParameter;

	/**
	 * Values are copied from the builder, so later builder calls do not change a built entry.
	 */
	private MenuDefault(Builder b) {
		mProgramID = b.mProgramID;
		mText = b.mText;
		mKind = b.mKind;
		mLibrary = b.mLibrary;
		mForm = b.mForm;
		mParameter = b.mParameter;
	}

	public String getProgramID() {
		return mProgramID;
	}

	/** The caption; the captions are given in German only, so every locale gets that text. */
	public String getText(String localeCode) {
		// localeCode is ignored.
		return mText;
	}

	public Kind getKind() {
		return mKind;
	}

	public String getLibrary() {
		return mLibrary;
	}

	public String getForm() {
		return mForm;
	}

	public String getParameter() {
		return mParameter;
	}

	public static class Builder {
		private final String mProgramID;
		private final String mText;
		/**
		 * An entry built without any as... call is a sub menu.
		 */
		private Kind mKind = Kind.SUB_MENU;
		private String mLibrary;
		private String mForm;
		private String mParameter;

		public Builder(String programID, String text) {
			mProgramID = programID;
			mText = text;
		}

		public Builder asSubMenu() {
			mKind = Kind.SUB_MENU;
			return this;
		}

		public Builder asForm(String library, String form) {
			mKind = Kind.FORM;
			mLibrary = library;
			mForm = form;
			return this;
		}

		public Builder asParameterizedForm(String library, String form, String parameter) {
			mKind = Kind.PARAMETERIZED_FORM;
			mLibrary = library;
			mForm = form;
			mParameter = parameter;
			return this;
		}

		/**
		 * Only the kind and parameter are replaced; a library or form set by an earlier call stays
		 * set.
		 */
		public Builder asExecutable(String executable) {
			mKind = Kind.EXECUTABLE;
			mParameter = executable;
			return this;
		}

		/**
		 * The path goes into the parameter field. As with asExecutable, an earlier library or form
		 * stays set.
		 */
		public Builder asWebForm(String path) {
			mKind = Kind.WEB_FORM;
			mParameter = path;
			return this;
		}

		public MenuDefault build() {
			return new MenuDefault(this);
		}
	}
}
