package util;

/**
 * The grouped tree's name for {@link SpanUtils#setSlashText}.
 */
public final class SlashTextUtils extends SpanUtils {
}
