package com.dravodor.assetaccounting.fafileimport;

/** IDL struct: the records imported and not imported per kind of an ASCII import. */
public class FAFileImportResultStruct {
	/**
	 * Counters come in pairs per kind of record, imported and not imported. All start at zero.
	 */
	public int fixedAssetsSuccessfullImported;
	public int fixedAssetsUnsuccessfullImported;
	public int transactionsSuccessfullImported;
	public int transactionsUnsuccessfullImported;
	public int locationsSuccessfullImported;
	public int locationsUnsuccessfullImported;
	public int projectsSuccessfullImported;
	public int projectsUnsuccessfullImported;
	public int personsSuccessfullImported;
	public int personsUnsuccessfullImported;
	public int textsSuccessfullImported;
	public int textsUnsuccessfullImported;

	public FAFileImportResultStruct() {
	}
}
