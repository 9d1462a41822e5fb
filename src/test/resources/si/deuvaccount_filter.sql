-- a second employee of SIPC1 and one DEUV account of each (created 2025-01-10)
INSERT INTO EMPLOYEE_T (objectid, version, lastuserid, oidpcompany, personnelnumber, journalizeduntil, invaluation, waitforvaluation, masterdatachecked, specialaccess, retroactiveentry)
  VALUES ('SIEE2', 1, 'ADMIN', 'SIPC1', 4712, '2024-12-31', 'F', 'F', 'T', 'F', 'F');
INSERT INTO DEUVACCOUNT_T (objectid, version, lastuserid, oidemployee, oidpcompany, personnelnumber, createdon, effectivefrom, validfrom, validuntil, reasonofdelivery,
  oiddeuvsender, oiddeuvrecipient, transmitted, currentfilenumber, canceled, insuranceno, persongroup, duesgroups, serialnumber, advicestate, typeofaccount)
  VALUES ('DAF1', 1, 'ADMIN', 'SIEE1', 'SIPC1', '4711', '20250110120000000000', '2025-01-01', '2025-01-01', '2025-01-31', 10, 'SND1', 'RCP_VDAK', 'F', 0, 'N', '12150385M012', 101, '1111', 1, 0, 0);
INSERT INTO DEUVACCOUNT_T (objectid, version, lastuserid, oidemployee, oidpcompany, personnelnumber, createdon, effectivefrom, validfrom, validuntil, reasonofdelivery,
  oiddeuvsender, oiddeuvrecipient, transmitted, currentfilenumber, canceled, insuranceno, persongroup, duesgroups, serialnumber, advicestate, typeofaccount)
  VALUES ('DAF2', 1, 'ADMIN', 'SIEE2', 'SIPC1', '4712', '20250110120100000000', '2025-01-01', '2025-01-01', '2025-01-31', 10, 'SND1', 'RCP_VDAK', 'F', 0, 'N', '12150385M013', 101, '1111', 2, 0, 0);
