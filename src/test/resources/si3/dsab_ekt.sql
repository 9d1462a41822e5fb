-- BEA DSAB (h18): the absent time "EKT" (end of sick pay, DEUV key 1.6) and such an absence of SIEE1 from 2024-11-21 on
INSERT INTO ABSENTTIME_T (objectid, version, lastuserid, absenttimekey, deuvabsenttimekey, deuvrelevant) VALUES ('SIATEKT', 1, 'ADMIN', 'EKT', '1.6', 'T');
INSERT INTO EEABSENTTIME_T (objectid, version, lastuserid, oidemployee, isdeleted, oidabsenttime) VALUES ('SIEA4', 1, 'ADMIN', 'SIEE1', 'F', 'SIATEKT');
INSERT INTO EEABSENTTIMETP_T (objectid, version, lastuserid, oideeabsenttime, oidemployee, halfleaveday, indexofconsequence, typeofbirth, waitingday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIEAT4', 1, 'ADMIN', 'SIEA4', 'SIEE1', 'F', 0, 0, 'F', '2024-01-01', '2099-12-31', '2024-11-21', '2025-06-30');
