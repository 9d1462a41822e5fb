/*
 * Checks that data saved through PersonalAccountMapper.fillBO is stored in the columns that other
 * parts of the program read back. Each test first loads the account with toModel, using the SQL
 * scripts passed to that run, and edits the returned JSON model. fillBO then writes the model onto
 * a saveable PersonalAccount that is built from the same persistency call. Afterwards the data is
 * read again through the open-item servant, the association manager or toModel. The temporary
 * directory is injected separately for each test, and JobRunner is reset after each one.
 */
package com.dravodor.personnel.schemacheck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Columns the first-commit queries read are stored by the program itself: the member accounts of a personal
 * account association (PERSACCASSOREL_T), written when a personal account is saved with its associations and
 * read by the open item filter of an association (openitem/base.sql, openitem/mappers.sql, schemacheck/association.sql);
 * the reverse factoring of a supplier (schemacheck/reversefactoring.sql), read by the payment run and the factoring files.
 */
class StoredColumnsTest {

	/**
	 * This token is passed as the first argument of getTinyOpenItems. Its rights map uses "*" both
	 * as the company key and as the only right.
	 */
	private static final String TOKEN = "{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}";
	private static final String MAPPER = "com.dravodor.accounting.servantimpl.personalaccount.PersonalAccountMapper";
	private static final String SERVANT = "com.dravodor.accounting.servantimpl.openitem.OpenItemServantImpl";
	/**
	 * A call descriptor that the runner resolves to getPersonalAccount("PA1"). It is also used as
	 * the constructor of the saveable account, and the supplier test swaps in another account by
	 * plain string replacement, so "PA1" must occur only once in it.
	 */
	private static final String ACCOUNT = "{\"@call\": \"com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager\","
			+ " \"method\": \"getPersonalAccount\", \"args\": [\"PA1\"]}";
	/**
	 * Filters open items by the association oid ASSO1 instead of a single account.
	 */
	private static final String BY_ASSOCIATION = "{\"args\": [" + TOKEN + ", {\"groupAccountsOid\": \"ASSO1\"}]}";

	/**
	 * An instance field, so each test gets a fresh directory.
	 */
	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	@Test
	void associationMembersSavedWithTheAccountSelectItsOpenItems() throws Exception {
		JobRunner runner = new JobRunner(mDir, "storedcolumns");
		ObjectNode model = (ObjectNode) runner.run(MAPPER, "toModel", "{\"args\": [" + ACCOUNT + ", true]}",
				"/openitem/base.sql", "/openitem/mappers.sql", "/schemacheck/association.sql").get("result");
		// The empty baseline shows that the two items found later come only from the membership
		// saved in between.
		assertEquals(0, runner.run(SERVANT, "getTinyOpenItems", BY_ASSOCIATION).get("result").size());

		// the account joins association ASSO1 through its model and is saved
		model.putArray("groupAccounts").addObject().putObject("objectIdentifier").put("objectID", "ASSO1").put("version", 1);
		// The putArray call before this line replaces any existing groupAccounts array in the
		// model. fillBO receives the edited model, a PersonalAccount that has been made saveable
		// and is passed as itself through "get": "@this", and null as its third argument.
		runner.run(MAPPER, "fillBO", "{\"args\": [" + model + ", {\"@call\": \"com.dravodor.accounting.domain.personalaccount.PersonalAccount\","
				+ " \"method\": \"makeSaveable\", \"args\": [], \"constructor\": " + ACCOUNT + ", \"get\": \"@this\"}, null]}");

		// the open items of the association's member accounts: PA1's two invoices, not PA3's
		JsonNode items = runner.run(SERVANT, "getTinyOpenItems", BY_ASSOCIATION).get("result");
		// The items are checked by index, so the test relies on the servant returning them in this
		// order.
		assertEquals(2, items.size(), items.toString());
		assertEquals("RE-1001", items.get(0).get("referenceNumber").asText());
		assertEquals("RE-1002", items.get(1).get("referenceNumber").asText());
		// A fresh toModel after the save shows that the association is read back through the
		// account, with its code.
		JsonNode groups = runner.run(MAPPER, "toModel", "{\"args\": [" + ACCOUNT + ", true]}").get("result").get("groupAccounts");
		assertEquals("K1", groups.get(0).get("code").asText(), groups.toString());
		// the association's member accounts: PA1 only
		JsonNode members = runner.run("com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociationPersistencyManager",
				"getPersonalAccountAssociation", "{\"args\": [\"ASSO1\"], \"get\": [\"personalAccounts.0.code\", \"personalAccounts.1\"]}").get("result");
		assertEquals("10001", members.get("personalAccounts.0.code").asText(), members.toString());
		// A null second entry means the association has exactly one member account.
		assertTrue(members.get("personalAccounts.1").isNull(), members.toString());
	}

	@Test
	void reverseFactoringSetThroughTheModelIsStoredWithTheSupplier() throws Exception {
		JobRunner runner = new JobRunner(mDir, "storedreversefactoring");
		String supplier = ACCOUNT.replace("PA1", "PA5");
		ObjectNode model = (ObjectNode) runner.run(MAPPER, "toModel", "{\"args\": [" + supplier + ", true]}",
				"/openitem/base.sql", "/openitem/mappers.sql", "/schemacheck/reversefactoring.sql").get("result");
		// The cast assumes that the loaded model already contains supplierSpecificData as an
		// object. putObject replaces any reverseFactoring that is already there.
		ObjectNode factoring = ((ObjectNode) model.get("supplierSpecificData")).putObject("reverseFactoring");
		factoring.put("factoringSupplierOid", "PA6").put("numberAtFactoringCompany", "DEB-77");
		factoring.putObject("termsOfPayment").putObject("objectIdentifier").put("objectID", "TOP60").put("version", 1);
		runner.run(MAPPER, "fillBO", "{\"args\": [" + model + ", {\"@call\": \"com.dravodor.accounting.domain.personalaccount.PersonalAccount\","
				+ " \"method\": \"makeSaveable\", \"args\": [], \"constructor\": " + supplier + ", \"get\": \"@this\"}, null]}");

		JsonNode read = runner.run(MAPPER, "toModel", "{\"args\": [" + supplier + ", true]}").get("result")
				.get("supplierSpecificData").get("reverseFactoring");
		// The four fields are joined with "|" so that one assertion covers them all. The supplier
		// code and the terms-of-payment code are never set in the model, so here they come from
		// the stored oids PA6 and TOP60.
		assertEquals("PA6|79000|DEB-77|N60", read.get("factoringSupplierOid").asText() + "|" + read.get("factoringSupplierCode").asText()
				+ "|" + read.get("numberAtFactoringCompany").asText() + "|" + read.get("termsOfPayment").get("code").asText(), read.toString());
	}
}
