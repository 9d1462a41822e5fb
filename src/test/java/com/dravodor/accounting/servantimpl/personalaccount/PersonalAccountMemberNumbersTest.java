/*
 * Builds the short model of account PA1 through PersonalAccountMapper and reads its memberNumbers
 * property through "get". The first argument is a nested @call that loads PA1 through
 * PersonalAccountPersistencyManager. The third argument decides whether member numbers are read at
 * all. The second run reuses the data the first run loaded.
 */
package com.dravodor.accounting.servantimpl.personalaccount;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/** ACC13: the short model of a personal account lists its member numbers (posting/company.sql, posting2/membernumber.sql). */
class PersonalAccountMemberNumbersTest {

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	@Test
	void memberNumbersOfTheAccountAreJoinedInOrder() throws Exception {
		JobRunner runner = new JobRunner(mDir, "memberNumbers");
		// %s fills the third argument, the flag that asks for member numbers.
		String args = "{\"args\": [{\"@call\": \"com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager\","
				+ " \"method\": \"getPersonalAccount\", \"args\": [\"PA1\"]}, false, %s], \"get\": \"memberNumbers\"}";
		// Both numbers of PA1 come back as one string, joined by "; ".
		assertEquals("12; 34", runner.run(PersonalAccountMapper.class.getName(), "toShortWithBalanceModel", String.format(args, "true"),
				"/posting/company.sql", "/posting2/membernumber.sql").get("result").asText());
		// without asking for them, none are read
		assertEquals(true, runner.run(PersonalAccountMapper.class.getName(), "toShortWithBalanceModel", String.format(args, "false")).get("result").isNull());
	}
}
