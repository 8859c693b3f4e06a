package com.android.business.device;

import com.android.business.SearchResult;
import com.android.business.entity.DataInfo;
import com.android.business.entity.MatchDataInfo;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Name matching for the search screens: a plain match first, else a match on the pinyin initials
 * of the name's characters.
 */
public class SearchUtil {

    /**
     * The indexes of the name's characters that match str, or an empty list. "cam" in "Camera 1"
     * gives [0, 1, 2]; "sx" in "摄像头" (she xiang tou) gives [0, 1].
     */
    public static List<Integer> matchOrPinyinMatch(String name, String str) {
        if (name == null || str == null || str.isEmpty()) {
            return Collections.emptyList();
        }
        String key = str.toLowerCase(Locale.ROOT);
        int start = name.toLowerCase(Locale.ROOT).indexOf(key);
        if (start < 0) {
            start = pinyinInitials(name).indexOf(key);
        }
        if (start < 0) {
            return Collections.emptyList();
        }
        List<Integer> indexs = new ArrayList<Integer>();
        for (int i = start; i < start + key.length(); i++) {
            indexs.add(i);
        }
        return indexs;
    }

    /**
     * One lower-case letter per character: the pinyin initial of a Chinese character, else the
     * character itself.
     */
    private static String pinyinInitials(String name) {
        StringBuilder initials = new StringBuilder();
        for (char c : name.toCharArray()) {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyins != null && pinyins.length > 0 && !pinyins[0].isEmpty()) {
                initials.append(pinyins[0].charAt(0));
            } else {
                initials.append(Character.toLowerCase(c));
            }
        }
        return initials.toString();
    }

    public static SearchResult getSearchResult(List<MatchDataInfo> matchDataInfos) {
        List<DataInfo> dataList = new ArrayList<DataInfo>();
        List<List<Integer>> matchIndexList = new ArrayList<List<Integer>>();
        for (MatchDataInfo info : matchDataInfos) {
            dataList.add(info.getDataInfo());
            matchIndexList.add(info.getMatchIndex());
        }
        return new SearchResult(dataList, matchIndexList);
    }
}
