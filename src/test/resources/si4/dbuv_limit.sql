-- the BG's yearly upper limit of the UV remuneration: 8,000.00
UPDATE ACCIDENTINSURANCEFUNDTP_T SET yearlyupperlimit = 8000 WHERE objectid = 'AIFTP1';
