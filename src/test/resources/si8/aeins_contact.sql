-- SI10: the company's phone, taken into the contact (AEinsKontaktSW) of an A1 record
UPDATE COMPANYFOUNDATIONS_T SET phone = '089 4711-0' WHERE objectid = 'SICF1';
