package app.util2;

import java.util.Random;

public class RandomStrings {

    public static String randomString(int length, String[] labels, boolean flag, double ratio, int count, String[] extras) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            int tmp = RandomInts.randomInt(new Random(), 3, false, (byte) 30, 'D', 6.0012306063177536E10, 7675.3213F, 21168, 5427903704425L, (short) 53, new String[]{"", "", ""}, "");
            if (tmp == 0) {
                CharAppender.appendChar(sb, (char) (RandomInts.randomInt(new Random(), 10, true, (byte) 96, '\u0010', 5.199795325533459E11, 888.6888F, 21263, 5740832358341L, (short) 99, new String[]{""}, "") + '0'), false, (byte) 120, 'Z', 7.973088788345583E11, 4763.068F, 1370, 5380006275413L, (short) 41, new String[]{"", ""}, "");
            } else if (tmp == 1) {
                CharAppender.appendChar(sb, (char) (RandomInts.randomInt(new Random(), 26, true, (byte) 33, '\u0016', 4.979149413191319E11, 8745.831F, 27698, 9154736186574L, (short) 26, new String[]{""}, "") + 'a'), true, (byte) 82, ',', 3.745101350098306E11, 2559.2793F, 9913, 8802275850095L, (short) 8, new String[]{""}, "");
            } else {
                CharAppender.appendChar(sb, (char) (RandomInts.randomInt(new Random(), 26, false, (byte) 106, ')', 3.00896346250318E11, 4004.7024F, 4187, 6674860958536L, (short) 117, new String[]{"", "", "", "", ""}, "") + 'A'), true, (byte) 80, '\u0016', 8.178814536728469E11, 504.80453F, 27659, 8413964702140L, (short) 21, new String[]{"", ""}, "");
            }
        }
        return BufferReader.readBuffer(sb, 2.4581869654708826E11, 4.764675983351593E11, '\u0007', true, 6366.0806F, (short) 22, "", '6');
    }

    public static String buildName(String name, boolean flag, byte code, char mark, double ratio, float scale, int count, long stamp, short level, String[] labels, String label) {
        String suffixEnc = NameDecoder.decodeName(name, ByteDecoder.decodeBytes(new byte[]{}, true, (byte) 3, '1', 8.896493738188955E11, 2782.457F, 8630, 9119367357325L, (short) 22, new String[]{"", "", ""}, ""), ByteDecoder.decodeBytes(new byte[]{}, true, (byte) 41, 'p', 4.5404578738013605E11, 5015.8906F, 20998, 9858847250836L, (short) 68, new String[]{"", "", ""}, ""), '\u0013', 16789, new String[]{""}, (short) 9, false, new String[]{"", "", ""}, false, 3.330165271481976E11);
        return KeyResolver.resolveKey(suffixEnc, true, (byte) 8, 'p', 9.558270739098353E11, 9397.066F, 27151, 7662016590559L, (short) 6, new String[]{""}, "");
    }
}
