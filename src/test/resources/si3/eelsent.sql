-- EEL answers, with si/sender.sql, si/company.sql, si/employee.sql: two sickness certificates (reason 1) of SIEE1 sent to the
-- DAV vdek from the sender 12345678 in the files 7 and 8 (state 2 transmitted), each with its record
INSERT INTO EELACCOUNT_T (objectid, version, lastuserid, oidemployee, effectivefrom, createdon, validfrom, validuntil, reasonofdelivery, transmitted,
  currentfilenumber, canceled, errormessage, aktenzeichenvu, advicestate, oiddeuvrecipient) VALUES
  ('SIEELA7', 1, 'ADMIN', 'SIEE1', '2025-02-01', '20250201100000000000', '2025-01-13', '2025-01-31', 1, 'T', 7, 'N', '', '200 / 4711', 2, 'RCP_VDAK'),
  ('SIEELA8', 1, 'ADMIN', 'SIEE1', '2025-03-01', '20250301100000000000', '2025-02-10', '2025-02-28', 1, 'T', 8, 'N', '', '200 / 4711', 2, 'RCP_VDAK');
INSERT INTO EELDSLW_T (objectid, version, lastuserid, oideelaccount, bbnrabsender, bbnrempfaenger, eelversion, datumerstellung, fehlerkennz, fehleranzahl,
  versicherungsnr, abgabegrund, korrabgabegrund, abrechnungsprogramm, kennzstorno, datensatzid, mmdbfe, blocks) VALUES
  ('SIEELD7', 1, 'ADMIN', 'SIEELA7', '12345678', '15451439', 11, '20250201100000000000', '0', 0, '12290280M014', 1, 0, 1, 'N', 'a1b2c3d4-0000-0000-0000-000000000007', 'F', '{}'),
  ('SIEELD8', 1, 'ADMIN', 'SIEELA8', '12345678', '15451439', 11, '20250301100000000000', '0', 0, '12290280M014', 1, 0, 1, 'N', 'a1b2c3d4-0000-0000-0000-000000000008', 'F', '{}');
