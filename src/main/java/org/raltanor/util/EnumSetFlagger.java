package org.raltanor.util;

import java.util.EnumSet;

/**
 * Turns bit flags into sets of enum constants.
 */
public final class EnumSetFlagger
{
    private EnumSetFlagger()
    {
    }

    /**
     * Returns the constants of type whose bit, 1 shifted left by the ordinal, is set in flags.
     * Bits with no constant are ignored.
     * @param type the enum class
     * @param flags the bits
     * @return the set of constants
     */
    public static <E extends Enum<E>> EnumSet<E> getSet(Class<E> type, int flags)
    {
        EnumSet<E> set = EnumSet.noneOf(type);
        for (E constant : type.getEnumConstants())
        {
            // The shift is on an int, so only ordinals 0 to 31 map to their own bits. 1 << 32
            // wraps to 1.
            if ((flags & (1 << constant.ordinal())) != 0)
            {
                set.add(constant);
            }
        }
        return set;
    }
}
