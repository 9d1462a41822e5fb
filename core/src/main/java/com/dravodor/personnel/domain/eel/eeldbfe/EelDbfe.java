/*
 * Block holding one String, which is null until setFehler is called and is stored without checks.
 */
package com.dravodor.personnel.domain.eel.eeldbfe;

import com.dravodor.personnel.domain.eel.EelBlock;

public class EelDbfe extends EelBlock {
	private String mFehler;

	public EelDbfe() {
	}

	public EelDbfe(com.dravodor.personnel.domain.eel.eeldslw.EelDslw dslw) {
		super(dslw);
	}

	public String getFehler() {
		return mFehler;
	}

	public void setFehler(String value) {
		mFehler = value;
	}


}
