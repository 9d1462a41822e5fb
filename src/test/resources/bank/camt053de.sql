-- posting session BS2 of bank account BA1 imported in the camt.053 DE 001.08 format
MERGE INTO BANKSTATSESSION_T (objectid, version, name, oidcompany, oidbankaccount, currentyear, bankstatementformat, transferformattype) KEY (objectid)
  VALUES ('BS2', 1, 'Auszug 43', 'CO1', 'BA1', '2026', 'Camt053DE00108TransferImporterImpl', 4);
