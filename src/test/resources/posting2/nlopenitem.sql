-- the revenue account 8400 of company C1 is kept by open items (posting/company.sql, invoice.sql)
UPDATE NLITEMCOMPANYSET_T SET useopenitems = 'T' WHERE objectid = 'AC8400';
