package com.dravodor.personnel.domain.global.masterdata.xmlimport;

import de.gkv.masterdata.version1.Stammdatendatei;

/**
 * Base of the imports from the GKV master data file: holds the file and counts the objects an
 * import created.
 */
public class XmlImport {
	protected final Stammdatendatei mMasterdata;
	/** Number of main objects created (e.g. health funds, social insurance periods) */
	protected int mCreated;
	/** Number of tariff periods created */
	protected int mCreatedTP;

	public XmlImport(Stammdatendatei masterdata) {
		mMasterdata = masterdata;
	}

	/**
	 * @return Number of records of the file: contribution rates, calculation sizes and collecting
	 *         agencies
	 */
	public int getSize() {
		// Only these three lists are counted; other parts of the file do not add to the size.
		return mMasterdata.getBeitragssaetzeSv().size() + mMasterdata.getRechengroessen().size()
				+ mMasterdata.getEinzugsstelle().size();
	}

	/**
	 * Both counters start at 0 and are raised by the subclasses as they create objects.
	 */
	public int getCreated() {
		return mCreated;
	}

	public int getCreatedTP() {
		return mCreatedTP;
	}
}
