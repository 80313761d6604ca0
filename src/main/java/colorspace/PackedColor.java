/*
 * Reads and converts colors stored as packed longs. The channel accessors pull each channel out
 * using the layout that the low six bits select, and convert maps a color into another color space
 * through a connector. Static fields hold a few ready-made colors built by the Colors helpers.
 * Connectors between color spaces whose ids are not negative are kept in a shared cache keyed by
 * both ids, so repeated conversions reuse one connector. Instances only wrap the packed long and
 * compare by it.
 */
package colorspace;

import colormodel.ColorConnector;
import colormodel.ColorSpaceSpec;
import colormodel.ConnectorCache;
import colormodel.ConnectorFactory;
import colormodel.NamedColorSpaces;

import common.Helpers;

import androidx.collection.MutableIntObjectMap;

/*
 * A color packed into a long. The low 6 bits hold the color space id. With id 0 the
 * channels are 8-bit values (alpha, red, green, blue from the top byte down); otherwise
 * red, green and blue are 16-bit half floats and alpha is a 10-bit value.
 */
public final class PackedColor {
    public static final int NONE;
    public static final long Black;
    public static final long Blue;
    public static final long Red;
    public static final long Transparent;
    public static final long Unspecified;
    public static final long White;
    /**
     * Equality and hashing use only this long.
     */
    public final long packedValue;

    static {
        NONE = 0;
        Black = Colors.fromArgb(4278190080L);
        Colors.fromArgb(4282664004L);
        Colors.fromArgb(4287137928L);
        Colors.fromArgb(4291611852L);
        White = Colors.fromArgb(4294967295L);
        Red = Colors.fromArgb(4294901760L);
        Colors.fromArgb(4278255360L);
        Blue = Colors.fromArgb(4278190335L);
        Colors.fromArgb(4294967040L);
        Colors.fromArgb(4278255615L);
        Colors.fromArgb(4294902015L);
        // Transparent comes from an int color, while Unspecified is built from components in the
        // unspecified color space.
        Transparent = Colors.fromInt(0);
        Unspecified = Colors.fromComponents(0.0f, 0.0f, 0.0f, 0.0f, NamedColorSpaces.unspecifiedSpace);
    }

    public PackedColor(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Looks up the connector from the color's own space to the target space and applies it to the
     * packed value.
     */
    public static final long convert(long color, ColorSpaceSpec colorSpaceSpec) {
        ColorSpaceSpec source = colorSpace(color);
        int sourceId = source.id;
        int targetId = colorSpaceSpec.id;
        ColorConnector connector;
        // A negative id on either side bypasses the cache and builds a fresh connector on each
        // call.
        if ((sourceId | targetId) < 0) {
            connector = ConnectorFactory.create(source, colorSpaceSpec);
        } else {
            // Connectors between known color spaces are cached by both ids.
            MutableIntObjectMap<Object> cache = ConnectorCache.connectors;
            // The source id fills the low six bits and the target id sits above them. For example,
            // source 0 with target 1 gives key 64, and source 1 with target 0 gives key 1, so the
            // direction of the conversion matters.
            int key = sourceId | targetId << 6;
            Object cached = cache.get(key);
            if (cached == null) {
                cached = ConnectorFactory.create(source, colorSpaceSpec);
                cache.set(key, cached);
            }
            connector = (ColorConnector) cached;
        }
        return connector.transform(color);
    }

    /**
     * Keeps the three channels and the color space of color, swaps in the new alpha, and encodes
     * the result again through fromComponents.
     */
    public static long withAlpha(float alpha, long color) {
        return Colors.fromComponents(red(color), green(color), blue(color), alpha, colorSpace(color));
    }

    /**
     * Compares raw bits, so the same visible color stored in two different spaces counts as
     * different.
     */
    public static final boolean isSameColor(long color, long other) {
        return color == other;
    }

    public static final float alpha(long color) {
        float value;
        float max;
        // Space 0 stores alpha in the top byte, scaled by 255. Other spaces use ten bits just
        // above the id, scaled by 1023, so a raw 1023 gives 1.0.
        if ((0x3fL & color) == 0L) {
            value = (float) Helpers.unsignedToDouble(color >>> 56 & 0xffL);
            max = 255.0f;
        } else {
            value = (float) Helpers.unsignedToDouble(color >>> 6 & 0x3ffL);
            max = 1023.0f;
        }
        return value / max;
    }

    public static final float blue(long color) {
        // The 8-bit layout keeps blue in bits 32 to 39; otherwise blue is the half float in bits
        // 16 to 31.
        if ((0x3fL & color) == 0L) {
            return (float) Helpers.unsignedToDouble(color >>> 32 & 0xffL) / 255.0F;
        }
        // Half float to float
        short half = (short) (int) (color >>> 16 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        // Exponent 0 with a non-zero mantissa is a subnormal half. Its value is built from float
        // bits minus HalfFloat.denormalBase, and the sign is applied afterwards. With a zero
        // mantissa the result is a signed zero.
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.denormalBase;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            // The mantissa moves up 13 bits to fill the top of the 23-bit float mantissa.
            bits = mantissa << 13;
            // Exponent 31 marks infinity or NaN and maps to the float's all-ones exponent 255. A
            // NaN also gets the quiet bit set.
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                // Rebias from 15 to 127; for example, a half exponent of 15, as in the value 1.0,
                // becomes 127.
                exponent += 112;
            }
        }
        // Shifting the sign left by 16 moves it from bit 15 to bit 31.
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static final ColorSpaceSpec colorSpace(long color) {
        float[] ignored = NamedColorSpaces.illuminant;
        // The low six bits index the color space table directly, so ids range from 0 to 63.
        return NamedColorSpaces.byId[(int) (color & 0x3fL)];
    }

    public static final float green(long color) {
        // Green uses bits 40 to 47 in the 8-bit layout; otherwise it is the half float in bits 32
        // to 47, decoded the same way as blue.
        if ((0x3fL & color) == 0L) {
            return (float) Helpers.unsignedToDouble(color >>> 40 & 0xffL) / 255.0F;
        }
        // Half float to float
        short half = (short) (int) (color >>> 32 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.denormalBase;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    public static final float red(long color) {
        // Red uses bits 48 to 55 in the 8-bit layout; otherwise it is the half float in bits 48 to
        // 63, decoded the same way as blue.
        if ((0x3fL & color) == 0L) {
            return (float) Helpers.unsignedToDouble(color >>> 48 & 0xffL) / 255.0F;
        }
        // Half float to float
        short half = (short) (int) (color >>> 48 & 0xffffL);
        int sign = 0x8000 & half;
        int exponent = (0xffff & half) >>> 10 & 0x1f;
        int mantissa = half & 0x3ff;
        int bits;
        if (exponent == 0) {
            if (mantissa != 0) {
                float value = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloat.denormalBase;
                if (sign == 0) {
                    return value;
                }
                return -value;
            }
            exponent = 0;
            bits = 0;
        } else {
            bits = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (bits != 0) {
                    bits |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | bits);
    }

    /**
     * Output has the form Color(red, green, blue, alpha, space name), with each channel decoded to
     * a float.
     */
    public static String describeColor(long color) {
        return new StringBuilder("Color(").append(red(color)).append(", ").append(green(color)).append(", ").append(blue(color))
                .append(", ").append(alpha(color)).append(", ").append(colorSpace(color).name).append(')').toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another PackedColor with identical bits is equal; anything else, including null, is
        // not.
        if (obj instanceof PackedColor) {
            long other = ((PackedColor) obj).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return describeColor(this.packedValue);
    }
}
