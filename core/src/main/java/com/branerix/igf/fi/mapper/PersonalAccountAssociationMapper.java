/*
 * Converts personal account associations (group accounts) from the IDL struct into the short
 * client model; no method maps the other way. The single-struct toShortModel also converts the
 * optional head account through PersonalAccountMapper. The array overload applies that method to
 * each element via SimpleMapper.toModels.
 */
package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.ObjectIdentifierMapper;
import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.personalaccountassociation.PersonalAccountAssociationShortModel;
import com.dravodor.accounting.personalaccount.PersonalAccountAssociationShortStruct;

import java.util.List;
import java.util.Optional;

/** Maps group accounts (personal account associations) from the IDL struct to the client model. */
public class PersonalAccountAssociationMapper {

	private static final PersonalAccountAssociationMapper INSTANCE = new PersonalAccountAssociationMapper();

	private PersonalAccountAssociationMapper() {
	}

	public static PersonalAccountAssociationMapper getInstance() {
		return INSTANCE;
	}

	public PersonalAccountAssociationShortModel toShortModel(PersonalAccountAssociationShortStruct in) {
		PersonalAccountAssociationShortModel model = new PersonalAccountAssociationShortModel();
		model.setObjectIdentifier(ObjectIdentifierMapper.getInstance().toModel(in.oidTs));
		model.setCode(SimpleMapper.getInstance().toJavaString(in.code));
		model.setName(SimpleMapper.getInstance().toJavaString(in.name));
		// The head office is filled only when the union exists and its discriminator is set;
		// otherwise the model gets an empty Optional. The account itself is converted by
		// PersonalAccountMapper's toPersonalAccountShortModel function.
		model.setHeadOffice(in.hasHeadAccount != null && in.hasHeadAccount.discriminator()
				? Optional.of(PersonalAccountMapper.getInstance().toPersonalAccountShortModel.apply(in.hasHeadAccount.headAccount()))
				: Optional.empty());
		return model;
	}

	/** keeps the order; a null array fails */
	public List<PersonalAccountAssociationShortModel> toShortModel(PersonalAccountAssociationShortStruct[] in) {
		return SimpleMapper.getInstance().toModels(in, this::toShortModel);
	}
}
