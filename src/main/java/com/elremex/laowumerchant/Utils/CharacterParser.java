package com.elremex.laowumerchant.Utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into pinyin (lower case, no tones) for the letter index; the conversion
 * itself is done by pinyin4j.
 */
public class CharacterParser {
    /**
     * One shared instance. The format is only set in the constructor and never changed afterwards,
     * so callers can share it.
     */
    private static final CharacterParser instance = new CharacterParser();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // With WITH_V, ü is written as v, so 绿 gives "lv".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static CharacterParser getInstance() {
        return instance;
    }

    /**
     * The pinyin of every Chinese character of chs joined together, e.g. "中国" gives "zhongguo";
     * other characters are kept as they are. For a character with several readings the first is
     * used.
     */
    public String getSelling(String chs) {
        StringBuilder builder = new StringBuilder();
        // A null chs throws a NullPointerException; an empty chs gives "".
        for (char c : chs.toCharArray()) {
            String[] pinyins;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // This option set is a valid combination, so the exception is not expected. If it
                // does occur, the character is kept as it is.
                pinyins = null;
            }
            // The library returns null for characters that are not Chinese, such as letters,
            // digits and punctuation. Those are appended unchanged.
            if (pinyins != null && pinyins.length > 0) {
                builder.append(pinyins[0]);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
