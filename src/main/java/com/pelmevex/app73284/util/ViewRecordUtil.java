package com.pelmevex.app73284.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The contents viewed in this session (type 1 = forum thread), newest first, one entry per content;
 * at most 100 are kept.
 */
public class ViewRecordUtil {
    private static final ViewRecordUtil INSTANCE = new ViewRecordUtil();
    private final List<int[]> records = new ArrayList<>();

    public static ViewRecordUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void addRecord(int type, int id, int fid) {
        for (Iterator<int[]> it = records.iterator(); it.hasNext(); ) {
            int[] r = it.next();
            if (r[0] == type && r[1] == id) {
                it.remove();
            }
        }
        records.add(0, new int[]{type, id, fid});
        if (records.size() > 100) {
            records.remove(records.size() - 1);
        }
    }

    /** Entries as {type, id, fid}. */
    public synchronized List<int[]> getRecords() {
        return new ArrayList<>(records);
    }
}
