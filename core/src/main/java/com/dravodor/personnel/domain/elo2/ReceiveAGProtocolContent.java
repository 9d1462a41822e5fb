package com.dravodor.personnel.domain.elo2;

import com.dravodor.personnel.domain.elo2.transfer.Elo2Verfahrenshinweis;

/**
 * A protocol entry about an employer (a procedure note on the employer record).
 */
public class ReceiveAGProtocolContent extends BaseProtocolContent {

	/**
	 * The employer data (tax id and key) is set afterwards through the setters.
	 */
	public ReceiveAGProtocolContent(Elo2Verfahrenshinweis verfahrensHinweis) {
		super(verfahrensHinweis);
	}
}
