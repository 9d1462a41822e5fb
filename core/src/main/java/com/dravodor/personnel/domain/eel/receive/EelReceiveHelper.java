package com.dravodor.personnel.domain.eel.receive;

import com.dravodor.personnel.domain.eel.eelaccount.EelAccount;
import java.math.BigDecimal;

public class EelReceiveHelper {
	public BigDecimal getEelAmount(EelAccount eelAccount) {
		return null;
	}
}
