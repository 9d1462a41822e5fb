/*
 * Maps transaction presets between domain objects and models and turns a filter model into a query
 * criterion. toModel copies the header fields and hands the sorted nominal entry presets to
 * NominalEntryPresetMapper. fillTransactionPreset copies the header back, then rebuilds the whole
 * entry array from the model. fillQueryFilter always restricts by company and adds code and
 * preset-type conditions only when the filter asks for them.
 */
package com.dravodor.accounting.servantimpl.transactionpreset;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.core.util.PersistableEnumUtils;
import com.branerix.igf.fi.model.transactionpreset.NominalEntryPresetModel;
import com.branerix.igf.fi.model.transactionpreset.TransactionPresetFilterModel;
import com.branerix.igf.fi.model.transactionpreset.TransactionPresetModel;
import com.dravodor.accounting.domain.transactionpreset.ITransactionPreset;
import com.dravodor.accounting.domain.transactionpreset.NominalEntryPreset;
import com.dravodor.accounting.domain.transactionpreset.TransactionPreset;
import com.dravodor.accounting.domain.transactionpreset.TransactionPresetType;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.MatchMode;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.List;

public class TransactionPresetMapper {
      
   /**
    * Holder idiom: the instance is created once, on the first getInstance call, by JVM class
    * initialisation.
    */
   private static class SingletonHelper {
         private static final TransactionPresetMapper INSTANCE = new TransactionPresetMapper();
      }

      private TransactionPresetMapper() {
      }

      public static TransactionPresetMapper getInstance() {
         return SingletonHelper.INSTANCE;
      }

      public TransactionPresetModel toModel(TransactionPreset preset) throws BusinessDomainException {
         TransactionPresetModel model = new TransactionPresetModel();
         model.setIdent(new ObjectIdentifierModel(preset));
         model.setPresetType(preset.getTransactionPresetType());
         model.setCode(preset.getCode());
         model.setDescription(preset.getDescription());
         model.setSplitType(preset.getTypeOfSplit());
         model.setChangeable(preset.getChangeable());
         // Entries are taken from getSortedNominalEntryPresets, so the model lists them in that
         // order.
         model.setEntryPresets(NominalEntryPresetMapper.getInstance().toModel(preset.getSortedNominalEntryPresets()));
         model.setTaxType(preset.getTaxType());
         return model;
      }
      
      /**
       * A null array yields an empty list, and the result keeps the input order; if any preset
       * throws BusinessDomainException, no list is returned.
       */
      public List<TransactionPresetModel> toModel(TransactionPreset[] transactionPresets) throws BusinessDomainException {
         List<TransactionPresetModel> list = new ArrayList<>();
         if(transactionPresets!=null) {
            for (TransactionPreset transactionPreset : transactionPresets) {
               TransactionPresetModel toModel = toModel(transactionPreset);
               list.add(toModel);
            }
         }
         return list;
      }

      public void fillTransactionPreset(ITransactionPreset preset, TransactionPresetModel model) throws BusinessDomainException{
         preset.setCode(model.getCode());
         preset.setDescription(model.getDescription());
         preset.setTransactionPresetType(model.getPresetType());
         preset.setTypeOfSplit(model.getSplitType());
         preset.setChangeable(model.isChangeable());
         preset.setTaxType(model.getTaxType());

         // entries without an object id are new, the others keep their id and version
         NominalEntryPreset[] entryPresets=new NominalEntryPreset[model.getEntryPresets().size()];
         // Each model entry gets exactly one slot. For example, with three entries where only the
         // second has an id, slots 0 and 2 are built as new entries and slot 1 keeps that id and
         // version.
         for (int i = 0; i < entryPresets.length; i++) {
            if(StringMapper.isNullString(model.getEntryPresets().get(i).getBase().getObjectIdentifier().getObjectID())) {
               entryPresets[i]=new NominalEntryPreset(preset);
            }else {
               entryPresets[i]=new NominalEntryPreset(model.getEntryPresets().get(i).getBase().getObjectIdentifier().getObjectID(),model.getEntryPresets().get(i).getBase().getObjectIdentifier().getVersion(),preset);
            }
            // Fields are filled after construction so both new and existing entries take their
            // values from the model.
            NominalEntryPresetMapper.getInstance().fillNominalEntryPreset(entryPresets[i], model.getEntryPresets().get(i));
         }

         // The finished array replaces the preset's entries, so the preset ends up holding exactly
         // the entries listed in the model.
         preset.setNominalEntryPresets(entryPresets);
      }


      /**
       * Builds one AND of conditions. For example, code "  AB " with preset type ALL_PRESETS gives
       * only the company match and a "code" prefix match on "AB".
       */
      public Criterion fillQueryFilter(final TransactionPresetFilterModel filter) {
         final Junction filterElements = Restrictions.conjunction();
         filterElements.add(Restrictions.eq("oidcompany", filter.getCompanyId()));

         // Only a code that is non-blank after trimming adds a condition, and the trimmed code is
         // what gets matched.
         if (filter.getCode() != null && !filter.getCode().trim().equals("")) {
            filterElements.add(
                  Restrictions.like("code", filter.getCode().trim(), MatchMode.START));
         }
         

         // ALL_PRESETS means no type restriction; any other type is compared against the enum's
         // SQL column value.
         if (!TransactionPresetType.ALL_PRESETS.equals(filter.getPresetType())) {
            filterElements.add(Restrictions.eq("presettype",
                  PersistableEnumUtils.toSQLPropertyValue(filter.getPresetType())));
         }
         return filterElements;
      }
}
