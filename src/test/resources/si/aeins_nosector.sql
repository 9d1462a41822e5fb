-- the company's economic sector is not set (KEIN)
UPDATE COMPANYFOUNDATIONS_T SET economicsector = 0 WHERE objectid = 'SICF1';
