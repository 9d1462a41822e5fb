-- SIEE1 (entered 2024-01-01, withdrawn 2024-11-30, deuv_withdrawal.sql) is sick from the entry day up to 2024-02-15 (absent time
-- "KE", DEUV key 4.7, which may only begin on the entry day): registered on 2024-02-16, the day after the absence
INSERT INTO ABSENTTIME_T (objectid, version, lastuserid, absenttimekey, deuvabsenttimekey, deuvrelevant) VALUES ('SIATKE', 1, 'ADMIN', 'KE', '4.7', 'T');
INSERT INTO ABSENTTIMETP_T (objectid, version, lastuserid, oidabsenttime, shortdescription, halfleavedayallowed, cutofsocialinsurancedays, cutoftaxacationdays,
  calculationofparttimework, numberofu, deliminationofmonth, typeofdelivery, cutbyparttimepayperiod, foraggregationonly, isholiday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIATKETP', 1, 'ADMIN', 'SIATKE', 'Krank bei Eintritt', 'F', 0, 0, 'F', 1, 'F', 0, 'F', 'F', 'F', '2020-01-01', '2099-12-31', '2020-01-01', '2099-12-31');
INSERT INTO EEABSENTTIME_T (objectid, version, lastuserid, oidemployee, isdeleted, oidabsenttime) VALUES ('SIEAKE', 1, 'ADMIN', 'SIEE1', 'F', 'SIATKE');
INSERT INTO EEABSENTTIMETP_T (objectid, version, lastuserid, oideeabsenttime, oidemployee, halfleaveday, indexofconsequence, typeofbirth, waitingday,
  effectivefrom, effectiveuntil, validfrom, validuntil)
  VALUES ('SIEAKET', 1, 'ADMIN', 'SIEAKE', 'SIEE1', 'F', 0, 0, 'F', '2024-01-01', '2099-12-31', '2024-01-01', '2024-02-15');
