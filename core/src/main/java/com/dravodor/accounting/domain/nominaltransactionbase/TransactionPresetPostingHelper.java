package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.sequenceno.SequenceNoMappingManager;
import com.dravodor.accounting.domain.transactionpreset.TransactionPreset;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.interfaces.ICurrency;
import java.math.BigDecimal;

public class TransactionPresetPostingHelper {

	public static PersonalAccountAdjustmentTransaction createPersonalAccountAdjustmentTransaction(Batch batch, TransactionPreset transactionPreset, Object object, Object object3, ICurrency iCurrency, BigDecimal bigDecimal, ConversionRate conversionRate, boolean bValue, String string, PersonalAccount personalAccount, CustSupAddress custSupAddress, Object object11, SequenceNoMappingManager sequenceNoMappingManager, BigDecimal bigDecimal13, boolean bValue14) {
		throw new UnsupportedOperationException("TransactionPresetPostingHelper.createPersonalAccountAdjustmentTransaction");
	}
}
