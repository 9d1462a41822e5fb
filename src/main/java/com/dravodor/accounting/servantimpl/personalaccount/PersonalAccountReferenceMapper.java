/*
 * Converts personal account references between domain objects and business reference models, and
 * checks whether a model still matches a stored reference. Going to the model, nullable texts are
 * wrapped in Optional and the date goes through SimpleModelMapper. Going back, fillBo unwraps
 * those values into an existing object and sets the creator from the session only for new objects.
 * referenceBoHasNotChanged applies the same field set as a comparison, and one shared instance
 * serves every caller through the holder class.
 */
package com.dravodor.accounting.servantimpl.personalaccount;

import com.branerix.igf.ca.mapper.SimpleModelMapper;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.fi.model.personalaccount.BusinessReferenceModel;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountReference;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountReference;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class PersonalAccountReferenceMapper{

   /**
    * The nested holder class is initialised on the first getInstance call, and JVM class
    * initialisation creates INSTANCE exactly once, even when threads race.
    */
   private static class SingletonHelper {
         private static final PersonalAccountReferenceMapper INSTANCE = new PersonalAccountReferenceMapper();
      }

      private PersonalAccountReferenceMapper() {
      }

      public static PersonalAccountReferenceMapper getInstance() {
         return SingletonHelper.INSTANCE;
      }
      
      public List<BusinessReferenceModel> toReferenceModel(IPersonalAccountReference[] references){
         // Elements are mapped one by one in array order; Arrays.stream throws
         // NullPointerException on a null array, so callers pass at least an empty array.
         return Arrays.stream(references).map(item -> this.toReferenceModel(item)).collect(Collectors.toList());
      }
      
      public BusinessReferenceModel toReferenceModel(final IPersonalAccountReference in){
         final BusinessReferenceModel model = new BusinessReferenceModel();
         // The identifier is built from the domain object itself, so the model carries its id and
         // version.
         model.setObjectIdentifier(new ObjectIdentifierModel(in));
         model.setDate(SimpleModelMapper.getInstance().toOptionalLocalDate(in.getDate()));
         model.setSource(in.getReferenceType());
         // A null informant, address, phone or details value becomes an empty Optional rather than
         // null.
         model.setPerson(Optional.ofNullable(in.getInformant()));
         model.setShortAddress(Optional.ofNullable(in.getShortAddress()));
         model.setPhone(Optional.ofNullable(in.getPhone()));
         model.setDetails(Optional.ofNullable(in.getDetails()));
         model.setUser(in.getCreator());
         return model;
      }
      
      public void fillBo(final BusinessReferenceModel model, final IPersonalAccountReference bo) {
         bo.setDate(SimpleModelMapper.getInstance().toDate(model.getDate()));
         // Only a new object gets the creator, taken from the current session user, so editing an
         // existing reference keeps its original creator.
         if (bo.isNew()) {
            bo.setCreator(SessionContext.getInstance().getSession().getUserCode());
         }
         bo.setInformant(SimpleModelMapper.getInstance().toString(model.getPerson()));
         bo.setReferenceType(model.getSource());
         bo.setShortAddress(SimpleModelMapper.getInstance().toString(model.getShortAddress()));
         bo.setPhone(SimpleModelMapper.getInstance().toString(model.getPhone()));
         bo.setDetails(SimpleModelMapper.getInstance().toString(model.getDetails()));
      }
      
      /**
       * True only when the date, reference type and all four texts match; && stops at the first
       * difference. For example, an empty model phone and a stored phone of "" compare as equal.
       */
      public boolean referenceBoHasNotChanged(final BusinessReferenceModel model, final PersonalAccountReference bo) {

         // absent optional texts are compared as empty strings
         return  DateHelper.equal(bo.getDate(),SimpleModelMapper.getInstance().toDateOrNull(model.getDate().isPresent()?model.getDate().get():null)) &&
         bo.getReferenceType()==model.getSource() &&
         StringMapper.equal(bo.getInformant(), model.getPerson().isPresent()?model.getPerson().get():"") &&
         StringMapper.equal(bo.getShortAddress(), model.getShortAddress().isPresent()?model.getShortAddress().get():"") &&
         StringMapper.equal(bo.getPhone(), model.getPhone().isPresent()?model.getPhone().get():"") &&
         StringMapper.equal(bo.getDetails(), model.getDetails().isPresent()?model.getDetails().get():"");

      }

}
