-- euBP: an account of SIPC1 for 2024-2025 with one data file (DSST) sent to the pension insurance in our file no. 3 (with recipient_rv.sql)
INSERT INTO EUBPACCOUNT_T (objectid, version, lastuserid, oiddeuvsender, oiddeuvrecipient, effectivefrom, validfrom, validuntil, bbnrvu, createdon, advicestate,
  transmitted, canceled, reasonofdelivery, filenumberfrom, filenumberuntil, deliverydate, oidpcompany, onlylistofemployees, forassignment)
  VALUES ('EA1', 1, 'ADMIN', 'SND1', 'RCP_RV', '2025-06-01', '2024-01-01', '2025-12-31', '12345678', '20250601120000000000', 2,
  FALSE, 'N', 0, 3, 3, '2025-06-01', 'SIPC1', FALSE, 0);
INSERT INTO EUBPDSST_T (objectid, version, lastuserid, versionsnr, bbnrvu, bbnras, zrvon, zrbis, filenumber, oideubpaccount, advicestate, ed, fekz, fean)
  VALUES ('ED1', 1, 'ADMIN', '01', '12345678', '12345678', '2024-01-01', '2025-12-31', 3, 'EA1', 2, '20250601120000000000', 0, 0);
