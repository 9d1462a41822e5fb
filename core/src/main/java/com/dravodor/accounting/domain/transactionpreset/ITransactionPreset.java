package com.dravodor.accounting.domain.transactionpreset;

public interface ITransactionPreset {

	void setChangeable(boolean bValue);

	void setCode(String string);

	void setDescription(String string);

	void setNominalEntryPresets(NominalEntryPreset[] nominalEntryPreset);

	void setTaxType(Object object);

	void setTransactionPresetType(TransactionPresetType object);

	void setTypeOfSplit(Object object);
}
