package com.dravodor.accounting;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/** Reads rows of the in-memory database of a JobRunner: one string per row, values separated by blanks. */
public final class PostingRows {

	private PostingRows() {
	}

	public static List<String> rows(String db, String sql) throws Exception {
		List<String> result = new ArrayList<>();
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:" + db, "sa", ""); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery(sql)) {
			while (rs.next()) {
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
					Object value = rs.getObject(i);
					row.append(i == 1 ? "" : " ").append(value instanceof BigDecimal
							? ((BigDecimal) value).stripTrailingZeros().toPlainString() : String.valueOf(value));
				}
				result.add(row.toString());
			}
		}
		return result;
	}

	/** runs an update statement on the database */
	public static void update(String db, String sql) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:" + db, "sa", ""); Statement s = c.createStatement()) {
			s.executeUpdate(sql);
		}
	}
}
