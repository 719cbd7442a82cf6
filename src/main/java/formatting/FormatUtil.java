package formatting;

import java.util.Locale;

/** Text forms of numbers shown in the UI. */
public class FormatUtil {
    /** A byte count as "512B", "1.5K", "2.3M" or "1.1G". */
    public static String formatFileSize(long size) {
        if (size < 1024) return size + "B";
        String[] units = {"K", "M", "G"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }
}
