/*
 * Supplies 145 public static final int arrays of hexadecimal ids, built once when the class is
 * initialized, with no methods or other state. Every value begins either with 0x0101 or with
 * 0x7F04, and each non-empty array lists its values in strictly ascending order with no repeats,
 * so any 0x0101 values come before the 0x7F04 ones. Four arrays are empty, and several hold the
 * same values as another array but are separate objects. The final modifier fixes only each
 * reference, so a write to an element would be seen by every reader of that shared array.
 * Inserting a value in its ascending place shifts the index of every later entry by one.
 */
package app.attrs;

/** Attribute resource id arrays. */
public final class AttrIds {

    /**
     * 29 values, all beginning 0x7F04. Five of the six values in attrSet5 appear here too; only
     * 0x7F0400DF is absent.
     */
    public static final int[] attrSet1 = new int[]{
            0x7F04003D, 0x7F040044, 0x7F040045, 0x7F040114,
            0x7F040115, 0x7F040116, 0x7F040117, 0x7F040118,
            0x7F040119, 0x7F04015E, 0x7F04016F, 0x7F040170,
            0x7F040188, 0x7F0401DF, 0x7F0401E5, 0x7F0401ED,
            0x7F0401EE, 0x7F0401F1, 0x7F0401FD, 0x7F04020A,
            0x7F040277, 0x7F0402C2, 0x7F0402F6, 0x7F0402FE,
            0x7F0402FF, 0x7F040363, 0x7F040366, 0x7F0403BD,
            0x7F0403C7
    };

    /**
     * One value, 0x010100B3, which also leads attrSet44 and appears in attrSet74.
     */
    public static final int[] attrSet2 = new int[]{
            0x010100B3
    };

    /**
     * One value, 0x0101013F, which also appears in attrSet26, attrSet39, attrSet40, attrSet42,
     * attrSet91 and attrSet136.
     */
    public static final int[] attrSet3 = new int[]{
            0x0101013F
    };

    /**
     * Length zero, like attrSet66, attrSet67 and attrSet68: a loop over it runs no iterations, and
     * reading any index throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrSet4 = new int[]{};

    /**
     * Six values; 0x7F0400DF is the only one not also in attrSet1.
     */
    public static final int[] attrSet5 = new int[]{
            0x7F04003D, 0x7F040044, 0x7F0400DF, 0x7F0401DF,
            0x7F040366, 0x7F0403C7
    };

    /**
     * Two values, both beginning 0x7F04.
     */
    public static final int[] attrSet6 = new int[]{
            0x7F04019D, 0x7F0401FE
    };

    /**
     * Eight values: one 0x0101 value first, as ascending order requires, then seven 0x7F04 values.
     * 0x010100F2 also appears in attrSet129 and attrSet145.
     */
    public static final int[] attrSet7 = new int[]{
            0x010100F2, 0x7F040076, 0x7F040077, 0x7F04026B,
            0x7F04026C, 0x7F0402BF, 0x7F04033A, 0x7F040340
    };

    /**
     * Six 0x0101 values, equal element for element to attrSet124. The two are distinct arrays, so
     * a == test between them is false while Arrays.equals returns true, and a write to one leaves
     * the other unchanged.
     */
    public static final int[] attrSet8 = new int[]{
            0x0101011C, 0x01010194, 0x01010195, 0x01010196,
            0x0101030C, 0x0101030D
    };

    /**
     * Two values; 0x01010199 is shared with attrSet10 and is the whole of attrSet125.
     */
    public static final int[] attrSet9 = new int[]{
            0x010100D0, 0x01010199
    };

    /**
     * Four values opening with 0x01010199, then the three consecutive values 0x01010449 to
     * 0x0101044B.
     */
    public static final int[] attrSet10 = new int[]{
            0x01010199, 0x01010449, 0x0101044A, 0x0101044B
    };

    /**
     * Eight values: three 0x0101 values, then five 0x7F04 values. 0x7F040188 here recurs in
     * attrSet1, attrSet22, attrSet23, attrSet52, attrSet54, attrSet81, attrSet101 and attrSet121.
     */
    public static final int[] attrSet11 = new int[]{
            0x010100D4, 0x0101048F, 0x01010540, 0x7F040188,
            0x7F04019E, 0x7F040262, 0x7F040263, 0x7F04035D
    };

    /**
     * Four values, 0x7F040357 to 0x7F04035B with 0x7F040359 skipped; 0x7F040359 appears in
     * attrSet85.
     */
    public static final int[] attrSet12 = new int[]{
            0x7F040357, 0x7F040358, 0x7F04035A, 0x7F04035B
    };

    /**
     * Two adjacent values, 0x7F040260 and 0x7F040261.
     */
    public static final int[] attrSet13 = new int[]{
            0x7F040260, 0x7F040261
    };

    /**
     * Four values shaped like attrSet15, one 0x0101 value followed by three 0x7F04 values, though
     * the two arrays share no value.
     */
    public static final int[] attrSet14 = new int[]{
            0x01010119, 0x7F04034D, 0x7F0403BB, 0x7F0403BC
    };

    /**
     * Four values; the last three, 0x7F0403B8 to 0x7F0403BA, are consecutive and sit just below
     * the 0x7F0403BB and 0x7F0403BC that end attrSet14.
     */
    public static final int[] attrSet15 = new int[]{
            0x01010142, 0x7F0403B8, 0x7F0403B9, 0x7F0403BA
    };

    /**
     * Seven values, all beginning 0x0101; 0x01010034 also opens attrSet17, attrSet30, attrSet90,
     * attrSet134 and attrSet136.
     */
    public static final int[] attrSet16 = new int[]{
            0x01010034, 0x0101016D, 0x0101016E, 0x0101016F,
            0x01010170, 0x01010392, 0x01010393
    };

    /**
     * 21 values. Its last four, 0x7F0401CD, 0x7F0401D5, 0x7F04038E and 0x7F0403AA, are also the
     * last four of attrSet131.
     */
    public static final int[] attrSet17 = new int[]{
            0x01010034, 0x7F040036, 0x7F040037, 0x7F040038,
            0x7F040039, 0x7F04003A, 0x7F040178, 0x7F040179,
            0x7F04017A, 0x7F04017B, 0x7F04017D, 0x7F04017E,
            0x7F04017F, 0x7F040180, 0x7F0401B7, 0x7F0401CD,
            0x7F0401D5, 0x7F040220, 0x7F040265, 0x7F04038E,
            0x7F0403AA
    };

    /**
     * 125 values: two 0x0101 values, then 123 0x7F04 values. The run from 0x7F040000 to 0x7F04001E
     * skips only 0x7F04000D, which is in attrSet93.
     */
    public static final int[] attrSet18 = new int[]{
            0x01010057, 0x010100AE, 0x7F040000, 0x7F040001,
            0x7F040002, 0x7F040003, 0x7F040004, 0x7F040005,
            0x7F040006, 0x7F040007, 0x7F040008, 0x7F040009,
            0x7F04000A, 0x7F04000B, 0x7F04000C, 0x7F04000E,
            0x7F04000F, 0x7F040010, 0x7F040011, 0x7F040012,
            0x7F040013, 0x7F040014, 0x7F040015, 0x7F040016,
            0x7F040017, 0x7F040018, 0x7F040019, 0x7F04001A,
            0x7F04001B, 0x7F04001C, 0x7F04001D, 0x7F04001E,
            0x7F040022, 0x7F040025, 0x7F040026, 0x7F040027,
            0x7F040028, 0x7F040035, 0x7F04005D, 0x7F04006F,
            0x7F040070, 0x7F040071, 0x7F040072, 0x7F040073,
            0x7F040079, 0x7F04007A, 0x7F0400B3, 0x7F0400BA,
            0x7F0400F5, 0x7F0400F6, 0x7F0400F7, 0x7F0400F8,
            0x7F0400F9, 0x7F0400FA, 0x7F0400FB, 0x7F040102,
            0x7F040103, 0x7F04010A, 0x7F040121, 0x7F04016C,
            0x7F04016D, 0x7F04016E, 0x7F040171, 0x7F040173,
            0x7F040182, 0x7F040183, 0x7F040185, 0x7F040186,
            0x7F040187, 0x7F0401ED, 0x7F0401FC, 0x7F040267,
            0x7F040268, 0x7F040269, 0x7F04026A, 0x7F04026D,
            0x7F04026E, 0x7F04026F, 0x7F040270, 0x7F040271,
            0x7F040272, 0x7F040273, 0x7F040274, 0x7F040275,
            0x7F0402D6, 0x7F0402D7, 0x7F0402D8, 0x7F0402F5,
            0x7F0402F7, 0x7F040302, 0x7F040304, 0x7F040305,
            0x7F040306, 0x7F04032B, 0x7F04032C, 0x7F04032D,
            0x7F04032E, 0x7F04034A, 0x7F04034B, 0x7F04036E,
            0x7F040399, 0x7F04039B, 0x7F04039C, 0x7F04039D,
            0x7F04039F, 0x7F0403A0, 0x7F0403A1, 0x7F0403A2,
            0x7F0403A5, 0x7F0403A6, 0x7F0403C9, 0x7F0403CA,
            0x7F0403CB, 0x7F0403CC, 0x7F0403EE, 0x7F0403F7,
            0x7F0403F8, 0x7F0403F9, 0x7F0403FA, 0x7F0403FB,
            0x7F0403FC, 0x7F0403FD, 0x7F0403FE, 0x7F0403FF,
            0x7F040400
    };

    /**
     * One value, 0x7F04030D, also found in attrSet105.
     */
    public static final int[] attrSet19 = new int[]{
            0x7F04030D
    };

    /**
     * Seven values, all beginning 0x7F04.
     */
    public static final int[] attrSet20 = new int[]{
            0x7F04003E, 0x7F040048, 0x7F04004A, 0x7F0401EF,
            0x7F040292, 0x7F0402C5, 0x7F0403ED
    };

    public static final int[] attrSet21 = new int[]{
            0x7F04005B
    };

    /**
     * Eleven values; the last three are exactly the contents of attrSet63, and the first two,
     * 0x7F040046 and 0x7F040188, also open attrSet23.
     */
    public static final int[] attrSet22 = new int[]{
            0x7F040046, 0x7F040188, 0x7F0401AA, 0x7F0401AB,
            0x7F0401AC, 0x7F0401AD, 0x7F0401AE, 0x7F0401E6,
            0x7F0402D0, 0x7F0402D2, 0x7F0402D3
    };

    /**
     * Twelve values, all 0x7F04, starting with the same two values as attrSet22.
     */
    public static final int[] attrSet23 = new int[]{
            0x7F040046, 0x7F040188, 0x7F040202, 0x7F040205,
            0x7F040207, 0x7F040208, 0x7F04020B, 0x7F040217,
            0x7F040218, 0x7F040219, 0x7F04021F, 0x7F0402AA
    };

    /**
     * Thirteen values: 0x01010440 first, then twelve 0x7F04 values ending with the pair 0x7F040330
     * and 0x7F040333 that makes up attrSet88.
     */
    public static final int[] attrSet24 = new int[]{
            0x01010440, 0x7F040046, 0x7F040052, 0x7F040053,
            0x7F040054, 0x7F040055, 0x7F040056, 0x7F040058,
            0x7F040059, 0x7F04005A, 0x7F0401DA, 0x7F040330,
            0x7F040333
    };

    public static final int[] attrSet25 = new int[]{
            0x7F040029
    };

    /**
     * Thirteen values: 0x0101013F and 0x01010140, then eleven 0x7F04 values, the last five
     * consecutive from 0x7F04011A to 0x7F04011E.
     */
    public static final int[] attrSet26 = new int[]{
            0x0101013F, 0x01010140, 0x7F04007D, 0x7F04007E,
            0x7F04007F, 0x7F040081, 0x7F040082, 0x7F040083,
            0x7F04011A, 0x7F04011B, 0x7F04011C, 0x7F04011D,
            0x7F04011E
    };

    /**
     * 27 values, all between 0x7F040085 and 0x7F0400AF; eleven of them are shared with attrSet29.
     */
    public static final int[] attrSet27 = new int[]{
            0x7F040085, 0x7F040086, 0x7F040087, 0x7F040088,
            0x7F040089, 0x7F04008A, 0x7F04008B, 0x7F04008F,
            0x7F040092, 0x7F040093, 0x7F040094, 0x7F040095,
            0x7F040099, 0x7F04009E, 0x7F0400A1, 0x7F0400A2,
            0x7F0400A3, 0x7F0400A5, 0x7F0400A6, 0x7F0400A7,
            0x7F0400A8, 0x7F0400A9, 0x7F0400AA, 0x7F0400AB,
            0x7F0400AD, 0x7F0400AE, 0x7F0400AF
    };

    /**
     * Six values; none appears in attrSet27, and only 0x7F0400B1, the last value of attrSet29,
     * appears there.
     */
    public static final int[] attrSet28 = new int[]{
            0x7F04008D, 0x7F04008E, 0x7F040090, 0x7F040091,
            0x7F040098, 0x7F0400B1
    };

    /**
     * 20 values; the eleven shared with attrSet27 are 0x7F04008F, 0x7F040092, 0x7F040093,
     * 0x7F040099, 0x7F0400A1 to 0x7F0400A3, 0x7F0400A5 and 0x7F0400AD to 0x7F0400AF.
     */
    public static final int[] attrSet29 = new int[]{
            0x7F04008C, 0x7F04008F, 0x7F040092, 0x7F040093,
            0x7F040099, 0x7F04009B, 0x7F04009C, 0x7F04009D,
            0x7F04009F, 0x7F0400A1, 0x7F0400A2, 0x7F0400A3,
            0x7F0400A4, 0x7F0400A5, 0x7F0400AC, 0x7F0400AD,
            0x7F0400AE, 0x7F0400AF, 0x7F0400B0, 0x7F0400B1
    };

    /**
     * 41 values: six 0x0101 values, then 35 0x7F04 values ending with 0x7F0403A7 and 0x7F0403AB.
     */
    public static final int[] attrSet30 = new int[]{
            0x01010034, 0x01010098, 0x010100AB, 0x0101011F,
            0x0101014F, 0x010101E5, 0x7F0400B6, 0x7F0400B7,
            0x7F0400B8, 0x7F0400B9, 0x7F0400BB, 0x7F0400BC,
            0x7F0400BD, 0x7F0400BF, 0x7F0400C0, 0x7F0400C1,
            0x7F0400C2, 0x7F0400C3, 0x7F0400C4, 0x7F0400C5,
            0x7F0400CA, 0x7F0400CB, 0x7F0400CC, 0x7F0400CE,
            0x7F0400D8, 0x7F0400D9, 0x7F0400DA, 0x7F0400DB,
            0x7F0400DC, 0x7F0400DD, 0x7F0400DE, 0x7F040195,
            0x7F0401E4, 0x7F0401F2, 0x7F0401F6, 0x7F040310,
            0x7F040330, 0x7F040333, 0x7F040337, 0x7F0403A7,
            0x7F0403AB
    };

    /**
     * Seven values; 0x7F04032F and 0x7F040342 also appear in attrSet82.
     */
    public static final int[] attrSet31 = new int[]{
            0x7F0400B5, 0x7F0400C6, 0x7F0400C7, 0x7F0400C8,
            0x7F04032F, 0x7F040341, 0x7F040342
    };

    /**
     * Nine values: five 0x0101 values, then 0x7F0400E4, 0x7F0400E6, 0x7F0400E8 and 0x7F0400EE.
     * attrSet33 holds the other twelve values from 0x7F0400E0 to 0x7F0400EF, and the two arrays
     * never share one.
     */
    public static final int[] attrSet32 = new int[]{
            0x01010002, 0x0101000E, 0x010100D0, 0x010101E1,
            0x01010273, 0x7F0400E4, 0x7F0400E6, 0x7F0400E8,
            0x7F0400EE
    };

    /**
     * Twelve values, each between 0x7F0400E0 and 0x7F0400EF and none in attrSet32; with attrSet32,
     * each of the sixteen values of that span is present exactly once.
     */
    public static final int[] attrSet33 = new int[]{
            0x7F0400E0, 0x7F0400E1, 0x7F0400E2, 0x7F0400E3,
            0x7F0400E5, 0x7F0400E7, 0x7F0400E9, 0x7F0400EA,
            0x7F0400EB, 0x7F0400EC, 0x7F0400ED, 0x7F0400EF
    };

    /**
     * 21 values, all 0x7F04, with the consecutive run 0x7F0402ED to 0x7F0402F3 in the middle.
     */
    public static final int[] attrSet34 = new int[]{
            0x7F0400D1, 0x7F0400D2, 0x7F0400D3, 0x7F0400D4,
            0x7F0400D5, 0x7F0400D6, 0x7F040192, 0x7F040276,
            0x7F040279, 0x7F04028E, 0x7F0402BE, 0x7F0402ED,
            0x7F0402EE, 0x7F0402EF, 0x7F0402F0, 0x7F0402F1,
            0x7F0402F2, 0x7F0402F3, 0x7F0402FD, 0x7F040355,
            0x7F0403EB
    };

    /**
     * 17 values, all 0x7F04, including the consecutive run 0x7F04019F to 0x7F0401A5.
     */
    public static final int[] attrSet35 = new int[]{
            0x7F0400F2, 0x7F0400F3, 0x7F04011F, 0x7F04019F,
            0x7F0401A0, 0x7F0401A1, 0x7F0401A2, 0x7F0401A3,
            0x7F0401A4, 0x7F0401A5, 0x7F040296, 0x7F040321,
            0x7F040323, 0x7F04035E, 0x7F0403BD, 0x7F0403BE,
            0x7F0403C8
    };

    /**
     * Two adjacent values.
     */
    public static final int[] attrSet36 = new int[]{
            0x7F040228, 0x7F040229
    };

    /**
     * Three values; 0x010101A5 also opens attrSet61, and 0x0101031F recurs in several larger
     * arrays.
     */
    public static final int[] attrSet37 = new int[]{
            0x010101A5, 0x0101031F, 0x7F04002A
    };

    /**
     * Four values; 0x7F04007B is also in attrSet86 and attrSet87.
     */
    public static final int[] attrSet38 = new int[]{
            0x01010107, 0x7F040074, 0x7F04007B, 0x7F04007C
    };

    /**
     * 110 values: 27 beginning 0x0101, then 83 beginning 0x7F04. attrSet42 holds the same values
     * except that it adds 0x010101B5, 0x010101B6 and 0x7F04016B and lacks 0x7F0403EF, giving its
     * 112. Within the long run from 0x7F04022A to 0x7F04025C only 0x7F040254 is skipped; that
     * value appears in attrSet44.
     */
    public static final int[] attrSet39 = new int[]{
            0x010100C4, 0x010100D0, 0x010100DC, 0x010100F4,
            0x010100F5, 0x010100F7, 0x010100F8, 0x010100F9,
            0x010100FA, 0x0101011F, 0x01010120, 0x0101013F,
            0x01010140, 0x0101031F, 0x01010320, 0x01010321,
            0x01010322, 0x01010323, 0x01010324, 0x01010325,
            0x01010326, 0x01010327, 0x01010328, 0x010103B5,
            0x010103B6, 0x010103FA, 0x01010440, 0x7F04002D,
            0x7F04004D, 0x7F04004E, 0x7F04004F, 0x7F0400B2,
            0x7F04010F, 0x7F040110, 0x7F040177, 0x7F0401B9,
            0x7F0401BA, 0x7F0401BB, 0x7F0401BC, 0x7F0401BD,
            0x7F0401BE, 0x7F0401BF, 0x7F0401C0, 0x7F0401C1,
            0x7F0401C2, 0x7F0401C3, 0x7F0401C4, 0x7F0401C5,
            0x7F0401C7, 0x7F0401C8, 0x7F0401C9, 0x7F0401CA,
            0x7F0401CB, 0x7F04022A, 0x7F04022B, 0x7F04022C,
            0x7F04022D, 0x7F04022E, 0x7F04022F, 0x7F040230,
            0x7F040231, 0x7F040232, 0x7F040233, 0x7F040234,
            0x7F040235, 0x7F040236, 0x7F040237, 0x7F040238,
            0x7F040239, 0x7F04023A, 0x7F04023B, 0x7F04023C,
            0x7F04023D, 0x7F04023E, 0x7F04023F, 0x7F040240,
            0x7F040241, 0x7F040242, 0x7F040243, 0x7F040244,
            0x7F040245, 0x7F040246, 0x7F040247, 0x7F040248,
            0x7F040249, 0x7F04024A, 0x7F04024B, 0x7F04024C,
            0x7F04024D, 0x7F04024E, 0x7F04024F, 0x7F040250,
            0x7F040251, 0x7F040252, 0x7F040253, 0x7F040255,
            0x7F040256, 0x7F040257, 0x7F040258, 0x7F040259,
            0x7F04025A, 0x7F04025B, 0x7F04025C, 0x7F0402B8,
            0x7F0402B9, 0x7F0402DE, 0x7F0402E5, 0x7F0403DB,
            0x7F0403DD, 0x7F0403EF
    };

    /**
     * 91 values: fourteen beginning 0x0101, then 77 beginning 0x7F04. It shares the 0x7F04022A to
     * 0x7F04025C run with attrSet39 and attrSet42, again without 0x7F040254, and ends with
     * 0x7F04025F.
     */
    public static final int[] attrSet40 = new int[]{
            0x010100C4, 0x010100D5, 0x010100D6, 0x010100D7,
            0x010100D8, 0x010100D9, 0x010100DC, 0x0101011F,
            0x01010120, 0x0101013F, 0x01010140, 0x010103B3,
            0x010103B4, 0x01010440, 0x7F04004D, 0x7F04004E,
            0x7F04004F, 0x7F0400B2, 0x7F04010C, 0x7F04010F,
            0x7F040110, 0x7F0401B9, 0x7F0401BA, 0x7F0401BB,
            0x7F0401BC, 0x7F0401BD, 0x7F0401BE, 0x7F0401BF,
            0x7F0401C0, 0x7F0401C1, 0x7F0401C2, 0x7F0401C3,
            0x7F0401C4, 0x7F0401C5, 0x7F0401C7, 0x7F0401C8,
            0x7F0401C9, 0x7F0401CA, 0x7F0401CB, 0x7F040222,
            0x7F04022A, 0x7F04022B, 0x7F04022C, 0x7F04022D,
            0x7F04022E, 0x7F04022F, 0x7F040230, 0x7F040231,
            0x7F040232, 0x7F040233, 0x7F040234, 0x7F040235,
            0x7F040236, 0x7F040237, 0x7F040238, 0x7F040239,
            0x7F04023A, 0x7F04023B, 0x7F04023C, 0x7F04023D,
            0x7F04023E, 0x7F04023F, 0x7F040240, 0x7F040241,
            0x7F040242, 0x7F040243, 0x7F040244, 0x7F040245,
            0x7F040246, 0x7F040247, 0x7F040248, 0x7F040249,
            0x7F04024A, 0x7F04024B, 0x7F04024C, 0x7F04024D,
            0x7F04024E, 0x7F04024F, 0x7F040250, 0x7F040251,
            0x7F040252, 0x7F040253, 0x7F040255, 0x7F040256,
            0x7F040257, 0x7F040258, 0x7F040259, 0x7F04025A,
            0x7F04025B, 0x7F04025C, 0x7F04025F
    };

    /**
     * Two values.
     */
    public static final int[] attrSet41 = new int[]{
            0x7F040112, 0x7F0402E9
    };

    /**
     * 112 values: the 110 of attrSet39 plus 0x010101B5, 0x010101B6 and 0x7F04016B, less
     * 0x7F0403EF. The added values sit in their ascending places, so each entry after an insertion
     * point has a different index than the same value has in attrSet39.
     */
    public static final int[] attrSet42 = new int[]{
            0x010100C4, 0x010100D0, 0x010100DC, 0x010100F4,
            0x010100F5, 0x010100F7, 0x010100F8, 0x010100F9,
            0x010100FA, 0x0101011F, 0x01010120, 0x0101013F,
            0x01010140, 0x010101B5, 0x010101B6, 0x0101031F,
            0x01010320, 0x01010321, 0x01010322, 0x01010323,
            0x01010324, 0x01010325, 0x01010326, 0x01010327,
            0x01010328, 0x010103B5, 0x010103B6, 0x010103FA,
            0x01010440, 0x7F04002D, 0x7F04004D, 0x7F04004E,
            0x7F04004F, 0x7F0400B2, 0x7F04010F, 0x7F040110,
            0x7F04016B, 0x7F040177, 0x7F0401B9, 0x7F0401BA,
            0x7F0401BB, 0x7F0401BC, 0x7F0401BD, 0x7F0401BE,
            0x7F0401BF, 0x7F0401C0, 0x7F0401C1, 0x7F0401C2,
            0x7F0401C3, 0x7F0401C4, 0x7F0401C5, 0x7F0401C7,
            0x7F0401C8, 0x7F0401C9, 0x7F0401CA, 0x7F0401CB,
            0x7F04022A, 0x7F04022B, 0x7F04022C, 0x7F04022D,
            0x7F04022E, 0x7F04022F, 0x7F040230, 0x7F040231,
            0x7F040232, 0x7F040233, 0x7F040234, 0x7F040235,
            0x7F040236, 0x7F040237, 0x7F040238, 0x7F040239,
            0x7F04023A, 0x7F04023B, 0x7F04023C, 0x7F04023D,
            0x7F04023E, 0x7F04023F, 0x7F040240, 0x7F040241,
            0x7F040242, 0x7F040243, 0x7F040244, 0x7F040245,
            0x7F040246, 0x7F040247, 0x7F040248, 0x7F040249,
            0x7F04024A, 0x7F04024B, 0x7F04024C, 0x7F04024D,
            0x7F04024E, 0x7F04024F, 0x7F040250, 0x7F040251,
            0x7F040252, 0x7F040253, 0x7F040255, 0x7F040256,
            0x7F040257, 0x7F040258, 0x7F040259, 0x7F04025A,
            0x7F04025B, 0x7F04025C, 0x7F0402B8, 0x7F0402B9,
            0x7F0402DE, 0x7F0402E5, 0x7F0403DB, 0x7F0403DD
    };

    /**
     * Two values.
     */
    public static final int[] attrSet43 = new int[]{
            0x7F04021C, 0x7F04035C
    };

    /**
     * Seven values: 0x010100B3, the whole of attrSet2, then six 0x7F04 values including
     * 0x7F040254, which the long runs in attrSet39, attrSet40 and attrSet42 skip.
     */
    public static final int[] attrSet44 = new int[]{
            0x010100B3, 0x7F040225, 0x7F040226, 0x7F040227,
            0x7F040254, 0x7F04025D, 0x7F04025E
    };

    /**
     * 32 consecutive values, 0x7F040135 through 0x7F040154 with none missing, so each entry is the
     * previous one plus one and the value at index i is 0x7F040135 plus i.
     */
    public static final int[] attrSet45 = new int[]{
            0x7F040135, 0x7F040136, 0x7F040137, 0x7F040138,
            0x7F040139, 0x7F04013A, 0x7F04013B, 0x7F04013C,
            0x7F04013D, 0x7F04013E, 0x7F04013F, 0x7F040140,
            0x7F040141, 0x7F040142, 0x7F040143, 0x7F040144,
            0x7F040145, 0x7F040146, 0x7F040147, 0x7F040148,
            0x7F040149, 0x7F04014A, 0x7F04014B, 0x7F04014C,
            0x7F04014D, 0x7F04014E, 0x7F04014F, 0x7F040150,
            0x7F040151, 0x7F040152, 0x7F040153, 0x7F040154
    };

    /**
     * Nine values; after 0x7F040034 comes the run 0x7F040158 to 0x7F040160 with only 0x7F04015E
     * left out, and 0x7F04015E appears in attrSet1.
     */
    public static final int[] attrSet46 = new int[]{
            0x7F040034, 0x7F040158, 0x7F040159, 0x7F04015A,
            0x7F04015B, 0x7F04015C, 0x7F04015D, 0x7F04015F,
            0x7F040160
    };

    /**
     * Three values lying between 0x7F040085 and 0x7F0400B1, yet none of them is in attrSet27 or
     * attrSet29.
     */
    public static final int[] attrSet47 = new int[]{
            0x7F040096, 0x7F04009A, 0x7F0400A0
    };

    /**
     * Thirteen values, all 0x7F04, with the consecutive run 0x7F040324 to 0x7F040328.
     */
    public static final int[] attrSet48 = new int[]{
            0x7F040023, 0x7F040024, 0x7F04004C, 0x7F04006E,
            0x7F0402EA, 0x7F0402EB, 0x7F040324, 0x7F040325,
            0x7F040326, 0x7F040327, 0x7F040328, 0x7F0403D2,
            0x7F0403E6
    };

    /**
     * Eight values, all beginning 0x7F04.
     */
    public static final int[] attrSet49 = new int[]{
            0x7F040032, 0x7F040033, 0x7F04004B, 0x7F0400F4,
            0x7F04017C, 0x7F0401D9, 0x7F040349, 0x7F0403AE
    };

    public static final int[] attrSet50 = new int[]{
            0x7F040293
    };

    public static final int[] attrSet51 = new int[]{
            0x7F04018B
    };

    /**
     * Five values; 0x7F0401E4 and 0x7F040337 also appear in attrSet30 and attrSet54.
     */
    public static final int[] attrSet52 = new int[]{
            0x7F040188, 0x7F0401A6, 0x7F0401E4, 0x7F040337,
            0x7F04033E
    };

    /**
     * Two adjacent values; the first alone forms attrSet55.
     */
    public static final int[] attrSet53 = new int[]{
            0x7F040050, 0x7F040051
    };

    /**
     * 17 values: 0x0101000E, then sixteen 0x7F04 values that include the 0x7F040330 and 0x7F040333
     * pair of attrSet88.
     */
    public static final int[] attrSet54 = new int[]{
            0x0101000E, 0x7F040046, 0x7F040047, 0x7F04005C,
            0x7F040188, 0x7F040195, 0x7F0401AF, 0x7F0401B0,
            0x7F0401E4, 0x7F0401F0, 0x7F040295, 0x7F0402FC,
            0x7F040310, 0x7F040330, 0x7F040333, 0x7F040337,
            0x7F0403E7
    };

    /**
     * Only 0x7F040050, the first value of attrSet53, held in its own array object.
     */
    public static final int[] attrSet55 = new int[]{
            0x7F040050
    };

    /**
     * Two values.
     */
    public static final int[] attrSet56 = new int[]{
            0x7F040213, 0x7F040266
    };

    /**
     * Six consecutive values, 0x7F0401CE to 0x7F0401D3.
     */
    public static final int[] attrSet57 = new int[]{
            0x7F0401CE, 0x7F0401CF, 0x7F0401D0, 0x7F0401D1,
            0x7F0401D2, 0x7F0401D3
    };

    /**
     * Ten values: five 0x0101 values, then five 0x7F04 values; 0x7F0401D4 is the value right after
     * the end of the run in attrSet57.
     */
    public static final int[] attrSet58 = new int[]{
            0x01010532, 0x01010533, 0x0101053F, 0x0101056F,
            0x01010570, 0x7F0401CC, 0x7F0401D4, 0x7F0401D5,
            0x7F0401D6, 0x7F0403E2
    };

    /**
     * Three values; ascending order places 0x7F0401D7 last, after both 0x0101 values.
     */
    public static final int[] attrSet59 = new int[]{
            0x01010109, 0x01010200, 0x7F0401D7
    };

    /**
     * Twelve values, all beginning 0x0101, ending with the consecutive 0x01010510 to 0x01010513.
     */
    public static final int[] attrSet60 = new int[]{
            0x0101019D, 0x0101019E, 0x010101A1, 0x010101A2,
            0x010101A3, 0x010101A4, 0x01010201, 0x0101020B,
            0x01010510, 0x01010511, 0x01010512, 0x01010513
    };

    /**
     * Two values, both beginning 0x0101.
     */
    public static final int[] attrSet61 = new int[]{
            0x010101A5, 0x01010514
    };

    /**
     * Nine values, all beginning 0x7F04.
     */
    public static final int[] attrSet62 = new int[]{
            0x7F04002C, 0x7F04006D, 0x7F040120, 0x7F040155,
            0x7F0402CE, 0x7F04031D, 0x7F04031E, 0x7F04031F,
            0x7F0403F1
    };

    /**
     * Three values, equal to the last three of attrSet22 but a separate array.
     */
    public static final int[] attrSet63 = new int[]{
            0x7F0402D0, 0x7F0402D2, 0x7F0402D3
    };

    /**
     * 18 values: twelve 0x0101 values, namely the run 0x0101031F to 0x01010328 plus 0x010103FA and
     * 0x01010440, then six 0x7F04 values. attrSet65 and attrSet70 repeat this array without
     * 0x01010320 and 0x01010321, adding four values from the 0x7F0403F2 to 0x7F0403F6 range at the
     * end.
     */
    public static final int[] attrSet64 = new int[]{
            0x0101031F, 0x01010320, 0x01010321, 0x01010322,
            0x01010323, 0x01010324, 0x01010325, 0x01010326,
            0x01010327, 0x01010328, 0x010103FA, 0x01010440,
            0x7F040157, 0x7F0401D8, 0x7F0402B8, 0x7F0402BA,
            0x7F0403DB, 0x7F0403DD
    };

    /**
     * 20 values; it shares nineteen with attrSet70 but holds 0x7F0403F6 where attrSet70 holds
     * 0x7F0403F2. Because of ascending order that single difference shifts indices 16 to 19, so
     * the two arrays agree only at indices 0 to 15.
     */
    public static final int[] attrSet65 = new int[]{
            0x0101031F, 0x01010322, 0x01010323, 0x01010324,
            0x01010325, 0x01010326, 0x01010327, 0x01010328,
            0x010103FA, 0x01010440, 0x7F040157, 0x7F0401D8,
            0x7F0402B8, 0x7F0402BA, 0x7F0403DB, 0x7F0403DD,
            0x7F0403F3, 0x7F0403F4, 0x7F0403F5, 0x7F0403F6
    };

    /**
     * Length zero, like attrSet4.
     */
    public static final int[] attrSet66 = new int[]{};

    /**
     * Length zero, like attrSet4.
     */
    public static final int[] attrSet67 = new int[]{};

    /**
     * Length zero, like attrSet4.
     */
    public static final int[] attrSet68 = new int[]{};

    /**
     * Twelve values, all 0x7F04, including the consecutive 0x7F0402E0 to 0x7F0402E3.
     */
    public static final int[] attrSet69 = new int[]{
            0x7F040157, 0x7F040177, 0x7F0401D8, 0x7F04021B,
            0x7F0402BA, 0x7F0402DE, 0x7F0402E0, 0x7F0402E1,
            0x7F0402E2, 0x7F0402E3, 0x7F040343, 0x7F0403DB
    };

    /**
     * 20 values: the same first sixteen as attrSet65, then 0x7F0403F2 to 0x7F0403F5.
     */
    public static final int[] attrSet70 = new int[]{
            0x0101031F, 0x01010322, 0x01010323, 0x01010324,
            0x01010325, 0x01010326, 0x01010327, 0x01010328,
            0x010103FA, 0x01010440, 0x7F040157, 0x7F0401D8,
            0x7F0402B8, 0x7F0402BA, 0x7F0403DB, 0x7F0403DD,
            0x7F0403F2, 0x7F0403F3, 0x7F0403F4, 0x7F0403F5
    };

    /**
     * Ten values, all beginning 0x7F04.
     */
    public static final int[] attrSet71 = new int[]{
            0x7F0401D8, 0x7F0402BA, 0x7F0402BB, 0x7F0402BC,
            0x7F0402C7, 0x7F0402C9, 0x7F0402CA, 0x7F0403DF,
            0x7F0403E0, 0x7F0403E1
    };

    /**
     * 68 values: nine 0x0101 values, then 59 0x7F04 values. Its 0x7F04022A to 0x7F04025C run skips
     * both 0x7F040249 and 0x7F040254, so it is one value shorter than the matching run in
     * attrSet39.
     */
    public static final int[] attrSet72 = new int[]{
            0x010100C4, 0x010100F4, 0x010100F5, 0x010100F7,
            0x010100F8, 0x010100F9, 0x010100FA, 0x010103B5,
            0x010103B6, 0x7F04004D, 0x7F04004E, 0x7F04004F,
            0x7F0400B2, 0x7F04010F, 0x7F040110, 0x7F04022A,
            0x7F04022B, 0x7F04022C, 0x7F04022D, 0x7F04022E,
            0x7F04022F, 0x7F040230, 0x7F040231, 0x7F040232,
            0x7F040233, 0x7F040234, 0x7F040235, 0x7F040236,
            0x7F040237, 0x7F040238, 0x7F040239, 0x7F04023A,
            0x7F04023B, 0x7F04023C, 0x7F04023D, 0x7F04023E,
            0x7F04023F, 0x7F040240, 0x7F040241, 0x7F040242,
            0x7F040243, 0x7F040244, 0x7F040245, 0x7F040246,
            0x7F040247, 0x7F040248, 0x7F04024A, 0x7F04024B,
            0x7F04024C, 0x7F04024D, 0x7F04024E, 0x7F04024F,
            0x7F040250, 0x7F040251, 0x7F040252, 0x7F040253,
            0x7F040255, 0x7F040256, 0x7F040257, 0x7F040258,
            0x7F040259, 0x7F04025A, 0x7F04025B, 0x7F04025C,
            0x7F040294, 0x7F040298, 0x7F0402AC, 0x7F0402AE
    };

    /**
     * Nine values: five 0x0101 values, then four 0x7F04 values.
     */
    public static final int[] attrSet73 = new int[]{
            0x010100AF, 0x010100C4, 0x01010126, 0x01010127,
            0x01010128, 0x7F040170, 0x7F040172, 0x7F040299,
            0x7F040336
    };

    /**
     * Four values, all 0x0101, the first being the single value of attrSet2.
     */
    public static final int[] attrSet74 = new int[]{
            0x010100B3, 0x010100F4, 0x010100F5, 0x01010181
    };

    /**
     * Two adjacent values.
     */
    public static final int[] attrSet75 = new int[]{
            0x010102AC, 0x010102AD
    };

    /**
     * Three values, all beginning 0x7F04.
     */
    public static final int[] attrSet76 = new int[]{
            0x7F0400CF, 0x7F0401FA, 0x7F0401FB
    };

    public static final int[] attrSet77 = new int[]{
            0x7F0402AB
    };

    /**
     * Four consecutive values, 0x7F04003F to 0x7F040042.
     */
    public static final int[] attrSet78 = new int[]{
            0x7F04003F, 0x7F040040, 0x7F040041, 0x7F040042
    };

    /**
     * Five consecutive values, 0x7F04027A to 0x7F04027E.
     */
    public static final int[] attrSet79 = new int[]{
            0x7F04027A, 0x7F04027B, 0x7F04027C, 0x7F04027D,
            0x7F04027E
    };

    /**
     * One value, 0x01010220, also present in attrSet115.
     */
    public static final int[] attrSet80 = new int[]{
            0x01010220
    };

    /**
     * 21 values: six 0x0101 values, then fifteen 0x7F04 values ending in 0x7F04035F and
     * 0x7F040360, the same two that end attrSet85 and attrSet117.
     */
    public static final int[] attrSet81 = new int[]{
            0x010100D4, 0x010101B7, 0x010101B8, 0x010101B9,
            0x010101BA, 0x010101E5, 0x7F040046, 0x7F040047,
            0x7F040129, 0x7F040188, 0x7F0401F1, 0x7F0401F3,
            0x7F0401F4, 0x7F0401F5, 0x7F0401F7, 0x7F0401F8,
            0x7F040310, 0x7F040330, 0x7F040333, 0x7F04035F,
            0x7F040360
    };

    /**
     * Three values; the last two also appear in attrSet31.
     */
    public static final int[] attrSet82 = new int[]{
            0x7F0400B4, 0x7F04032F, 0x7F040342
    };

    /**
     * Nine values, ending with the consecutive 0x7F040401 to 0x7F040403.
     */
    public static final int[] attrSet83 = new int[]{
            0x0101020D, 0x7F040161, 0x7F040162, 0x7F040163,
            0x7F040164, 0x7F040303, 0x7F040401, 0x7F040402,
            0x7F040403
    };

    /**
     * Ten values: the four consecutive 0x010101B7 to 0x010101BA, also in attrSet81, then six
     * 0x7F04 values.
     */
    public static final int[] attrSet84 = new int[]{
            0x010101B7, 0x010101B8, 0x010101B9, 0x010101BA,
            0x7F040203, 0x7F04020C, 0x7F04020D, 0x7F040214,
            0x7F040215, 0x7F040219
    };

    /**
     * Ten values, opening with 0x010101E5, which also appears in attrSet30, attrSet81 and
     * attrSet93.
     */
    public static final int[] attrSet85 = new int[]{
            0x010101E5, 0x7F040080, 0x7F0400B6, 0x7F0400B8,
            0x7F040310, 0x7F040330, 0x7F040333, 0x7F040359,
            0x7F04035F, 0x7F040360
    };

    /**
     * Two values, equal element for element to attrSet87 but a separate object; 0x7F0403E8 alone
     * also forms attrSet128.
     */
    public static final int[] attrSet86 = new int[]{
            0x7F04007B, 0x7F0403E8
    };

    /**
     * Same two values as attrSet86; changing an element of one leaves the other as it was.
     */
    public static final int[] attrSet87 = new int[]{
            0x7F04007B, 0x7F0403E8
    };

    /**
     * The pair 0x7F040330 and 0x7F040333, which also appears inside attrSet24, attrSet30,
     * attrSet54, attrSet81, attrSet85, attrSet117 and attrSet133.
     */
    public static final int[] attrSet88 = new int[]{
            0x7F040330, 0x7F040333
    };

    /**
     * Two values.
     */
    public static final int[] attrSet89 = new int[]{
            0x0101057F, 0x7F040265
    };

    /**
     * The two values of attrSet89 preceded by 0x01010034; since ascending order puts that value
     * first, each value of attrSet89 sits here one index later, at 1 and 2 instead of 0 and 1.
     */
    public static final int[] attrSet90 = new int[]{
            0x01010034, 0x0101057F, 0x7F040265
    };

    /**
     * Five values: 0x0101013F and 0x01010140, then three 0x7F04 values.
     */
    public static final int[] attrSet91 = new int[]{
            0x0101013F, 0x01010140, 0x7F0401A8, 0x7F0401A9,
            0x7F04029D
    };

    /**
     * Six values, all 0x0101; five of them also appear in attrSet93, but 0x010101E0 does not.
     */
    public static final int[] attrSet92 = new int[]{
            0x0101000E, 0x010100D0, 0x01010194, 0x010101DE,
            0x010101DF, 0x010101E0
    };

    /**
     * 23 values: thirteen 0x0101 values, then ten 0x7F04 values beginning with 0x7F04000D, the
     * value skipped by attrSet18.
     */
    public static final int[] attrSet93 = new int[]{
            0x01010002, 0x0101000E, 0x010100D0, 0x01010106,
            0x01010194, 0x010101DE, 0x010101DF, 0x010101E1,
            0x010101E2, 0x010101E3, 0x010101E4, 0x010101E5,
            0x0101026F, 0x7F04000D, 0x7F04001F, 0x7F040021,
            0x7F04002B, 0x7F040113, 0x7F0401F7, 0x7F0401F8,
            0x7F0402C6, 0x7F040335, 0x7F0403CE
    };

    /**
     * Nine values: seven 0x0101 values, six of them consecutive from 0x0101012C to 0x01010131,
     * then two 0x7F04 values.
     */
    public static final int[] attrSet94 = new int[]{
            0x010100AE, 0x0101012C, 0x0101012D, 0x0101012E,
            0x0101012F, 0x01010130, 0x01010131, 0x7F0402FB,
            0x7F040361
    };

    /**
     * Six consecutive values, 0x7F0402AF to 0x7F0402B4.
     */
    public static final int[] attrSet95 = new int[]{
            0x7F0402AF, 0x7F0402B0, 0x7F0402B1, 0x7F0402B2,
            0x7F0402B3, 0x7F0402B4
    };

    /**
     * Six values, all beginning 0x7F04.
     */
    public static final int[] attrSet96 = new int[]{
            0x7F04002D, 0x7F040177, 0x7F0402B7, 0x7F0402B9,
            0x7F0402DE, 0x7F0403DB
    };

    public static final int[] attrSet97 = new int[]{
            0x7F0402C8, 0x7F0402CB
    };

    /**
     * Six values, all beginning 0x7F04.
     */
    public static final int[] attrSet98 = new int[]{
            0x7F040030, 0x7F040156, 0x7F040222, 0x7F0402B5,
            0x7F0402B8, 0x7F040338
    };

    public static final int[] attrSet99 = new int[]{
            0x7F040165, 0x7F040223
    };

    /**
     * Three consecutive values, 0x7F04038B to 0x7F04038D.
     */
    public static final int[] attrSet100 = new int[]{
            0x7F04038B, 0x7F04038C, 0x7F04038D
    };

    /**
     * 21 values: three 0x0101 values, then eighteen 0x7F04 values, fifteen of them between
     * 0x7F040202 and 0x7F040219.
     */
    public static final int[] attrSet101 = new int[]{
            0x010100D4, 0x010100DD, 0x0101011F, 0x7F040188,
            0x7F0401DE, 0x7F040202, 0x7F040204, 0x7F040206,
            0x7F040207, 0x7F040208, 0x7F040209, 0x7F04020C,
            0x7F04020D, 0x7F04020E, 0x7F04020F, 0x7F040210,
            0x7F040211, 0x7F040212, 0x7F040216, 0x7F040219,
            0x7F0402AA
    };

    public static final int[] attrSet102 = new int[]{
            0x7F0400D7, 0x7F04038A
    };

    /**
     * Twelve values, all beginning 0x7F04.
     */
    public static final int[] attrSet103 = new int[]{
            0x7F040174, 0x7F040175, 0x7F040176, 0x7F040264,
            0x7F04028F, 0x7F040297, 0x7F0402BD, 0x7F0402C4,
            0x7F0402CC, 0x7F0403CF, 0x7F0403D0, 0x7F0403D1
    };

    /**
     * Six values, every one of which also appears in attrSet105.
     */
    public static final int[] attrSet104 = new int[]{
            0x7F040122, 0x7F0401B6, 0x7F04030C, 0x7F04030F,
            0x7F04033C, 0x7F04033D
    };

    /**
     * 18 values; it contains all six values of attrSet104 and the single value of attrSet19.
     */
    public static final int[] attrSet105 = new int[]{
            0x7F04003C, 0x7F040122, 0x7F040168, 0x7F0401B6,
            0x7F0401E7, 0x7F0401E8, 0x7F04021A, 0x7F0402EC,
            0x7F04030C, 0x7F04030D, 0x7F04030F, 0x7F04033B,
            0x7F04033C, 0x7F04033D, 0x7F04033F, 0x7F04036B,
            0x7F0403E9, 0x7F0403EA
    };

    public static final int[] attrSet106 = new int[]{
            0x01010176, 0x010102C9, 0x7F0402CD
    };

    public static final int[] attrSet107 = new int[]{
            0x7F040356
    };

    /**
     * Five values: 0x010100DC and 0x0101031F, then three 0x7F04 values.
     */
    public static final int[] attrSet108 = new int[]{
            0x010100DC, 0x0101031F, 0x7F040249, 0x7F0402B8,
            0x7F0403EF
    };

    public static final int[] attrSet109 = new int[]{
            0x7F0403EC
    };

    public static final int[] attrSet110 = new int[]{
            0x7F0402CF, 0x7F0402D5
    };

    /**
     * Twelve values: three 0x0101 values, then nine 0x7F04 values including the consecutive
     * 0x7F0401B1 to 0x7F0401B5.
     */
    public static final int[] attrSet111 = new int[]{
            0x010100C4, 0x010100EB, 0x010100F1, 0x7F0401B1,
            0x7F0401B2, 0x7F0401B3, 0x7F0401B4, 0x7F0401B5,
            0x7F040224, 0x7F04030E, 0x7F040348, 0x7F04034E
    };

    /**
     * Thirteen values: 0x0101011D, then the twelve consecutive values 0x7F040311 to 0x7F04031C.
     */
    public static final int[] attrSet112 = new int[]{
            0x0101011D, 0x7F040311, 0x7F040312, 0x7F040313,
            0x7F040314, 0x7F040315, 0x7F040316, 0x7F040317,
            0x7F040318, 0x7F040319, 0x7F04031A, 0x7F04031B,
            0x7F04031C
    };

    public static final int[] attrSet113 = new int[]{
            0x7F0401FF
    };

    public static final int[] attrSet114 = new int[]{
            0x7F040057
    };

    /**
     * 17 values: four 0x0101 values, then thirteen 0x7F04 values.
     */
    public static final int[] attrSet115 = new int[]{
            0x010100DA, 0x0101011F, 0x01010220, 0x01010264,
            0x7F0400D8, 0x7F04010B, 0x7F040166, 0x7F0401DB,
            0x7F0401F9, 0x7F040221, 0x7F040300, 0x7F040301,
            0x7F040329, 0x7F04032A, 0x7F040362, 0x7F04036A,
            0x7F0403F0
    };

    /**
     * Ten values, 0x7F040124 to 0x7F04012E with only 0x7F040129 missing; 0x7F040129 appears in
     * attrSet81.
     */
    public static final int[] attrSet116 = new int[]{
            0x7F040124, 0x7F040125, 0x7F040126, 0x7F040127,
            0x7F040128, 0x7F04012A, 0x7F04012B, 0x7F04012C,
            0x7F04012D, 0x7F04012E
    };

    /**
     * Four values: the attrSet88 pair followed by 0x7F04035F and 0x7F040360.
     */
    public static final int[] attrSet117 = new int[]{
            0x7F040330, 0x7F040333, 0x7F04035F, 0x7F040360
    };

    public static final int[] attrSet118 = new int[]{
            0x7F040078, 0x7F040106, 0x7F040320
    };

    /**
     * 19 values: five 0x0101 values, then fourteen 0x7F04 values.
     */
    public static final int[] attrSet119 = new int[]{
            0x0101000E, 0x01010024, 0x01010146, 0x010102DE,
            0x010102DF, 0x7F0401DC, 0x7F0401DD, 0x7F04021D,
            0x7F04021E, 0x7F0403AF, 0x7F0403B0, 0x7F0403B1,
            0x7F0403B5, 0x7F0403B6, 0x7F0403B7, 0x7F0403D4,
            0x7F0403D5, 0x7F0403D6, 0x7F0403D7
    };

    /**
     * Three consecutive values, 0x7F040345 to 0x7F040347.
     */
    public static final int[] attrSet120 = new int[]{
            0x7F040345, 0x7F040346, 0x7F040347
    };

    /**
     * Eight values: 0x0101011F, then seven 0x7F04 values.
     */
    public static final int[] attrSet121 = new int[]{
            0x0101011F, 0x7F040020, 0x7F04002E, 0x7F040043,
            0x7F040046, 0x7F040047, 0x7F040188, 0x7F040290
    };

    /**
     * Five values: four 0x0101 values, then 0x7F0402F6, which is also in attrSet1 and attrSet135.
     */
    public static final int[] attrSet122 = new int[]{
            0x010100B2, 0x01010176, 0x0101017B, 0x01010262,
            0x7F0402F6
    };

    /**
     * Two values; 0x7F040111 also opens attrSet139.
     */
    public static final int[] attrSet123 = new int[]{
            0x010100D0, 0x7F040111
    };

    /**
     * Same six values as attrSet8, in a separate array.
     */
    public static final int[] attrSet124 = new int[]{
            0x0101011C, 0x01010194, 0x01010195, 0x01010196,
            0x0101030C, 0x0101030D
    };

    /**
     * Only 0x01010199, which is also in attrSet9 and attrSet10.
     */
    public static final int[] attrSet125 = new int[]{
            0x01010199
    };

    public static final int[] attrSet126 = new int[]{
            0x7F040167
    };

    /**
     * 14 values: three 0x0101 values, then eleven 0x7F04 values.
     */
    public static final int[] attrSet127 = new int[]{
            0x01010124, 0x01010125, 0x01010142, 0x7F040339,
            0x7F04034C, 0x7F04036C, 0x7F04036D, 0x7F04036F,
            0x7F0403B2, 0x7F0403B3, 0x7F0403B4, 0x7F0403D3,
            0x7F0403D8, 0x7F0403D9
    };

    /**
     * Only 0x7F0403E8, the second value of attrSet86 and attrSet87.
     */
    public static final int[] attrSet128 = new int[]{
            0x7F0403E8
    };

    /**
     * Three values, all beginning 0x0101.
     */
    public static final int[] attrSet129 = new int[]{
            0x01010002, 0x010100F2, 0x0101014F
    };

    /**
     * 25 values running from 0x7F040370 to 0x7F040389 with only 0x7F040386 absent, so from
     * 0x7F040387 on each index is one less than the offset from the start: 0x7F040387 is 23 past
     * 0x7F040370 but sits at index 22.
     */
    public static final int[] attrSet130 = new int[]{
            0x7F040370, 0x7F040371, 0x7F040372, 0x7F040373,
            0x7F040374, 0x7F040375, 0x7F040376, 0x7F040377,
            0x7F040378, 0x7F040379, 0x7F04037A, 0x7F04037B,
            0x7F04037C, 0x7F04037D, 0x7F04037E, 0x7F04037F,
            0x7F040380, 0x7F040381, 0x7F040382, 0x7F040383,
            0x7F040384, 0x7F040385, 0x7F040387, 0x7F040388,
            0x7F040389
    };

    /**
     * 16 values: twelve 0x0101 values, then the four 0x7F04 values that also end attrSet17.
     */
    public static final int[] attrSet131 = new int[]{
            0x01010095, 0x01010096, 0x01010097, 0x01010098,
            0x0101009A, 0x0101009B, 0x01010161, 0x01010162,
            0x01010163, 0x01010164, 0x010103AC, 0x01010585,
            0x7F0401CD, 0x7F0401D5, 0x7F04038E, 0x7F0403AA
    };

    public static final int[] attrSet132 = new int[]{
            0x7F0403A8
    };

    /**
     * 62 values: three 0x0101 values, then 59 0x7F04 values, largely in short consecutive runs
     * such as 0x7F040062 to 0x7F04006C and 0x7F040196 to 0x7F04019C.
     */
    public static final int[] attrSet133 = new int[]{
            0x0101000E, 0x0101009A, 0x01010150, 0x7F040062,
            0x7F040063, 0x7F040064, 0x7F040065, 0x7F040066,
            0x7F040067, 0x7F040068, 0x7F040069, 0x7F04006A,
            0x7F04006B, 0x7F04006C, 0x7F04012F, 0x7F040130,
            0x7F040131, 0x7F040132, 0x7F040133, 0x7F040134,
            0x7F04018C, 0x7F04018D, 0x7F04018E, 0x7F04018F,
            0x7F040190, 0x7F040191, 0x7F040196, 0x7F040197,
            0x7F040198, 0x7F040199, 0x7F04019A, 0x7F04019B,
            0x7F04019C, 0x7F0401E0, 0x7F0401E1, 0x7F0401E2,
            0x7F0401E3, 0x7F0401E9, 0x7F0401EA, 0x7F0401EB,
            0x7F0401EC, 0x7F0402D9, 0x7F0402DA, 0x7F0402DB,
            0x7F0402DC, 0x7F0402DD, 0x7F0402E6, 0x7F0402E7,
            0x7F0402E8, 0x7F0402F8, 0x7F0402F9, 0x7F0402FA,
            0x7F040330, 0x7F040333, 0x7F040350, 0x7F040351,
            0x7F040352, 0x7F040353, 0x7F040354, 0x7F040367,
            0x7F040368, 0x7F040369
    };

    /**
     * Three values, opening with 0x01010034.
     */
    public static final int[] attrSet134 = new int[]{
            0x01010034, 0x7F040193, 0x7F040194
    };

    /**
     * 30 values: two 0x0101 values, then 28 0x7F04 values, with consecutive runs 0x7F040114 to
     * 0x7F040119, also in attrSet1, and 0x7F0403BF to 0x7F0403C6.
     */
    public static final int[] attrSet135 = new int[]{
            0x010100AF, 0x01010140, 0x7F040075, 0x7F0400F0,
            0x7F0400F1, 0x7F040114, 0x7F040115, 0x7F040116,
            0x7F040117, 0x7F040118, 0x7F040119, 0x7F040277,
            0x7F040278, 0x7F040291, 0x7F0402AA, 0x7F0402C0,
            0x7F0402C1, 0x7F0402F6, 0x7F040363, 0x7F040364,
            0x7F040365, 0x7F0403BD, 0x7F0403BF, 0x7F0403C0,
            0x7F0403C1, 0x7F0403C2, 0x7F0403C3, 0x7F0403C4,
            0x7F0403C5, 0x7F0403C6
    };

    /**
     * Seven values: six 0x0101 values, then 0x7F040046.
     */
    public static final int[] attrSet136 = new int[]{
            0x01010034, 0x010100D5, 0x010100F6, 0x0101013F,
            0x01010140, 0x0101014F, 0x7F040046
    };

    /**
     * Eleven 0x0101 values, 0x01010320 to 0x01010328 then 0x010103FA and 0x01010440, matching
     * indices 1 to 11 of attrSet64.
     */
    public static final int[] attrSet137 = new int[]{
            0x01010320, 0x01010321, 0x01010322, 0x01010323,
            0x01010324, 0x01010325, 0x01010326, 0x01010327,
            0x01010328, 0x010103FA, 0x01010440
    };

    /**
     * Eleven values: 0x010100D0, then ten 0x7F04 values.
     */
    public static final int[] attrSet138 = new int[]{
            0x010100D0, 0x7F04003B, 0x7F04010D, 0x7F04010E,
            0x7F040184, 0x7F040223, 0x7F0402B6, 0x7F0402DE,
            0x7F04034F, 0x7F0403DA, 0x7F0403DC
    };

    /**
     * Five values: 0x7F040111 and the consecutive 0x7F040308 to 0x7F04030B.
     */
    public static final int[] attrSet139 = new int[]{
            0x7F040111, 0x7F040308, 0x7F040309, 0x7F04030A,
            0x7F04030B
    };

    /**
     * Two values, attrSet141 without its middle value 0x7F0403E4.
     */
    public static final int[] attrSet140 = new int[]{
            0x7F0403E3, 0x7F0403E5
    };

    /**
     * Three consecutive values, 0x7F0403E3 to 0x7F0403E5.
     */
    public static final int[] attrSet141 = new int[]{
            0x7F0403E3, 0x7F0403E4, 0x7F0403E5
    };

    /**
     * Five values: two 0x0101 values, then three 0x7F04 values.
     */
    public static final int[] attrSet142 = new int[]{
            0x01010000, 0x010100DA, 0x7F0402D1, 0x7F0402D4,
            0x7F0403AC
    };

    public static final int[] attrSet143 = new int[]{
            0x010100D4, 0x7F040046, 0x7F040047
    };

    /**
     * Only 0x010100C4, which also opens attrSet39, attrSet40, attrSet42 and attrSet72.
     */
    public static final int[] attrSet144 = new int[]{
            0x010100C4
    };

    /**
     * Three values, all beginning 0x0101.
     */
    public static final int[] attrSet145 = new int[]{
            0x010100D0, 0x010100F2, 0x010100F3
    };
}
