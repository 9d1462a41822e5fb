-- PR6 wage tax certificate 2022 of EE1 (on top of payroll/global, company, valuetypes, employee,
-- payrollreports/reports.sql, si/sender.sql and payrollreports/wagetax.sql: tax office 9143, tax id,
-- taxable gross 110510 4,000.00 and wage tax 220510 652.33 of January 2022, the user's phone and e-mail)
-- the year is journalized
UPDATE EMPLOYEE_T SET journalizeduntil = '2022-12-31' WHERE objectid = 'EE1';
-- the eTIN of EE1
UPDATE MASTER_T SET etinnumber = 'MSTRMXLN85E17' WHERE objectid = 'MA1';
-- employee's health insurance contribution (322510) of January: 332.00
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, results, factor1, factor2, effectivefrom, effectiveuntil, validfrom, validuntil, rankingnumber, category, parenttype, genesisparenttype, rootgenesistype)
  VALUES ('VPLSTB1', 1, 'ADMIN', 'EE1', 'VT322510', 322510, 332, 0, 0, '2022-01-01', '2099-12-31', '2022-01-01', '2022-01-31', 0, 0, 0, 0, 0);
