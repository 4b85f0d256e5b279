package com.zallalio.barcode;

/**
 * Command tables of the barcode module. BCRManager indexes each table with a setting's value and
 * sends the entry through BCRSendCommand; entries are the module's menu commands in the form of
 * the reset sequences in BCRManager (two or three characters, "[" for the 2D module's own codes).
 * Each table's size follows from the range its setter accepts.
 */
public class BCRConstants {

    /** Read mode on the 1D module, by BCRReadMode (single, multiple). */
    public static final String[] CMD_READMODE_MDL2001 = {
            "S0", "S1"
    };

    /** Read mode on the 2D module, by BCRReadMode. */
    public static final String[] CMD_READMODE = {
            "S0", "S2"
    };

    /** Read time, by BCRReadTime (0 to 9 seconds, then indefinite). */
    public static final String[] CMD_READTIME = {
            "Y0", "Y1", "Y2", "Y3", "Y4", "Y5", "Y6", "Y7",
            "Y8", "Y9", "YM"
    };

    /** Positive, negative or both barcodes, by BCRFlag. */
    public static final String[] CMD_FLAG = {
            "V0", "V1", "V2"
    };

    /** Redundancy, by BCRRedundancy (0 to 8). */
    public static final String[] CMD_REDUNDANCY = {
            "X0", "X1", "X2", "X3", "X4", "X5", "X6", "X7",
            "X8"
    };

    /** Margin check, by BCRMargin (none, 1/7 to 6/7, normal). */
    public static final String[] CMD_MARGIN = {
            "M0", "M1", "M2", "M3", "M4", "M5", "M6", "M7"
    };

    /** Scan angle, by BCRAngle (normal, narrow). */
    public static final String[] CMD_ANGLE = {
            "BH", "BI"
    };

    /** Index 0 enables every code type, index 1 disables every code type. */
    public static final String[] CMD_ALL_READABLE = {
            "A0", "B0"
    };

    /** Adds one code type to the readable set, by BCRConfig.BCRCodeType (0x00 to 0x30). */
    public static final String[] CMD_READABLE_ENABLE = {
            "R1", "R2", "R3", "R4", "R5", "R6", "B2", "D5",
            "B3", "B6", "B5", "B7", "B8", "JE", "JF", "JG",
            "JH", "BA", "B9", "BD", "BE", "B4", "BC", "BQ",
            "JA", "JB", "JC", "R7", "R8", "R9", "R0", "RA",
            "RB", "JD", "JI", "JJ", "JK", "JL", "[BC5", "[BC1",
            "[BC2", "[BC6", "[BC3", "[BC4", "[BC8", "[BC9", "[BCA", "[BCB",
            "[BC7"
    };

    /** Starts a fixed-length entry, by BCRConfig.BCRCodeLengthType; digits follow. */
    public static final String[] CMD_FIXED_LENGTH = {
            "FH0", "FH1", "FH2", "FH3", "FH4", "FH5", "FH6", "FH7",
            "FH8", "FH9", "FHA", "FHB", "FHC", "FHD", "FHE", "FHF",
            "FHG", "FHH", "FHI", "FHJ", "FHK", "FHL", "FHM", "FHN",
            "FHO"
    };

    /** Starts a minimum-length entry, by BCRConfig.BCRCodeLengthType; digits follow. */
    public static final String[] CMD_MIN_LENGTH = {
            "LH0", "LH1", "LH2", "LH3", "LH4", "LH5", "LH6", "LH7",
            "LH8", "LH9", "LHA", "LHB", "LHC", "LHD", "LHE", "LHF",
            "LHG", "LHH", "LHI", "LHJ", "LHK", "LHL", "LHM", "LHN",
            "LHO"
    };

    /** Starts a maximum-length entry, by BCRConfig.BCRCodeLengthType; digits follow. */
    public static final String[] CMD_MAX_LENGTH = {
            "UH0", "UH1", "UH2", "UH3", "UH4", "UH5", "UH6", "UH7",
            "UH8", "UH9", "UHA", "UHB", "UHC", "UHD", "UHE", "UHF",
            "UHG", "UHH", "UHI", "UHJ", "UHK", "UHL", "UHM", "UHN",
            "UHO"
    };

    /** One decimal digit of a length, 0 to 9. */
    public static final String[] NUM_INPUT = {
            "Q0", "Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7",
            "Q8", "Q9"
    };

    /** Index 0 disables the GS1 conversion, index 1 enables it. */
    public static final String[] CMD_GS1_CONVERSION = {
            "JZ", "JY"
    };

    // Option tables: index 0 is off, index 1 is on, matching the option fields' values.

    /** UPC-A leading zero and check digit not transmitted / transmitted. */
    public static final String[] CMD_UPC_A_LZ_TRANS = {
            "E2", "E3"
    };

    /** UPC-E leading zero and check digit not transmitted / transmitted. */
    public static final String[] CMD_UPC_E_LZ_TRANS = {
            "E4", "E5"
    };

    /** EAN-8 check digit not transmitted / transmitted. */
    public static final String[] CMD_EAN8_CD_TRANS = {
            "E6", "E7"
    };

    /** EAN-13 check digit not transmitted / transmitted. */
    public static final String[] CMD_EAN13_CD_TRANS = {
            "E8", "E9"
    };

    /** Code 39 normal / full ASCII. */
    public static final String[] CMD_CODE39_ASCII = {
            "D4", "D5"
    };

    /** Code 39 check digit not checked / checked. */
    public static final String[] CMD_CODE39_CD_CHECK = {
            "C0", "C1"
    };

    /** Code 39 check digit not transmitted / transmitted. */
    public static final String[] CMD_CODE39_CD_TRANS = {
            "D8", "D9"
    };

    /** Code 39 start/stop characters not transmitted / transmitted. */
    public static final String[] CMD_CODE39_STSP_TRANS = {
            "D0", "D1"
    };

    /** Code 39 concatenation off / on. */
    public static final String[] CMD_CODE39_CONCATENATION = {
            "DA", "DB"
    };

    /** Codabar ABC/CX conversion off / on. */
    public static final String[] CMD_CODABAR_ABC_CX_CONVERSION = {
            "HA", "HB"
    };

    /** Codabar check digit not checked / checked. */
    public static final String[] CMD_CODABAR_CD_CHECK = {
            "H6", "H7"
    };

    /** Codabar check digit not transmitted / transmitted. */
    public static final String[] CMD_CODABAR_CD_TRANS = {
            "H8", "H9"
    };

    /** Codabar start/stop characters not transmitted / transmitted. */
    public static final String[] CMD_CODABAR_STSP_TRANS = {
            "F0", "F1"
    };

    /** S-Code and 2 of 5 check digit not transmitted / transmitted. */
    public static final String[] CMD_CODE25S_CD_TRANS = {
            "GA", "GB"
    };

    /** S-Code and 2 of 5 check digit not checked / checked. */
    public static final String[] CMD_CODE25S_CD_CHECK = {
            "G0", "G1"
    };

    /** S-Code and 2 of 5 space check off / on. */
    public static final String[] CMD_CODE25S_SPACE_CHECK = {
            "GC", "GD"
    };

    /** Code 128 conversion off / on. */
    public static final String[] CMD_CODE128_CONVERSION = {
            "OA", "OB"
    };

    /** Code 128 concatenation off / on. */
    public static final String[] CMD_CODE128_CONCATENATION = {
            "OC", "OD"
    };

    /** IATA check digit not checked / checked. */
    public static final String[] CMD_IATA_CD_CHECK = {
            "4G", "4H"
    };

    /** IATA check digit not transmitted / transmitted. */
    public static final String[] CMD_IATA_CD_TRANS = {
            "4I", "4J"
    };

    /** MSI/Plessey check digit not checked / checked. */
    public static final String[] CMD_MSI_CD_CHECK = {
            "4A", "4B"
    };

    /** MSI/Plessey check digit not transmitted / transmitted. */
    public static final String[] CMD_MSI_CD_TRANS = {
            "4C", "4D"
    };

    /** UK/Plessey check digit not transmitted / transmitted. */
    public static final String[] CMD_UK_CD_TRANS = {
            "4K", "4L"
    };

    /** Telepen ASCII / numeric mode. */
    public static final String[] CMD_TELEPEN_CONVERSION_MODE = {
            "DX", "DY"
    };

    /** Code 11 check digit not checked / checked. */
    public static final String[] CMD_CODE11_CD_CHECK = {
            "BL", "BM"
    };

    /** Code 11 check digit not transmitted / transmitted. */
    public static final String[] CMD_CODE11_CD_TRANS = {
            "BN", "BO"
    };

    /** Korean postal check digit not transmitted / transmitted. */
    public static final String[] CMD_KOREANPA_CD_TRANS = {
            "JM", "JN"
    };

    /** Commands BCRSendCommandWithBlackList refuses on the 1D module: the reset steps, which would
     * leave the module out of step with the stored BCRConfig. */
    public static final String[] BLACKLIST_1D = {
            "U2", "Z5", "WC"
    };

    /** Commands BCRSendCommandWithBlackList refuses on the 2D module, for the same reason. */
    public static final String[] BLACKLIST_2D = {
            "U2", "[D1Z", "[EB7", "[XSC"
    };

}
