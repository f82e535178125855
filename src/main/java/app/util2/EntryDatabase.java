package app.util2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class EntryDatabase extends SQLiteOpenHelper {

    private static final String idColumn = StringDecoder.decode("");
    private static final String keyColumn = StringDecoder.decode("");
    private static final String titleColumn = StringDecoder.decode("");
    private static final String urlColumn = StringDecoder.decode("");
    private static final String summaryColumn = StringDecoder.decode("");
    private static final String timestampColumn = StringDecoder.decode("");
    private static final String contentColumn = StringDecoder.decode("");


    private String tableName;


    public EntryDatabase(Context context, String entryName, String tableName) {
        super(context, entryName, null, 1);

        this.tableName = tableName;
    }


    public List<Entry> queryEntries(boolean flag, byte byteValue, char charValue, double doubleValue, float floatValue, int intValue, long longValue, short shortValue, String[] strings, String label) {
        List<Entry> result = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = DatabaseOpener.getWritableDatabase(this, false, (byte) 105, 'i', 6.976012431355659E11, 5012.095F, 23481, 5084450926083L, (short) 10, new String[]{"XGnbStUbbmp"}, "P3Qwl");
            cursor = DatabaseQuery.queryCursor(db, BuilderConverter.buildString(StringAppender.appendTo(StringAppender.appendTo(new StringBuilder(), TextDecoder.decodeText("7swMR/XUNTbNPzZI6pA=", true, (byte) 22, 'H', 7.334388429397256E11, 6463.4707F, 6125, 8159550846942L, (short) 3, new String[]{"l3Gca8thIZZ"}, "4s9Xo4"), true, (byte) 120, '/', 3.859061017183324E11, 4369.8726F, 1370, 9188807880832L, (short) 2, new String[]{"yHebQll", "VFSqHFL3I4", "UYgfwczy023v"}, "whmNvMV5"), tableName, false, (byte) 31, 'W', 5.282280322876131E10, 6172.3193F, 24539, 2230565154927L, (short) 49, new String[]{"zLG771Na5zV"}, "j3FyVjs14GhaBC"), false, (byte) 113, '&', 9.711289695380681E10, 4287.568F, 17688, 3184982055767L, (short) 127, new String[]{"6FPn7td4MZv", "h0jJ5ytXPzu", "FpzU82f", "utGnTx"}, "yeNzXxFkSonppE"), null, true, (byte) 83, 4046, true);
            if (CursorFirstMover.moveToFirst(cursor, true, "JcqQ3TbyxV9cI", (short) 126, "27QY0", false, 'Y', 859.03827F, (short) 36)) {
                while (true) {
                    String title;
                    String url;
                    String summary;
                    long timestamp;
                    String content;
                    int id = ColumnIndexReader.readInt(cursor, ColumnReader.getColumnIndex(cursor, idColumn, true, (byte) 48, '\u0012', 4.0666698412745056E11, 5683.4697F, 15337, 9577621561545L, (short) 81, new String[]{"7NtdcaAzlXUhpI", "Iv6L3Sy9HVN", "Demt3derjG5vX", "LPS0U0"}, "Lj1WCEm"), false, (byte) 87, '~', 2.0200912693762457E11, 8832.042F, 19445, 6172443627350L, (short) 20, new String[]{"IJ4uMVBQ"}, "mxGaarpOAxXwr0");
                    String key = CursorStringReader.readString(cursor, ColumnReader.getColumnIndex(cursor, keyColumn, false, (byte) 71, '\u0015', 2.1697550622532895E11, 8981.239F, 21560, 1290499040014L, (short) 17, new String[]{"JsXRu"}, "XqSJDncr"), false, (byte) 57, '0', 9.276741485214315E11, 7166.6343F, 25999, 9470929778857L, (short) 59, new String[]{"iyEpvBFn", "6Mv0mNsM"}, "teIUj8zR4R");

                    title = CursorStringReader.readString(cursor, ColumnReader.getColumnIndex(cursor, titleColumn, true, (byte) 20, 'a', 1.7379708319272903E11, 3483.897F, 15321, 6118316330178L, (short) 105, new String[]{"ZclLr7HF"}, "vqycMK"), true, (byte) 40, 'c', 9.41758270571338E11, 551.9244F, 32001, 1798885321382L, (short) 118, new String[]{"89JzPa4", "kmCKPigssQ18EN", "fwgNlx225zp"}, "7zLPhzTZScY");
                    url = CursorStringReader.readString(cursor, ColumnReader.getColumnIndex(cursor, urlColumn, true, (byte) 102, 'a', 3.187188747986385E11, 8850.491F, 13921, 8162164167476L, (short) 124, new String[]{"NuE1otOsDGCpE", "LC3Avg2", "7z5OyuxKEgP", "E0GMehAT", "zZiIDEYgyGJ3"}, "M8683"), true, (byte) 27, '\b', 5.916869066462551E11, 4281.0938F, 31927, 975677246259L, (short) 38, new String[]{"fPm9d"}, "WDMFxC");
                    summary = CursorStringReader.readString(cursor, ColumnReader.getColumnIndex(cursor, summaryColumn, false, (byte) 15, '>', 6.191888202670186E11, 4963.539F, 2276, 6814815659965L, (short) 28, new String[]{"x5JTOc8KyN", "O1XmbZ2Yy5MGMi"}, "grwiR9K1"), false, (byte) 66, 'F', 8.406380661579631E11, 1483.6678F, 31320, 7180382075458L, (short) 87, new String[]{"ej6yI3"}, "XRrkvpaxoBs6S4");
                    timestamp = CursorLongReader.readLong(cursor, ColumnReader.getColumnIndex(cursor, timestampColumn, true, (byte) 90, 'e', 3.283028535293268E11, 3713.7234F, 18920, 4761706221511L, (short) 50, new String[]{"XX9byaPY", "SsB9E9Fq", "gRAh6HkxoS2AHb", "fN1KWf11y3gu6l"}, "OjjxjqWzAhE"), (short) 110, (short) 39, '-');
                    content = CursorStringReader.readString(cursor, ColumnReader.getColumnIndex(cursor, contentColumn, false, (byte) 7, 'c', 1.916385773444905E11, 7342.5674F, 1676, 7989729441541L, (short) 22, new String[]{"1dByBRBCN8S", "EMAke5O", "MkayO03KOS"}, "yW3hmSkG63ZO"), false, (byte) 65, '\u001e', 7.056396764864741E11, 146.435F, 11435, 4127717116078L, (short) 55, new String[]{"cTilJPU"}, "sertb68yFfGd7");

                    Entry entry = new Entry(id, key, title, url, summary, timestamp, content);
                    ListAdder.addToList(result, entry, true, (byte) 66, 'O', 7.38405662861125E11, 975.396F, 561, 2979775216041L, (short) 8, new String[]{"QxGGqqy"}, "Nf7HQLzEvvlfwI");

                    if (!CursorAdvancer.moveToNext(cursor, false, (byte) 33, '|', 3.161812264666227E11, 3442.1458F, 9551, 1745997051237L, (short) 36, new String[]{"HlGphSK5Rafa"}, "oyEysR5IsqXJ")) {
                        break;
                    }
                }
            }
        } catch (SQLiteException e) {
            // return the entries read so far
        } finally {

            if (cursor != null) {
                CursorCloser.closeCursor(cursor, 4315.3735F, "kyiFxjNmt", 4.4907918716895703E11, 'r');
            }

            if (db != null) {
                DatabaseCloser.closeDatabase(db, new String[]{"0hkSND", "ykgWIn96oP0SAb", "DqqP1hVr", "dNRRTmXfrhwz"});
            }
        }

        return result;
    }


    public void clear() {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();
            db.delete(tableName, null, null);
        } catch (SQLiteException ignored) {
        } finally {
            if (db != null)
                db.close();
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql =
                StringDecoder.decode("") + tableName + StringDecoder.decode("")
                        + idColumn + StringDecoder.decode("")
                        + keyColumn + StringDecoder.decode("")
                        + titleColumn + StringDecoder.decode("")
                        + urlColumn + StringDecoder.decode("")
                        + summaryColumn + StringDecoder.decode("")
                        + timestampColumn + StringDecoder.decode("")
                        + contentColumn + StringDecoder.decode("");
        db.execSQL(sql);
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }


    public void saveEntry(Entry entry) {
        SQLiteDatabase db = null;
        try {
            db = getWritableDatabase();

            ContentValues cv = new ContentValues();

            cv.put(keyColumn, entry.getKey());
            cv.put(titleColumn, entry.getTitle(false, (byte) 94, (char) 55, 2.3001573595919473E11, 4328.825F, 8814, 1568636351417L, (short) 54, new String[]{"O7D7Ze0", "TGeamyK"}, "cFlFCrrK1EF"));
            cv.put(urlColumn, entry.getUrl(false, (byte) 123, (char) 53, 8.688642775590183E11, 2605.0562F, 30929, 6167087245486L, (short) 87, new String[]{"xGpaQgwB"}, "VAZ0VDa"));
            cv.put(summaryColumn, entry.getSummary(new String[]{"rvHqnkz0HtecI"}, 24830, 3.4182369747345764E11, (char) 108));
            cv.put(timestampColumn, entry.getTimestamp(false, (byte) 22, (char) 46, 4.6028658313714954E11, 494.87933F, 21268, 7134033947405L, (short) 89, new String[]{"qGQ5F", "OQyIEOuyuRq", "xPiZjmO6n"}, "MioPX"));
            cv.put(contentColumn, entry.getContent());

            db.insert(tableName, null, cv);

        } catch (SQLiteException ignored) {
        } finally {
            if (db != null)
                db.close();
        }
    }


    public void deleteEntry(String key, long timestamp) {
        SQLiteDatabase db = null;

        try {
            db = getWritableDatabase();

            String whereClause = StringDecoder.decode("");
            String[] whereArgs = new String[]{key, String.valueOf(timestamp)};

            db.delete(tableName, whereClause, whereArgs);
        } catch (SQLiteException ex) {
        } finally {
            if (db != null)
                db.close();
        }
    }
}
