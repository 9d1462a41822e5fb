/*
 * What is exposed of a transaction preset: its identity, its company and whether it is new. It
 * also has setters for its code, description, changeable flag, types, split and nominal entries.
 */
package com.dravodor.accounting.domain.transactionpreset;

import com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum;

public interface ITransactionPreset {

	String getObjectid();

	String getOidCompany();

	boolean isNew();

	void setChangeable(boolean bValue);

	void setCode(String string);

	void setDescription(String string);

	void setNominalEntryPresets(NominalEntryPreset[] nominalEntryPreset);

	void setTaxType(ECSalesListTaxTypeEnum taxType);

	void setTransactionPresetType(TransactionPresetType object);

	void setTypeOfSplit(TransactionPresetSplitType splitType);
}
