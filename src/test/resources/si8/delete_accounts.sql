-- PY8 employee delete: an A1 application and an eAU request of EE1 (rows deleteEmployee removes)
INSERT INTO AEINSACCOUNT_T (objectid, version, lastuserid, advicestate, aktenzeichenvu, canceled, createdon, errormessage, oidemployee, oidpcompany, reason, validfrom, validuntil)
  VALUES ('A1EE1', 1, 'ADMIN', 2, 'PC1 / 1', 'N', '20250301120000000000', '', 'EE1', 'PC1', 0, '2025-04-01', '2025-09-30');
INSERT INTO EAUACCOUNT_T (objectid, version, lastuserid, advicestate, canceled, createdon, errormessage, oidemployee, reasonofdelivery, transmitted, validfrom)
  VALUES ('EAUEE1', 1, 'ADMIN', 3, 'N', '20250301120000000000', '', 'EE1', 1, 'T', '2025-03-03');
