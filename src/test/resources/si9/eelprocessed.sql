-- EEL cancellation check, with si/sender.sql, si/company.sql, si/employee.sql: two processed (state 3) sickness certificates
-- of SIEE1 whose absences are gone; SIEELC1 created a month ago (inside the six months the check looks back), SIEELC2 eight months ago
INSERT INTO EELACCOUNT_T (objectid, version, lastuserid, oidemployee, effectivefrom, createdon, validfrom, validuntil, reasonofdelivery, transmitted,
  currentfilenumber, canceled, errormessage, aktenzeichenvu, advicestate, oiddeuvrecipient) VALUES
  ('SIEELC1', 1, 'ADMIN', 'SIEE1', DATEADD('MONTH', -1, CURRENT_DATE), FORMATDATETIME(DATEADD('MONTH', -1, CURRENT_TIMESTAMP), 'yyyyMMddHHmmss') || '000000',
   DATEADD('MONTH', -2, CURRENT_DATE), DATEADD('DAY', 11, DATEADD('MONTH', -2, CURRENT_DATE)), 1, 'T', 9, 'N', '', '200 / 4711', 3, 'RCP_VDAK'),
  ('SIEELC2', 1, 'ADMIN', 'SIEE1', DATEADD('MONTH', -8, CURRENT_DATE), FORMATDATETIME(DATEADD('MONTH', -8, CURRENT_TIMESTAMP), 'yyyyMMddHHmmss') || '000000',
   DATEADD('MONTH', -9, CURRENT_DATE), DATEADD('DAY', 11, DATEADD('MONTH', -9, CURRENT_DATE)), 1, 'T', 8, 'N', '', '200 / 4711', 3, 'RCP_VDAK');
INSERT INTO EELDSLW_T (objectid, version, lastuserid, oideelaccount, bbnrabsender, bbnrempfaenger, eelversion, datumerstellung, fehlerkennz, fehleranzahl,
  versicherungsnr, abgabegrund, korrabgabegrund, abrechnungsprogramm, kennzstorno, datensatzid, mmdbfe, blocks) VALUES
  ('SIEELE1', 1, 'ADMIN', 'SIEELC1', '12345678', '15451439', 11, '20250301100000000000', '0', 0, '12290280M014', 1, 0, 1, 'N', 'a1b2c3d4-0000-0000-0000-000000000009', 'F', '{"DBID": {"aktenzeichenVu": "200 / 4711"}}'),
  ('SIEELE2', 1, 'ADMIN', 'SIEELC2', '12345678', '15451439', 11, '20250301100000000000', '0', 0, '12290280M014', 1, 0, 1, 'N', 'a1b2c3d4-0000-0000-0000-000000000010', 'F', '{"DBID": {"aktenzeichenVu": "200 / 4711"}}');
