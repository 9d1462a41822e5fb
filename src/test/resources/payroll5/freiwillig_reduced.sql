-- Formula test data (after freiwillig.sql): the voluntarily insured employee at the reduced KV class key 3 (ermäßigt); the fund's
-- totals at the reduced rate 14.0 % of the ceiling 4,837.50 = 677.25.
UPDATE INSURANCE_T SET contscalevhi = 3 WHERE objectid = 'IN1';
UPDATE HEALTHFUNDTP_T SET duesvhireduced = 677.25, duesvhireducedgrant = 677.25 WHERE objectid = 'HFTP5';
