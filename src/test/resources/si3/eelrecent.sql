-- EEL absent-time list, with si/sender.sql, si/company.sql, si/employee.sql: the absent time "AU" (sickness, DEUV key 4.1)
-- and a sickness of SIEE1 that began 40 days ago and ended 5 days ago (so it lies within the last six months)
INSERT INTO ABSENTTIME_T (objectid, version, lastuserid, absenttimekey, deuvabsenttimekey, deuvrelevant) VALUES ('SIATAU', 1, 'ADMIN', 'AU', '4.1', 'T');
INSERT INTO EEABSENTTIME_T (objectid, version, lastuserid, oidemployee, isdeleted, oidabsenttime) VALUES ('SIEA2', 1, 'ADMIN', 'SIEE1', 'F', 'SIATAU');
INSERT INTO EEABSENTTIMETP_T (objectid, version, lastuserid, oideeabsenttime, oidemployee, halfleaveday, indexofconsequence, typeofbirth, waitingday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIEAT2', 1, 'ADMIN', 'SIEA2', 'SIEE1', 'F', 0, 0, 'F', '2024-01-01', '2099-12-31', DATEADD('DAY', -40, CURRENT_DATE), DATEADD('DAY', -5, CURRENT_DATE));
