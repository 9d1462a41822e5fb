/*
 * Callback that receives dunning letter report file rows as string arrays through putData.
 */
package com.dravodor.accounting.dunningletter;


public interface DunningLetterReportFileStructCallback {

	void putData(String[] data);
}
