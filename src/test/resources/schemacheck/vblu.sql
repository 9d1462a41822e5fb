-- VBLU data of employee EE1 as EEVBLUPersistencyManager stores it (recipient VBL1, exemption limit consumed)
INSERT INTO RECIPIENT_T (objectid, version, lastuserid, recipientkey) VALUES ('RCPVB', 1, 'ADMIN', 'VBL1');
INSERT INTO EEVBLU_T (objectid, version, lastuserid, oidemployee, oidvblu, implementationpath, dateofentry, dateofwithdrawal,
  consumptionexemtionlimit, truncationofcontribution, toshiftlumpsumctax, toshiftlumpsumitax, toshiftlumpsumstax,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('EEVB1', 1, 'ADMIN', 'EE1', 'RCPVB', 1, '2022-01-01', NULL, 'T', 'F', 'F', 'F', 'F',
  '2022-01-01', '2099-12-31', '2022-01-01', '2099-12-31');
