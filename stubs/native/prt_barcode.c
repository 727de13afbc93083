/*
 * Stand-in for libprt_barcode, the printer maker's native barcode library that
 * com.evbelor.barcode.Barcode loads and no registry serves. get_barcode_size works out how wide and
 * high a symbol prints, in dots, and returns -1 for data the symbology cannot encode.
 *
 * Argument positions, as com.evbelor.barcode.HPRTbarcode passes them:
 *   content, len, module width, height, type, p6..p9, out_width, out_height, p12..p18
 *   type 0..8: UPC-A, UPC-E, EAN13, EAN8, CODE39, ITF, CODABAR, CODE93, CODE128 (height in dots)
 *   type 9:    PDF417; p12 columns (0 = auto), p13 rows (0 = auto), p14 module width,
 *              p15 row height (in module widths), p16 error mode ('0' level, '1' ratio), p17 value
 *   type 10:   QR; p6 module size, p7 error level '0'..'3' (L, M, Q, H)
 */
#include <jni.h>
#include <string.h>

static int all_digits(const char *s, int n) {
    for (int i = 0; i < n; i++)
        if (s[i] < '0' || s[i] > '9') return 0;
    return 1;
}

static int in_set(const char *s, int n, const char *set) {
    for (int i = 0; i < n; i++)
        if (!strchr(set, s[i]) || s[i] == 0) return 0;
    return 1;
}

/* Width in modules of a one-dimensional symbol, or -1. */
static int linear_modules(int type, const char *s, int n) {
    int modules = 0;
    switch (type) {
        case 0: /* UPC-A */
            return (n == 11 || n == 12) && all_digits(s, n) ? 95 : -1;
        case 1: /* UPC-E */
            return n >= 6 && n <= 8 && all_digits(s, n) ? 51 : -1;
        case 2: /* EAN13 */
            return (n == 12 || n == 13) && all_digits(s, n) ? 95 : -1;
        case 3: /* EAN8 */
            return (n == 7 || n == 8) && all_digits(s, n) ? 67 : -1;
        case 4: /* CODE39: 3 wide (x3) and 6 narrow bars a character, a gap between, plus the * start and stop */
            if (n < 1 || !in_set(s, n, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ -.$/+%")) return -1;
            return (n + 2) * 16 - 1;
        case 5: /* ITF: pairs of digits, 18 modules a pair, start 4 and stop 5 */
            if (n < 2 || n % 2 || !all_digits(s, n)) return -1;
            return 9 + n / 2 * 18;
        case 6: /* CODABAR: A-D start and stop; digits, - and $ have 2 wide bars, the rest 3 */
            if (n < 3 || !in_set(s, 1, "ABCD") || !in_set(s + n - 1, 1, "ABCD")
                || !in_set(s + 1, n - 2, "0123456789-$:/.+")) return -1;
            for (int i = 0; i < n; i++)
                modules += (strchr("0123456789-$", s[i]) ? 11 : 13) + 1;
            return modules - 1;
        case 7: /* CODE93: 9 modules a symbol; start, two checks, stop and the end bar */
            for (int i = 0; i < n; i++) {
                if ((unsigned char) s[i] > 127) return -1;
                modules += strchr("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%", s[i]) && s[i] ? 1 : 2;
            }
            return n < 1 ? -1 : (modules + 4) * 9 + 1;
        case 8: /* CODE128 in ESC/POS form: "{A", "{B" or "{C" picks the code set, "{{" is a brace */
            if (n < 3 || s[0] != '{' || !strchr("ABC", s[1]) || s[1] == 0) return -1;
            for (int i = 2; i < n; i++) {
                if ((unsigned char) s[i] > 127) return -1;
                if (s[i] == '{') i++;
                modules++;
            }
            return (modules + 2) * 11 + 13;
    }
    return -1;
}

/* Bytes a QR symbol of each version (1..40) holds in byte mode, for levels L, M, Q, H. */
static const short qr_capacity[40][4] = {
    {17, 14, 11, 7}, {32, 26, 20, 14}, {53, 42, 32, 24}, {78, 62, 46, 34}, {106, 84, 60, 44},
    {134, 106, 74, 58}, {154, 122, 86, 64}, {192, 152, 108, 84}, {230, 180, 130, 98},
    {271, 213, 151, 119}, {321, 251, 177, 137}, {367, 287, 203, 155}, {425, 331, 241, 177},
    {458, 362, 258, 194}, {520, 412, 292, 220}, {586, 450, 322, 250}, {644, 504, 364, 280},
    {718, 560, 394, 310}, {792, 624, 442, 338}, {858, 666, 482, 382}, {929, 711, 509, 403},
    {1003, 779, 565, 439}, {1091, 857, 611, 461}, {1171, 911, 661, 511}, {1273, 997, 715, 535},
    {1367, 1059, 751, 593}, {1465, 1125, 805, 625}, {1528, 1190, 868, 658}, {1628, 1264, 908, 698},
    {1732, 1370, 982, 742}, {1840, 1452, 1030, 790}, {1952, 1538, 1112, 842},
    {2068, 1628, 1168, 898}, {2188, 1722, 1228, 958}, {2303, 1809, 1283, 983},
    {2431, 1911, 1351, 1051}, {2563, 1989, 1423, 1093}, {2699, 2099, 1499, 1139},
    {2809, 2213, 1579, 1219}, {2953, 2331, 1663, 1273}};

static int qr_size(int n, int module, int level, int *w, int *h) {
    level -= '0';
    if (n < 1 || module < 1 || level < 0 || level > 3) return -1;
    for (int v = 0; v < 40; v++) {
        if (qr_capacity[v][level] >= n) {
            *w = *h = (17 + 4 * (v + 1)) * module;
            return 0;
        }
    }
    return -1;
}

static int pdf417_size(int n, int columns, int rows, int module, int row_height, int mode, int value,
                       int *w, int *h) {
    /* Byte compaction: a latch, the length, 5 codewords for each 6 bytes and one for each rest. */
    int data = 2 + n / 6 * 5 + n % 6, ecc, level = 0, total;
    if (n < 1 || module < 1 || row_height < 1) return -1;
    if (mode == '0') {
        level = value - '0';
        if (level < 0 || level > 8) return -1;
    } else if (mode == '1') {
        if (value < 1 || value > 40) return -1;
        while (level < 8 && (2 << level) < data * value / 10) level++;
    } else {
        return -1;
    }
    ecc = 2 << level;
    total = data + ecc;
    if (columns == 0 && rows == 0) {
        columns = 1;
        while (columns < 30 && columns * columns * 3 < total) columns++;
    }
    if (columns == 0) columns = (total + rows - 1) / rows;
    if (rows == 0) rows = (total + columns - 1) / columns;
    if (rows < 3) rows = 3;
    if (columns < 1 || columns > 30 || rows > 90 || columns * rows < total || columns * rows > 928) return -1;
    *w = (69 + 17 * columns) * module;
    *h = rows * row_height * module;
    return 0;
}

JNIEXPORT jint JNICALL Java_com_evbelor_barcode_Barcode_get_1barcode_1size(
        JNIEnv *env, jclass cls, jstring content, jint len, jint width, jint height, jint type,
        jint p6, jint p7, jint p8, jint p9, jintArray out_width, jintArray out_height,
        jint p12, jint p13, jint p14, jint p15, jint p16, jint p17, jint p18) {
    const char *s = (*env)->GetStringUTFChars(env, content, NULL);
    int n = (int) strlen(s), w = 0, h = 0, result = 0;
    if (type >= 0 && type <= 8) {
        int modules = linear_modules(type, s, n);
        if (modules < 0 || width < 1 || height < 1) result = -1;
        else {
            w = modules * width;
            h = height;
        }
    } else if (type == 9) {
        result = pdf417_size(n, p12, p13, p14, p15, p16, p17, &w, &h);
    } else if (type == 10) {
        result = qr_size(n, p6, p7, &w, &h);
    } else {
        result = -1;
    }
    (*env)->ReleaseStringUTFChars(env, content, s);
    if (result == 0) {
        jint jw = w, jh = h;
        (*env)->SetIntArrayRegion(env, out_width, 0, 1, &jw);
        (*env)->SetIntArrayRegion(env, out_height, 0, 1, &jh);
    }
    return result;
}
