-- the company is renamed on 1 July 2025 (date of the event of the employer message)
UPDATE COMPANYFOUNDATIONS_T SET longdescription = 'Muster AG' WHERE objectid = 'SICF1';
UPDATE PCOMPANY_T SET dateofeventdsbd = '2025-07-01' WHERE objectid = 'SIPC1';
