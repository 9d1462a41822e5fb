-- Transfer import (ACC4/ACC5), on posting/company.sql: a term of payment of 30 days net and one paid in instalments by amount.
MERGE INTO TERMOFPAYMENT_T (objectid, version, lastuserid, oidcompany, code, description, netdays, stop, instalment, instalmentbyamount) KEY (objectid)
  VALUES ('TOP30', 1, 'ADMIN', 'C1', 'N30', '30 Tage netto', 30, 'F', 'F', 'F');
MERGE INTO TERMOFPAYMENT_T (objectid, version, lastuserid, oidcompany, code, description, netdays, stop, instalment, instalmentbyamount) KEY (objectid)
  VALUES ('TOPRATE', 1, 'ADMIN', 'C1', 'RATEN', 'Ratenzahlung', 0, 'F', 'T', 'T');
