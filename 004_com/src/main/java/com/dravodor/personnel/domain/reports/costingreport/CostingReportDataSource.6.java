package com.dravodor.personnel.domain.reports.costingreport;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.PrintMethodeEnum;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * Turns a six-level nested key map into report rows for JasperReports. Each row is an Object[9]:
 * slots 0-5 hold the level keys, slot 6 the text from getChangeString, and the value columns go
 * into the slots named by mColumnAmount and the related fields.
 */
public class CostingReportDataSource implements JRDataSource {

    private final PrintMethodeEnum mPrintMethode;
    private List<Object[]> mColumnResultsList = new ArrayList<>();
    /**
     * mColumn1 to mColumn6 hold the column type of each key level and only decide how that level
     * is sorted (see sortColumn).
     */
    private int mColumn1 = 0;
    private int mColumn2;
    private int mColumn3;
    private int mColumn4;
    private int mColumn5;
    private int mColumn6;
    /**
     * These are slot positions in the row array. The value 10 marks a value column as absent, and
     * every use checks for != 10 before indexing, because 10 lies outside the 9-slot row.
     */
    private int mColumnAmount = 10;
    private int mColumnValueType = 10;
    private int mColumnStatisticalValue = 10;
    private int mColumnAccount = 10;
    private int mColumnQuantity = 10;
    private int mColumnQuantityAmount = 10;
    private int mColumnPercentage = 10;
    /**
     * One flag per key level, saying whether that level gets subtotal rows. The star prefix loop
     * in createList never reads mTotalSFormation1, because level 0 always gets a prefix.
     */
    private boolean mTotalSFormation1 = false;
    private boolean mTotalSFormation2 = false;
    private boolean mTotalSFormation3 = false;
    private boolean mTotalSFormation4 = false;
    private boolean mTotalSFormation5 = false;
    private boolean mTotalSFormation6 = false;


    /**
     * Orders ordinary key values by delegating to StringMapper.compareTo.
     */
    class ListComparator
            implements Comparator<String> {
        public ListComparator() {
        }

        public int compare(String vpk1, String vpk2) {
            return StringMapper.compareTo(
                    vpk1,
                    vpk2
                                          );
        }
    }


    // Compares keys of the form "MM.YYYY" by year first, then by month.
    class DateListComparator
            implements Comparator<String> {
        public DateListComparator() {
        }

        /**
         * Each key needs at least three characters, or substring(3) throws. For example, "12.2023"
         * becomes "202312" and "01.2024" becomes "202401", so December sorts before the following
         * January.
         */
        public int compare(String vpk1, String vpk2) {
            String s1 = vpk1.substring(3) + vpk1
                    .substring(0, 2);
            String s2 = vpk2.substring(3) + vpk2
                    .substring(0, 2);

            return StringMapper.compareTo(
                    s1,
                    s2
                                          );
        }
    }

    /**
     * Clamps d so it is never earlier than validFrom, as reported by DateHelper.before.
     */
    private Date notBefore(Date d, Date validFrom) {
        if (DateHelper.before(d, validFrom)) {
            return validFrom;
        }

        return d;
    }

    /**
     * Clamps d so it is never later than validUntil, as reported by DateHelper.after.
     */
    private Date notAfter(Date d, Date validUntil) {
        if (DateHelper.after(d, validUntil)) {
            return validUntil;
        }

        return d;
    }

    /**
     * Returns the journal entries for one employee as a list. The list order follows the iteration
     * order of the map built by getEmployeeForJournaHashMap.
     */
    private List<EmployeeForJournal> getResults(
            EmployeeForReport employee,
            String ausrichtung,
            String vc,
            String vd,
            boolean vorzeichenUmkehr,
            Date employeeValidFrom,
            Date employeeValidUntil,
            String ac,
            String ad
                                               )
            throws BusinessDomainException {
        // The callee takes the sign flag and the date range before vc and vd, so the arguments
        // here are not in the order of this method's parameters. Keep the mapping when editing
        // either signature.
        java.util.Map<String, EmployeeForJournal> results =
                getEmployeeForJournaHashMap(
                        employee,
                        ausrichtung,
                        vorzeichenUmkehr,
                        employeeValidFrom,
                        employeeValidUntil,
                        vc,
                        vd,
                        ac,
                        ad
                                           );

        // The values are copied into a new ArrayList, so changes to the returned list do not touch
        // the map.
        return new ArrayList<EmployeeForJournal>(
                results.values()
        );
    }

    /**
     * Fills mColumnResultsList with one row per innermost key. When print output is not Excel, it
     * also inserts subtotal rows when a group changes, closing subtotals at the end, and a grand
     * total row. Sums are kept per level in sumAmount and sumQuantity. When a level's subtotal is
     * written, that level's sum moves into the sumTotal arrays and is reset.
     */
    private void createList(
            Map<String, Map<String, Map<String, Map<String, Map<String, Map<String, String>>>>>> columnHashMap,
            Date validFrom
                           ) {

        Object[] columnResults = new Object[9];
        Object[] tempColumnResults = new Object[9];
        Object[] fillColumnResults = new Object[9];
        String stars = "";
        String[] starArray = new String[6];
        boolean sFormation = false;
        boolean start = true;

        int startColumn = mColumnAmount < mColumnQuantity ? mColumnAmount : mColumnQuantity;

        startColumn = startColumn < mColumnQuantityAmount ? startColumn : mColumnQuantityAmount;

        startColumn = startColumn < mColumnPercentage ? startColumn : mColumnPercentage;

        // Builds the subtotal prefixes from the innermost level outwards. Each enabled level adds
        // one star, so outer levels get longer prefixes. For example, with only levels 6 and 3
        // enabled: starArray[5] = "*", starArray[2] = "**", starArray[0] = "***". Entries for
        // disabled levels stay null. They are only read when their level's flag is set, except
        // entry 0, which is always set.
        for (int i = 5; i >= 0; i--) {
            switch (i) {
                case 0:
                    stars = stars + "*";
                    starArray[0] = stars;

                    break;
                case 1:
                    if (mTotalSFormation2) {
                        stars = stars + "*";
                        starArray[1] = stars;
                    }

                    break;
                case 2:
                    if (mTotalSFormation3) {
                        stars = stars + "*";
                        starArray[2] = stars;
                    }

                    break;
                case 3:
                    if (mTotalSFormation4) {
                        stars = stars + "*";
                        starArray[3] = stars;
                    }

                    break;
                case 4:
                    if (mTotalSFormation5) {
                        stars = stars + "*";
                        starArray[4] = stars;
                    }

                    break;
                case 5:
                    if (mTotalSFormation6) {
                        stars = stars + "*";
                        starArray[5] = stars;
                    }

                    break;
                default:
                    break;
            }

        }

        // All sums start at scale 2 so that added values and the reset at 483 keep the same scale.
        BigDecimal[] sumAmount = new BigDecimal[6];
        BigDecimal[] sumTotalAmount = new BigDecimal[6];
        for (int i = 0; i < 6; i++) {
            sumAmount[i] = BigDecimal.valueOf(0, 2);
            sumTotalAmount[i] = BigDecimal.valueOf(0, 2);
        }
        BigDecimal[] sumQuantity = new BigDecimal[6];
        BigDecimal[] sumTotalQuantity = new BigDecimal[6];
        for (int i = 0; i < 6; i++) {
            sumQuantity[i] = BigDecimal.valueOf(0, 2);
            sumTotalQuantity[i] = BigDecimal.valueOf(0, 2);
        }
        // These are declared outside the loops. A value whose column is absent keeps 0.00 for
        // every row. A value whose column is present is recomputed for each row.
        BigDecimal amount = BigDecimal.valueOf(0, 2);
        BigDecimal quantity = BigDecimal.valueOf(0, 2);
        BigDecimal percentage = BigDecimal.valueOf(0, 2);

        // Keys are sorted at every level so that rows of one group sit next to each other. The
        // subtotal logic depends on this, because it detects a group end only by comparing a row
        // with the previous one.
        List<String> columnList1 = new ArrayList<String>(columnHashMap.keySet());

        sortColumn(mColumn1, columnList1);

        for (String column1 : columnList1) {
            Map<String, Map<String, Map<String, Map<String, Map<String, String>>>>> tempHashMap1a = columnHashMap
                    .get(column1);
            List<String> columnList2 = new ArrayList<String>(tempHashMap1a.keySet());

            sortColumn(mColumn2, columnList2);
            for (String column2 : columnList2) {
                Map<String, Map<String, Map<String, Map<String, String>>>> tempHashMap2a = tempHashMap1a
                        .get(column2);
                List<String> columnList3 = new ArrayList<String>(tempHashMap2a.keySet());

                sortColumn(mColumn3, columnList3);
                for (String column3 : columnList3) {
                    Map<String, Map<String, Map<String, String>>> tempHashMap3a = tempHashMap2a
                            .get(column3);
                    List<String> columnList4 = new ArrayList<String>(
                            tempHashMap3a.keySet()
                    );

                    sortColumn(mColumn4, columnList4);
                    for (String column4 : columnList4) {
                        Map<String, Map<String, String>> tempHashMap4a = tempHashMap3a
                                .get(column4);
                        List<String> columnList5 = new ArrayList<String>(
                                tempHashMap4a.keySet()
                        );

                        sortColumn(mColumn5, columnList5);
                        for (String column5 : columnList5) {
                            Map<String, String> tempHashMap5a = tempHashMap4a.get(column5);
                            List<String> columnList6 = new ArrayList<String>(tempHashMap5a.keySet());

                            sortColumn(mColumn6, columnList6);
                            for (String column6 : columnList6) {
                                // A fresh array per row, since every row array is stored in
                                // mColumnResultsList.
                                columnResults = new Object[9];
                                columnResults[0] = column1;
                                columnResults[1] = column2;
                                columnResults[2] = column3;
                                columnResults[3] = column4;
                                columnResults[4] = column5;
                                columnResults[5] = column6;

                                // This branch is taken when no account, statistical value or value
                                // type column is shown. Here the combined quantity/amount column
                                // overrides both quantity and amount. In the else branch, it only
                                // fills a value that has no column of its own.
                                if (mColumnAccount == 10 && mColumnStatisticalValue == 10 && mColumnValueType == 10) {
                                    if (mColumnAmount != 10) {
                                        // The lookup key is the concatenation of the level keys in
                                        // front of the value's slot. For example, with
                                        // mColumnAmount = 3 the key is column1 + column2 +
                                        // column3.
                                        String s = "";
                                        for (int i = 0; i < mColumnAmount; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        amount = getAmount(
                                                s
                                                          );
                                    }
                                    if (mColumnQuantity != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnQuantity; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        quantity = getQuantity(
                                                s
                                                              );
                                    }
                                    if (mColumnQuantityAmount != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnQuantityAmount; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        quantity = getQuantity(
                                                s
                                                              );
                                        amount = getAmount(
                                                s
                                                          );
                                    }
                                    if (mColumnPercentage != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnPercentage; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        percentage = getPercentage(
                                                s
                                                                  );
                                    }

                                } else {

                                    if (mColumnAmount != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnAmount; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        amount = getAmount(
                                                s
                                                          );
                                    }
                                    if (mColumnQuantity != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnQuantity; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        quantity = getQuantity(
                                                s
                                                              );
                                    }
                                    if (mColumnQuantityAmount != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnQuantityAmount; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        if (mColumnQuantity == 10) {
                                            quantity = getQuantity(
                                                    s
                                                                  );
                                        }
                                        if (mColumnAmount == 10) {
                                            amount = getAmount(
                                                    s
                                                              );
                                        }
                                    }
                                    if (mColumnPercentage != 10) {
                                        String s = "";
                                        for (int i = 0; i < mColumnPercentage; i++) {
                                            s = s + (String) columnResults[i];
                                        }
                                        percentage = getPercentage(
                                                s
                                                                  );
                                    }
                                }

                                // Slot 6 is set before the comparison below, but the comparison
                                // only looks at slots 0-5.
                                columnResults[6] = getChangeString(
                                        columnResults,
                                        validFrom
                                                                  );

                                // A row takes part in subtotalling only if a shown value column
                                // has a non-null value. For the combined column, both quantity and
                                // amount must be non-null. Other rows are added as they are at
                                // 544.
                                if ((amount != null && mColumnAmount != 10) ||
                                        (quantity != null && mColumnQuantity != 10) ||
                                        (percentage != null &&
                                                mColumnPercentage != 10) ||
                                        (mColumnQuantityAmount != 10 &&
                                                amount != null && quantity !=
                                                null)) {
                                    // The first qualifying row becomes its own baseline, so no
                                    // subtotal fires before it.
                                    if (start) {
                                        tempColumnResults = columnResults;
                                        start = false;
                                    }

                                    // Stays 10 when the row matches the baseline on all six
                                    // levels. In that case no subtotal is written.
                                    int index = 10;

                                    // Because the loop runs downwards, index ends at the outermost
                                    // level whose key changed.
                                    for (int i = 5; i > -1; i--) {
                                        if (StringMapper.compareTo(
                                                columnResults[i].toString(),
                                                tempColumnResults[i].toString()
                                                                  ) != 0) {
                                            index = i;
                                        }
                                    }

                                    // Excel output gets neither subtotal rows nor running sums,
                                    // only the plain rows.
                                    if (mPrintMethode !=
                                            PrintMethodeEnum.PME_drucken_ueber_EXCEL) {
                                        sFormation = false;
                                        // Innermost level first, so that a deeper subtotal comes
                                        // before the subtotal of the group that encloses it.
                                        for (int column = 5; column >=
                                                0; column--) {
                                            switch (column) {
                                                case 0:
                                                    sFormation =
                                                            mTotalSFormation1;

                                                    break;
                                                case 1:
                                                    sFormation =
                                                            mTotalSFormation2;

                                                    break;
                                                case 2:
                                                    sFormation =
                                                            mTotalSFormation3;

                                                    break;
                                                case 3:
                                                    sFormation =
                                                            mTotalSFormation4;

                                                    break;
                                                case 4:
                                                    sFormation =
                                                            mTotalSFormation5;

                                                    break;
                                                case 5:
                                                    sFormation =
                                                            mTotalSFormation6;

                                                    break;
                                                default:
                                                    break;
                                            }

                                            // A subtotal is written for every enabled level at or
                                            // below the changed level. For example, if level 2
                                            // changed (index 1) and levels 3 and 2 are enabled, a
                                            // level-3 row and then a level-2 row are written.
                                            // Level 1 is not written, because 1 < 1 fails.
                                            if (sFormation && index < column + 1) {
                                                // The labels come from the baseline, meaning the
                                                // last row of the group being closed, not from the
                                                // current row. The key slots deeper than the
                                                // subtotal level are blanked, so the row shows only
                                                // the group it closes. Value slots are skipped in
                                                // both loops so they can be filled with the sums.
                                                fillColumnResults = new String[9];
                                                if (mColumnAmount != 10) {
                                                    for (int i = 0; i < 7; i++) {
                                                        if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                                            fillColumnResults[i] =
                                                                    tempColumnResults[i];
                                                        }
                                                    }
                                                    for (int i = column + 1; i < 6; i++) {
                                                        if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                                            fillColumnResults[i] =
                                                                    "";
                                                        }
                                                    }
                                                    // The sum covers the rows added since this level was
                                                    // last reset.
                                                    fillColumnResults[mColumnAmount] =
                                                            starArray[column] +
                                                                    toCurrencyFormat(
                                                                            sumAmount[column]
                                                                                    );
                                                }
                                                if (mColumnQuantity != 10) {
                                                    for (int i = 0; i < 7; i++) {
                                                        if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                                            fillColumnResults[i] =
                                                                    tempColumnResults[i];
                                                        }
                                                    }
                                                    for (int i = column + 1; i < 6; i++) {
                                                        if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                                            fillColumnResults[i] =
                                                                    "";
                                                        }
                                                    }
                                                    fillColumnResults[mColumnQuantity] =
                                                            starArray[column] +
                                                                    toCurrencyFormat(
                                                                            sumQuantity[column]
                                                                                    );
                                                }
                                                if (mColumnQuantityAmount != 10) {
                                                    for (int i = 0; i < 7; i++) {
                                                        if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                                            fillColumnResults[i] =
                                                                    tempColumnResults[i];
                                                        }
                                                    }
                                                    for (int i = column + 1; i < 6; i++) {
                                                        if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                                            fillColumnResults[i] =
                                                                    "";
                                                        }
                                                    }
                                                    fillColumnResults[mColumnQuantityAmount] =
                                                            starArray[column] +
                                                                    toCurrencyFormat(
                                                                            sumQuantity[column]
                                                                                    ) +
                                                                    " | " +
                                                                    toCurrencyFormat(
                                                                            sumAmount[column]
                                                                                    );
                                                }
                                                // The subtotal is written before the current row's
                                                // values are added to the sums, so it covers only
                                                // the group that just ended.
                                                mColumnResultsList.add(
                                                        fillColumnResults
                                                                     );
                                                // The closed group's sums roll into the totals,
                                                // which the grand total pass later reads. Then the
                                                // level starts again from 0.00.
                                                sumTotalQuantity[column] = sumTotalQuantity[column]
                                                        .add(
                                                                sumQuantity[column]
                                                            );
                                                sumTotalAmount[column] = sumTotalAmount[column]
                                                        .add(
                                                                sumAmount[column]
                                                            );
                                                sumQuantity[column] =
                                                        BigDecimal.ZERO
                                                                .setScale(
                                                                        2
                                                                );
                                                sumAmount[column] =
                                                        BigDecimal.ZERO
                                                                .setScale(
                                                                        2
                                                                );
                                            }
                                        }

                                        // Each qualifying row's values go into all six level sums.
                                        // Each level is reset only when its own subtotal is
                                        // written.
                                        for (int i = 0; i < 6; i++) {
                                            sumAmount[i] = sumAmount[i]
                                                    .add(amount);
                                        }
                                        for (int i = 0; i < 6; i++) {
                                            sumQuantity[i] = sumQuantity[i]
                                                    .add(quantity);
                                        }

                                    }

                                    // When mPrintMethode.value() is 1, the raw BigDecimal is
                                    // stored. Otherwise the formatted text is stored.
                                    if (mColumnAmount != 10) {
                                        columnResults[mColumnAmount] =
                                                (mPrintMethode.value() == 1) ? amount : toCurrencyFormat(
                                                        amount
                                                                                                        );
                                    }
                                    if (mColumnQuantity != 10) {
                                        columnResults[mColumnQuantity] =
                                                (mPrintMethode.value() == 1) ? quantity : toCurrencyFormat(
                                                        quantity
                                                                                                         );
                                    }
                                    // The combined column is always text: quantity and amount
                                    // joined by " | ".
                                    if (mColumnQuantityAmount != 10) {
                                        columnResults[mColumnQuantityAmount] =
                                                toCurrencyFormat(quantity) +
                                                " | " +
                                                toCurrencyFormat(amount);

                                    }
                                    if (mColumnPercentage != 10) {
                                        columnResults[mColumnPercentage] =
                                                (mPrintMethode.value() == 1) ? percentage : toPercentageFormat(
                                                        percentage
                                                                                                              );
                                    }
                                    mColumnResultsList.add(columnResults);

                                    // The baseline is a copy of the last qualifying row. Rows
                                    // added at 544 never move it, so the group comparison skips
                                    // over rows without values.
                                    tempColumnResults = new Object[9];
                                    System.arraycopy(
                                            columnResults,
                                            0,
                                            tempColumnResults,
                                            0,
                                            9
                                                    );

                                } else {
                                    mColumnResultsList.add(columnResults);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Set when level 1 has its own subtotals. In that case the level-0 row below is a subtotal
        // of the last group, and a separate grand total row is added afterwards.
        boolean next = false;

        if (mPrintMethode != PrintMethodeEnum.PME_drucken_ueber_EXCEL) {
            sFormation = false;
            // Closes every open group after the last row, innermost level first, using the
            // baseline for the labels. If no row qualified, the baseline is the initial all-null
            // array and the sums print as zero.
            for (int column = 5; column >= 0; column--) {
                switch (column) {
                    case 0:
                        // When level 1 has no subtotals, sFormation is forced on so that a level-0
                        // row is always written. This row is labelled GESAMTSUMME, and
                        // sumAmount[0] holds the sum of every qualifying row because it was never
                        // reset.
                        sFormation = mTotalSFormation1;
                        if (sFormation) {
                            next = true;
                        } else {
                            sFormation = true;
                        }

                        break;
                    case 1:
                        sFormation = mTotalSFormation2;

                        break;
                    case 2:
                        sFormation = mTotalSFormation3;

                        break;
                    case 3:
                        sFormation = mTotalSFormation4;

                        break;
                    case 4:
                        sFormation = mTotalSFormation5;

                        break;
                    case 5:
                        sFormation = mTotalSFormation6;

                        break;
                    default:
                        break;
                }

                if (sFormation) {

                    fillColumnResults = new String[9];
                    if (mColumnAmount != 10) {
                        for (int i = 0; i < 7; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        tempColumnResults[i];
                            }
                        }
                        for (int i = column + 1; i < 6; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        "";
                            }
                        }
                        fillColumnResults[mColumnAmount] = starArray[column] +
                                toCurrencyFormat(
                                        sumAmount[column]
                                                );
                    }

                    if (mColumnQuantity != 10) {
                        for (int i = 0; i < 7; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        tempColumnResults[i];
                            }
                        }
                        for (int i = column + 1; i < 6; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        "";
                            }
                        }
                        fillColumnResults[mColumnQuantity] =
                                starArray[column] +
                                        toCurrencyFormat(
                                                sumQuantity[column]
                                                        );
                    }
                    if (mColumnQuantityAmount != 10) {
                        for (int i = 0; i < 7; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        tempColumnResults[i];
                            }
                        }
                        for (int i = column + 1; i < 6; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        "";
                            }
                        }
                        fillColumnResults[mColumnQuantityAmount] =
                                starArray[column] +
                                        toCurrencyFormat(
                                                sumQuantity[column]
                                                        ) +
                                        " | " +
                                        toCurrencyFormat(
                                                sumAmount[column]
                                                        );
                    }

                    // If next is set, this level-0 row is the last group's subtotal and keeps the
                    // baseline label. The grand total follows below.
                    if (column == 0 && !next) {
                        fillColumnResults[0] = "GESAMTSUMME";
                    }
                    mColumnResultsList.add(fillColumnResults);
                    // For level 0 this adds the last group, so sumTotalAmount[0] and
                    // sumTotalQuantity[0] now hold the sums over all groups.
                    sumTotalQuantity[column] = sumTotalQuantity[column]
                            .add(
                                    sumQuantity[column]
                                );
                    sumTotalAmount[column] = sumTotalAmount[column].add(
                            sumAmount[column]
                                                                       );
                    sumQuantity[column] = BigDecimal.ZERO.setScale(
                            2
                                                                  );
                    sumAmount[column] = BigDecimal.ZERO.setScale(
                            2
                                                                );

                }
            }
        }

        // Writes only the level-0 grand total, built from the sumTotal arrays instead of the
        // running sums.
        if (next && mPrintMethode != PrintMethodeEnum.PME_drucken_ueber_EXCEL) {
            sFormation = false;
            for (int column = 5; column >= 0; column--) {
                switch (column) {
                    case 0:
                        sFormation = true;

                        break;

                    case 1:
                        sFormation = false;
                        break;

                    case 2:
                        sFormation = false;
                        break;
                    case 3:
                        sFormation = false;
                        break;
                    case 4:
                        sFormation = false;
                        break;
                    case 5:
                        sFormation = false;
                        break;
                    default:
                        break;
                }

                if (sFormation) {
                    fillColumnResults = new String[9];
                    if (mColumnAmount != 10) {
                        for (int i = 0; i < 7; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        tempColumnResults[i];
                            }
                        }
                        for (int i = column + 1; i < 6; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        "";
                            }
                        }
                        fillColumnResults[mColumnAmount] = starArray[column] +
                                toCurrencyFormat(
                                        sumTotalAmount[column]
                                                );
                    }

                    if (mColumnQuantity != 10) {
                        for (int i = 0; i < 7; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        tempColumnResults[i];
                            }
                        }
                        for (int i = column + 1; i < 6; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        "";
                            }
                        }
                        fillColumnResults[mColumnQuantity] =
                                starArray[column] +
                                        toCurrencyFormat(
                                                sumTotalQuantity[column]
                                                        );
                    }
                    if (mColumnQuantityAmount != 10) {
                        for (int i = 0; i < 7; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        tempColumnResults[i];
                            }
                        }
                        for (int i = column + 1; i < 6; i++) {
                            if (i != mColumnAmount && i != mColumnQuantity && i != mColumnQuantityAmount) {
                                fillColumnResults[i] =
                                        "";
                            }
                        }
                        fillColumnResults[mColumnQuantityAmount] =
                                starArray[column] +
                                        toCurrencyFormat(
                                                sumTotalQuantity[column]
                                                        ) +
                                        " | " +
                                        toCurrencyFormat(
                                                sumTotalAmount[column]
                                                        );
                    }
                    // In this pass, column is always 0 here.
                    if (column == 0) {
                        fillColumnResults[0] = "GESAMTSUMME";
                    }
                    mColumnResultsList.add(fillColumnResults);
                    // The running sums were already reset at 668-671, so this adds 0.00 and the
                    // totals stay unchanged.
                    sumTotalQuantity[column] = sumTotalQuantity[column]
                            .add(
                                    sumQuantity[column]
                                );
                    sumTotalAmount[column] = sumTotalAmount[column].add(
                            sumAmount[column]
                                                                       );
                    sumQuantity[column] = BigDecimal.ZERO.setScale(
                            2
                                                                  );
                    sumAmount[column] = BigDecimal.ZERO.setScale(
                            2
                                                                );
                }
            }
        }
    }

    // Column type 14 holds month keys, which are sorted chronologically.
    private void sortColumn(int column, List<String> columnList) {

        // Any other type uses the plain key ordering of ListComparator.
        if (column == 14) {
            Collections.sort(
                    columnList,
                    new DateListComparator()
                            );
        } else {
            Collections.sort(
                    columnList,
                    new ListComparator()
                            );
        }
    }
}
