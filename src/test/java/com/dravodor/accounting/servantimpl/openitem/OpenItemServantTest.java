/*
 * Calls the open-item servant by class name through JobRunner with JSON arguments and checks what
 * comes back under "result" or "callbacks". Every test builds its runner on the same database name
 * and passes DATA only on its first call, so the calls that follow in that test work on the rows
 * it loaded. Calls made with run(1, ...) expect the servant to fail and read "exception" or
 * "message" from the answer. The ordering annotations only pin the remainder test to the end; the
 * other tests keep JUnit's default order.
 */
package com.dravodor.accounting.servantimpl.openitem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * ACC1: the open item servant through the start, on two invoices of one customer (openitem/base.sql,
 * put in again by each test; the remainder test, which adds rows, runs last).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class OpenItemServantTest {

	/**
	 * JobRunner addresses the servant by its class name, not by a bean.
	 */
	private static final String SERVANT = OpenItemServantImpl.class.getName();
	/**
	 * User ADMIN with the wildcard right for every company.
	 */
	private static final String TOKEN = "{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}";
	private static final String DATA = "/openitem/base.sql";

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	@Test
	@Order(Integer.MAX_VALUE)
	void remainderOpenItemTakesOverTheOpenAmount() throws Exception {
		JobRunner runner = new JobRunner(mDir, "openitemServant");
		// OI1 is passed with version 1 and a new reference number. The result is the original
		// item, now with an open amount of 0 and allocation number AG0001.
		JsonNode original = runner.run(SERVANT, "createRemainderOpenItem", "{\"args\": [" + TOKEN
				+ ", {\"objectIdentifier\": {\"objectID\": \"OI1\", \"version\": 1}, \"referenceNumber\": \"RE-1001-R\"}, \"2024-06-30\", \"FY24\"]}",
				DATA).get("result");
		// signum() checks for zero whatever the scale, so 0 and 0.00 both pass.
		assertEquals(0, original.get("openAmountOC").decimalValue().signum());
		assertEquals("AG0001", original.get("allocationNumber").asText());

		// Once OI1 is closed, the remainder item is the only unallocated item of PA1.
		JsonNode items = runner.run(SERVANT, "getTinyOpenItems", "{\"args\": [" + TOKEN
				+ ", {\"personalAccountOid\": \"PA1\", \"allocationStatus\": \"NOT_ALLOCATED\"}]}").get("result");
		assertEquals(1, items.size());
		JsonNode remainder = items.get(0);
		assertEquals("REMAINDER_INVOICE", remainder.get("type").asText());
		assertEquals("RE-1001-R", remainder.get("referenceNumber").asText());
		assertEquals("2024-06-30", remainder.get("documentDate").asText());
		// compareTo ignores scale, where BigDecimal.equals would treat 1190 and 1190.00 as
		// different.
		assertEquals(0, new BigDecimal("1190").compareTo(remainder.get("openAmountOC").decimalValue()));

		// The allocation that closed OI1 against its remainder is reported with type DONE.
		JsonNode allocations = runner.run(SERVANT, "getInvoiceAllocationsByOpenItem", "{\"args\": [" + TOKEN + ", \"OI1\"]}")
				.get("result");
		assertEquals(1, allocations.size());
		assertEquals("DONE", allocations.get(0).get("allocationType").asText());
	}

	/** The lazy list hands the items over through the callback, newest document first, as structs. */
	@Test
	void lazyListDeliversStructsThroughTheCallback() throws Exception {
		JobRunner runner = new JobRunner(mDir, "openitemServant");
		// "@callback" stands for the receiver of the lazy list; the empty object is the last
		// argument.
		JsonNode callbacks = runner.run(SERVANT, "getOpenItems", "{\"args\": [" + TOKEN
				+ ", {\"personalAccountOid\": \"PA1\", \"allocationStatus\": \"ALL\"}, \"@callback\", {}]}", DATA).get("callbacks");
		assertEquals(1, callbacks.size(), callbacks.toString());
		assertEquals("OpenItemStructCallback.putData", callbacks.get(0).get("callback").asText());
		// All items arrive in the first argument of one putData call, so both invoices are in that
		// one array.
		JsonNode structs = callbacks.get(0).get("args").get(0);
		assertEquals(2, structs.size());
		assertEquals("RE-1002", structs.get(0).get("referenceNumber").asText());
		assertEquals("RE-1001", structs.get(1).get("referenceNumber").asText());
		assertEquals("OITE_INVOICE", structs.get(1).get("openItemType").asText());
		// The entered amount keeps ten decimal places as text.
		assertEquals("1190.0000000000", structs.get(1).get("enteredOpenAmount").asText());
	}

	/** Amended data is stored; a fully allocated item refuses a change of its reference number. */
	@Test
	void setOpenItemStoresChangesAndGuardsAllocatedItems() throws Exception {
		JobRunner runner = new JobRunner(mDir, "openitemServant");
		// The update is sent with version 1; the stored item reads back with version 2.
		runner.run(SERVANT, "setOpenItem", "{\"args\": [" + TOKEN + ", {\"objectIdentifier\": {\"objectID\": \"OI1\", \"version\": 1},"
				+ " \"referenceNumber\": \"RE-1001-K\", \"reminderStatus\": \"DISPUTED_OPEN_ITEM\"}]}", DATA);
		JsonNode stored = runner.run(SERVANT, "getOpenItemByOid", "{\"args\": [" + TOKEN + ", \"OI1\"]}").get("result");
		assertEquals("RE-1001-K", stored.get("referenceNumber").asText());
		assertEquals("DISPUTED_OPEN_ITEM", stored.get("reminderStatus").asText());
		assertEquals(2, stored.get("objectIdentifier").get("version").asInt());

		// OI2 is the fully allocated item, so changing its reference number fails and the message
		// mentions "allocated".
		JsonNode refused = runner.run(1, SERVANT, "setOpenItem", "{\"args\": [" + TOKEN
				+ ", {\"objectIdentifier\": {\"objectID\": \"OI2\", \"version\": 1}, \"referenceNumber\": \"RE-X\"}]}");
		assertTrue(refused.get("message").asText().contains("allocated"), refused.toString());
	}

	/** The allocation state of an entry's open item: none, partly, completely; and the read right. */
	@Test
	void directAllocationStatusAndReadRight() throws Exception {
		JobRunner runner = new JobRunner(mDir, "openitemServant");
		// PE2's item is fully allocated and PE1's not allocated at all; an empty entry id also
		// gives NOT_ALLOCATED rather than an error.
		assertEquals("COMPLETE_ALLOCATED", runner.run(SERVANT, "isDirectAllocationAllowed",
				"{\"args\": [" + TOKEN + ", \"PE2\"]}", DATA).get("result").asText());
		assertEquals("NOT_ALLOCATED", runner.run(SERVANT, "isDirectAllocationAllowed",
				"{\"args\": [" + TOKEN + ", \"PE1\"]}").get("result").asText());
		assertEquals("NOT_ALLOCATED", runner.run(SERVANT, "isDirectAllocationAllowed",
				"{\"args\": [" + TOKEN + ", \"\"]}").get("result").asText());

		// User U2 has rights only for company CO2, so reading OI1 is refused; the check only
		// requires the exception name to end in "Exception".
		JsonNode denied = runner.run(1, SERVANT, "getOpenItemByOid",
				"{\"args\": [{\"userId\": \"U2\", \"rightsPerCompany\": {\"CO2\": [\"*\"]}}, \"OI1\"]}");
		assertTrue(denied.get("exception").asText().endsWith("Exception"), denied.toString());
	}

	/** The window filter (account, open state) and the REST filter (company, reference number) each select one invoice. */
	@Test
	void filtersSelectOneInvoice() throws Exception {
		JobRunner runner = new JobRunner(mDir, "openitemServant");
		// Only RE-1001 is left unallocated for PA1, because RE-1002 has an open amount of 0, as
		// checked below.
		JsonNode open = runner.run(SERVANT, "getTinyOpenItemsByFilter", "{\"args\": [" + TOKEN
				+ ", {\"personalAccountOid\": \"PA1\", \"allocationStatus\": \"NOT_ALLOCATED\"}]}", DATA).get("result");
		assertEquals(1, open.size(), open.toString());
		assertEquals("RE-1001", open.get(0).get("referenceNumber").asText());

		JsonNode byReference = runner.run(SERVANT, "getOpenItemsByRestFilter", "{\"args\": [" + TOKEN
				+ ", {\"companyOid\": \"CO1\", \"referenceNumber\": \"RE-1002\"}]}").get("result");
		assertEquals(1, byReference.size(), byReference.toString());
		assertEquals("RE-1002", byReference.get(0).get("referenceNumber").asText());
		assertEquals(0, byReference.get(0).get("openAmountOC").decimalValue().signum());

		// Without companyOid the REST filter is refused with a message naming CompanyOid.
		JsonNode noCompany = runner.run(1, SERVANT, "getOpenItemsByRestFilter", "{\"args\": [" + TOKEN
				+ ", {\"referenceNumber\": \"RE-1002\"}]}");
		assertTrue(noCompany.get("message").asText().contains("CompanyOid"), noCompany.toString());
	}
}
