/*
 * Builds coloured text in a SpannableStringBuilder and sets it on a TextView. Each appended piece
 * gets its own colour span, resolved from a colour resource through the view's context. The prefix
 * is left uncoloured. Also rounds doubles half up through BigDecimal.
 */
package util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Coloured count texts ("Selected 3/16") and number rounding.
 */
public class SpanUtils extends VisibilityUtils {

    /**
     * "prefix count", followed by "/max" when withMax is set; the count in countColor, the rest
     * in otherColor (colour resources).
     */
    public static void setUnitText(TextView view, String prefix, boolean withMax, int count, int max,
                                   int countColor, int otherColor) {
        // A null prefix becomes empty; the prefix gets no span and keeps the view's own text
        // colour.
        SpannableStringBuilder sb = new SpannableStringBuilder(prefix == null ? "" : prefix);
        append(view, sb, String.valueOf(count), countColor);
        if (withMax) {
            // Example: prefix "Selected ", count 3 and max 16 give "Selected 3/16", with "3" in
            // countColor and "/16" in otherColor.
            append(view, sb, "/" + max, otherColor);
        }
        view.setText(sb);
    }

    public static void setUnitTextWithSlash(TextView view, String prefix, boolean visible, int count, int max,
                                            int countColor, int otherColor) {
        // visible is passed on as withMax, so false leaves out the "/max" part.
        setUnitText(view, prefix, visible, count, max, countColor, otherColor);
    }

    /**
     * "first/second", first in firstColor and "/second" in secondColor.
     */
    public static void setSlashText(TextView view, String first, String second, int firstColor, int secondColor) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        append(view, sb, first, firstColor);
        append(view, sb, "/" + second, secondColor);
        view.setText(sb);
    }

    public static double roundDouble(double value, int scale) {
        // NaN and infinities are returned unchanged, because BigDecimal.valueOf throws
        // NumberFormatException for them.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        // valueOf starts from the double's shortest decimal string, so 2.675 at scale 2 rounds
        // half up to 2.68; a negative scale rounds to tens, hundreds and so on, so 1234.5 at scale
        // -1 gives 1230.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    private static void append(TextView view, SpannableStringBuilder sb, String text, int colorRes) {
        int start = sb.length();
        sb.append(text);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps a colour from spreading to text appended after it, so
        // each piece keeps only its own colour.
        sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(view.getContext(), colorRes)), start, sb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
