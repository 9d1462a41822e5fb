package com.dravodor.framework.domain.userreport;


/** a user report; here only its translated captions */
public class Report {

	/** the caption of a report in one language */
	public static class Translation {

		private final String mOidLanguage;
		private final String mCaption;

		/**
		 * Neither value is checked; a null language id or caption is kept as given.
		 */
		public Translation(String oidLanguage, String caption) {
			mOidLanguage = oidLanguage;
			mCaption = caption;
		}

		public String getOidLanguage() {
			return mOidLanguage;
		}

		public String getCaption() {
			return mCaption;
		}
	}
}
