-- Payroll test data: PC1 has done its electronic retrieval of the long-term-care (PV) data (a PUEG account),
-- so the check run gives no hint for it
INSERT INTO PUEGACCOUNT_T (objectid, version, lastuserid, oidemployee, oidpcompany, createdon, reasonofdelivery, advicestate, currentfilenumber, validdate, abo)
  VALUES ('PA1', 1, 'ADMIN', 'EE1', 'PC1', '2025-07-01', 0, 0, 1, '2025-07-01', FALSE);
