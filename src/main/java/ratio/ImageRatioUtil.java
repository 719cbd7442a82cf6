package ratio;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Ratios between image and view sizes.
 */
public class ImageRatioUtil {

    public static final ImageRatioUtil INSTANCE = new ImageRatioUtil();

    private ImageRatioUtil() {
    }

    /**
     * a / b rounded half up to scale decimal places, e.g. divide(1080, 720, 1) = 1.5; 0 when b is 0.
     */
    public double divide(double a, double b, int scale) {
        if (b == 0) {
            return 0;
        }
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
