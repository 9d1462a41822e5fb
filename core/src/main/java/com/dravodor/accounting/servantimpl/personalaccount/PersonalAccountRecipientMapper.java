/*
 * Converts the recipients of a customer's credit control information in both directions. Toward
 * the client it builds a RecipientModel with Optional-wrapped texts and the validity dates as one
 * time period. fillBo writes a model back onto a domain object. recipientBoHasNotChanged compares
 * a model with a stored recipient field by field, so a caller can tell whether fillBo would change
 * anything.
 */
package com.dravodor.accounting.servantimpl.personalaccount;

import com.branerix.igf.ca.mapper.SimpleModelMapper;
import com.branerix.igf.ca.mapper.TimePeriodModelMapper;
import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.branerix.igf.ca.model.common.TimePeriodModel;
import com.branerix.igf.fi.model.personalaccount.RecipientModel;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountRecipient;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/** Maps the recipients of a customer's credit control information between domain objects and RecipientModel. */
public class PersonalAccountRecipientMapper {

	private static final PersonalAccountRecipientMapper INSTANCE = new PersonalAccountRecipientMapper();

	private PersonalAccountRecipientMapper() {
	}

	public static PersonalAccountRecipientMapper getInstance() {
		return INSTANCE;
	}

	/** keeps the order of the array */
	public List<RecipientModel> toRecipientModel(PersonalAccountRecipient[] recipients) {
		return Arrays.stream(recipients).map(this::toRecipientModel).collect(Collectors.toList());
	}

	public RecipientModel toRecipientModel(PersonalAccountRecipient in) {
		RecipientModel model = new RecipientModel();
		model.setObjectIdentifier(new ObjectIdentifierModel(in));
		// The from and to dates are combined into one optional period by TimePeriodModelMapper.
		model.setValidPeriod(TimePeriodModelMapper.getInstance().toOptionalTimePeriod(in.getValidFrom(), in.getValidTo()));
		model.setReasonType(in.getReason());
		model.setDispatchType(in.getDispatch());
		model.setName(Optional.ofNullable(in.getName()));
		model.setNotes(Optional.ofNullable(in.getNote()));
		model.setUserEmail(Optional.ofNullable(in.getEmail()));
		// The letter text is referenced by its oid with version 0, because only the oid is kept on
		// the recipient and fillBo reads back only the oid.
		model.setTextOid(in.getOidLetterText() == null ? null : new ObjectIdentifierModel(in.getOidLetterText(), 0));
		return model;
	}

	/** copies the editable fields of the model onto the domain object */
	public void fillBo(RecipientModel model, PersonalAccountRecipient bo) {
		// A null period Optional is treated like an empty one; in both cases the two validity
		// dates are cleared.
		Optional<TimePeriodModel> period = model.getValidPeriod() == null ? Optional.empty() : model.getValidPeriod();
		bo.setValidFrom(period.map(p -> SimpleModelMapper.getInstance().toDateOrNull(p.getValidFrom())).orElse(null));
		bo.setValidTo(period.map(p -> SimpleModelMapper.getInstance().toDateOrNull(p.getValidTo())).orElse(null));
		bo.setReason(model.getReasonType());
		bo.setDispatch(model.getDispatchType());
		bo.setName(SimpleModelMapper.getInstance().toString(model.getName()));
		bo.setNote(SimpleModelMapper.getInstance().toString(model.getNotes()));
		bo.setEmail(SimpleModelMapper.getInstance().toString(model.getUserEmail()));
		bo.setOidLetterText(model.getTextOid() == null ? null : model.getTextOid().getObjectID());
	}

	/** true when the model would not change the stored recipient; absent texts compare as empty */
	public boolean recipientBoHasNotChanged(RecipientModel model, PersonalAccountRecipient bo) {
		// A model without a text oid compares as an empty string, the same way absent name, note
		// and email compare.
		String oidText = model.getTextOid() == null ? null : model.getTextOid().getObjectID();
		// All seven parts must agree, and && stops at the first one that differs. Reading name,
		// notes and email from the model requires those Optionals to be non-null.
		return TimePeriodModelMapper.getInstance().boHasNotChanged(model.getValidPeriod(), bo.getValidFrom(), bo.getValidTo())
				&& bo.getReason() == model.getReasonType()
				&& bo.getDispatch() == model.getDispatchType()
				&& StringMapper.equal(bo.getName(), model.getName().orElse(""))
				&& StringMapper.equal(bo.getNote(), model.getNotes().orElse(""))
				&& StringMapper.equal(bo.getEmail(), model.getUserEmail().orElse(""))
				&& StringMapper.equal(bo.getOidLetterText(), oidText == null ? "" : oidText);
	}
}
