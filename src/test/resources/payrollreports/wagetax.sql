-- PC1 sends its messages through the DEUV sender SND1 (si/sender.sql: Perfidia folder "perfidia" under home)
UPDATE COMPANYSETTINGS_T SET oiddeuvsender = 'SND1' WHERE objectid = 'CS1';
-- EE1 pays wage tax to the tax office München; the tax values of January 2022 as the journalized
-- month holds them: taxable gross (110510) 4,000.00, wage tax (220510) 652.33
UPDATE TAX_T SET oidtaxoffice = 'TO9143' WHERE objectid = 'TX1';
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, results, factor1, factor2, effectivefrom, effectiveuntil, validfrom, validuntil, rankingnumber, category, parenttype, genesisparenttype, rootgenesistype)
  VALUES ('VPLST1', 1, 'ADMIN', 'EE1', 'VT110510', 110510, 4000, 0, 0, '2022-01-01', '2099-12-31', '2022-01-01', '2022-01-31', 0, 0, 0, 0, 0);
INSERT INTO VALUEPOSITION_T (objectid, version, lastuserid, oidemployee, oidvaluetype, valuetypenumber, results, factor1, factor2, effectivefrom, effectiveuntil, validfrom, validuntil, rankingnumber, category, parenttype, genesisparenttype, rootgenesistype)
  VALUES ('VPLST2', 1, 'ADMIN', 'EE1', 'VT220510', 220510, 652.33, 0, 0, '2022-01-01', '2099-12-31', '2022-01-01', '2022-01-31', 0, 0, 0, 0, 0);
-- the user who sends the return, with the e-mail address the ELSTER header names
MERGE INTO USER_T (objectid, code, name, phone, email) KEY (objectid) VALUES ('UADMIN', 'ADMIN', 'Lohn Administrator', '089 1234', 'lohn@muster.de');
